/*
 * Immutable value carrying a cash amount, a series count, ad bonus days, and the daily target's
 * progress, reward, description and flags.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * None of the nine properties has a default, so kotlinx.serialization decoding fails when any key
 * is missing.
 */
@Serializable
data class UpdateDataResponse(
    val cash: Double,
    val series: UInt,
    val adBonusDays: UInt,
    val dailyTargetNeedProgress: UInt,
    val dailyTargetProgress: UInt,
    val dailyTargetReward: UInt,
    val dailyTargetDescription: String,
    val dailyTargetIsChangeAvailable: Boolean,
    val dailyTargetPartnerCode: String,
)
