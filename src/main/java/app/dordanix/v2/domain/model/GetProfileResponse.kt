/*
 * Holds one user's profile as a single immutable value built from a serialized payload, grouping
 * the nested sticker, referral, clan and channel types.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default decoding settings every key must be present, and
 * only the nullable properties accept null.
 */
@Serializable
data class GetProfileResponse(
    val name: String,
    val pic: String,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val tag: String?,
    val stickers: List<ProfileSticker>,
    val likesCount: Int,
    val trophy: Int,
    val isSubscribed: Boolean,
    val refs: List<UserTop>,
    val clanInfo: ProfileClanInfo?,
    val refCount: Int,
    val canSendMoney: Boolean,
    val transferLimit: Int,
    val title: String?,
    val tgChannel: TgChannelPublicInfo?,
)
