/*
 * Holds a profile response that kotlinx.serialization decodes into mail count, stickers, clan
 * widget and offer flag.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so decoding fails if any field is missing.
 */
@Serializable
data class GetOwnProfileResponse(
    val newMails: Int,
    val stickers: List<ProfileSticker>,
    val clanWidget: ClanWidgetInProfile,
    val genderAndAgeOfferState: Boolean,
)
