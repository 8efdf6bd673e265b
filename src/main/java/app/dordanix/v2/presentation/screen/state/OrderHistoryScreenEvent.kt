/*
 * Events the order history screen sends to its handler, kept in one sealed class so a `when` over
 * them must cover every case.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle
import app.dordanix.v2.domain.model.WithdrawalOrder

sealed class OrderHistoryScreenEvent{
    data object OnRefresh: OrderHistoryScreenEvent()

    /**
     * Carries only the last index taken from the list state, not the list state itself.
     */
    data class OnListStateUpdate(val lastIndex: Int): OrderHistoryScreenEvent()

    data object DismissRepeatDialog: OrderHistoryScreenEvent()

    data object ConfirmRepeatDialog: OrderHistoryScreenEvent()

    data class RepeatTransaction(val order: WithdrawalOrder) : OrderHistoryScreenEvent()

    data class LifecycleEvent(val event: Lifecycle.Event): OrderHistoryScreenEvent()
}
