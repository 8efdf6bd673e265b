/*
 * Immutable UI state for the profile screen; every field has a default, so ProfileScreenState()
 * gives the starting screen and each change comes through the data class copy().
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.ClanWidgetInProfile
import app.dordanix.v2.domain.model.ProfileSticker

/**
 * Only the bonuses and hints settings start as true; every other flag starts as false.
 */
data class ProfileScreenState(

    val refreshingState: Boolean = false,

    val stickers: List<ProfileSticker> = emptyList(),
    val newEmails: Int = 0,

    val promoCodeBottomSheetState: Boolean = false,
    val promoCode: String = "",
    val promoCodeErrorTextRes: Int? = null,
    val clanWidget: ClanWidgetInProfile? = null,

    val genderAndAgeOfferState: Boolean = false,

    val pushSettingsExpandState: Boolean = false,
    val bonusesSettingsState: Boolean = true,
    val hintsSettingsState: Boolean = true
)
