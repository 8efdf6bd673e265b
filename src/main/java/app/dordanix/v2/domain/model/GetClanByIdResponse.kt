/*
 * Carries a clan's profile, statistics, member list and permission value as a
 * kotlinx.serialization data class.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * With no default values, decoding fails if any field is missing from the input.
 */
@Serializable
data class GetClanByIdResponse(
    val name: String,
    val pic: String,
    val isPremium: Boolean,
    val description: String,
    val trophy: Int,
    val winPercent: Int,
    val wins: Int,
    val canMakeClanMessage: Boolean,
    val members: List<UserInClan>,
    val permission: Int,
    val inThisClan: Boolean
)
