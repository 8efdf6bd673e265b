/*
 * Defines a closed set of screen events: three payload-free data objects and three data classes
 * carrying a plan id, lifecycle event or text.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class BuyDordaNixVpnScreenEvent {
    data object ConfirmDialogButtonOnClick : BuyDordaNixVpnScreenEvent()
    data object DismissConfirmDialog : BuyDordaNixVpnScreenEvent()
    data object ConfirmButtonOnClick : BuyDordaNixVpnScreenEvent()
    data class SelectPlanOnClick(val planId: Int) : BuyDordaNixVpnScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : BuyDordaNixVpnScreenEvent()
    /**
     * Any string, including an empty one, is accepted unchecked.
     */
    data class ConfirmDialogOnValueChange(val newVal: String) : BuyDordaNixVpnScreenEvent()
}
