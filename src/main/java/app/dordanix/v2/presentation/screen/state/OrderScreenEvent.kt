/*
 * Events the order screen sends to its handler, grouped in a sealed class for exhaustive matching.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle
import app.dordanix.v2.domain.model.WithdrawalMethod

sealed class OrderScreenEvent {
    data object OnRefresh: OrderScreenEvent()
    data object BalanceOnClick: OrderScreenEvent()
    data object HideRulesOnClick: OrderScreenEvent()
    data class WithdrawalMethodOnClick(val method: WithdrawalMethod) : OrderScreenEvent()
    /**
     * Wraps the raw Lifecycle.Event so lifecycle changes travel the same event path as clicks.
     */
    data class LifecycleEvent(val event: Lifecycle.Event): OrderScreenEvent()
}
