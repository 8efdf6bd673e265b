/*
 * Premium pass screen events form a closed set: lifecycle changes, the buy tap, and confirming or
 * dismissing the pay dialog.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class PremiumPassScreenEvent {
    data class LifecycleEvent(
        val event: Lifecycle.Event
    ) : PremiumPassScreenEvent()

    data object BuyOnClick: PremiumPassScreenEvent()

    data class DordaNixPayDialogConfirm(
        val index: Int
    ) : PremiumPassScreenEvent()

    data object DismissDordaNixPayDialogState : PremiumPassScreenEvent()
}
