/*
 * Defines the closed set of actions a withdrawal screen can emit, as payload-free singleton
 * objects or data classes carrying values, so a handler can match them exhaustively with when.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity
import androidx.lifecycle.Lifecycle

sealed class WithdrawalScreenEvent {

    data object SendOnClick : WithdrawalScreenEvent()

    data object DismissAdditionalInfoDialog : WithdrawalScreenEvent()

    data object SelectAdditionalInfoOnClick : WithdrawalScreenEvent()
    data class OnChangeAdditionalInfo(val index: Int) : WithdrawalScreenEvent()

    data class OnChangeSum(val sum: Int) : WithdrawalScreenEvent()

    data object SavedAccountOnClick : WithdrawalScreenEvent()

    data object CreateNewOrderOnClick : WithdrawalScreenEvent()

    /**
     * Wraps an Android lifecycle event so lifecycle changes reach the handler through the same
     * event type as user actions.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : WithdrawalScreenEvent()

    data class OnChangeAccount(val newValue: String) : WithdrawalScreenEvent()

    data class RequestReview(val activity: Activity) : WithdrawalScreenEvent()
}
