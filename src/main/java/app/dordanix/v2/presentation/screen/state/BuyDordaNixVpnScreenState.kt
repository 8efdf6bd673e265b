/*
 * Immutable state for the plan-purchase screen: the plan list, the chosen plan id, an optional
 * currency code, and the confirm dialog's visibility, text and button state.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

data class BuyDordaNixVpnScreenState(
    val plans: List<DordaNixVpnPlan> = listOf(),
    val selectedPlanId: Int = 1,
    val currencyCode: String? = null,
    val confirmDialogState: Boolean = false,
    val confirmDialogValue: String = "",
    val confirmDialogButtonState: ButtonWithLoadingIndicatorState =
        ButtonWithLoadingIndicatorState.IDLE
)
