/*
 * Immutable UI state for creating a clan, holding the form input, a fixed list of default
 * features, and a payment dialog's visibility and button state.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri
import app.dordanix.R
import app.dordanix.v2.domain.model.OwnClanFeature
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

/**
 * Defaults describe an empty form: blank text, no picture, send button disabled, not in draft,
 * dialog hidden and its button IDLE.
 */
data class CreateClanScreenState(
    val features: List<OwnClanFeature> = listOf(
        OwnClanFeature(R.drawable.gift_ic, R.string.pavloffme_883),
        OwnClanFeature(R.drawable.clan_ic, R.string.pavloffme_884),

    ),

    val name: String = "",
    val description: String = "",

    val pic: Uri? = null,

    val sendButtonEnabled: Boolean = false,
    val isInDraft: Boolean = false,

    val currencyCode: String? = null,

    val dordaNixPayDialogState: Boolean = false,
    val dordaNixPayDialogButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
)
