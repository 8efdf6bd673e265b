/*
 * Immutable state holder for the premium pass screen: default feature rows (drawable and two
 * string resource ids each), logo and title resources, the pay dialog's flag, picture, texts,
 * plans, button state, an optional currency code and a premium day count.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.domain.model.PremiumFeature
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

/**
 * Defaults start with no plans, an IDLE button and a null currency code. premiumDays reads
 * AppState.premiumDays.value when an instance is built without it, so later changes there do not
 * reach an existing instance, and copy() keeps the current value.
 */
data class PremiumPassScreenState(
    val features: List<PremiumFeature> = listOf(
        PremiumFeature(R.drawable.stars_outlined, R.string.pavloffme_837, R.string.pavloffme_838),
        PremiumFeature(R.drawable.new_mail_outlined, R.string.pavloffme_839, R.string.pavloffme_840)
    ),
    val logo: Int = R.drawable.premium_star,
    val title: Int = R.string.pavloffme_premium_pass,
    val dordanixPayDialogState: Boolean = false,
    val dordanixPayDialogPic: Int = R.drawable.premium_star,
    val dordanixPayDialogTitle: Int = R.string.pavloffme_premium_pass,
    val dordanixPayDialogDescription: Int = R.string.pavloffme_841,
    val dordanixPayDialogPlans: List<DordaNixPayPlan> = emptyList(),
    val dordanixPayDialogButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val currencyCode: String? = null,
    val premiumDays: Int = AppState.premiumDays.value
)
