/*
 * Holds one user's account, balance, referral, clan and settings data as an immutable value
 * decoded with kotlinx.serialization, with nested SeriesAwardClaimed, Currency and ClanRec
 * records.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires every property without a default, so only tag, clanId and
 * clanRec may be missing from input, becoming null; the Pair field is encoded as an object with
 * first and second.
 */
@Serializable
data class DordaNixUserDataResponse(
    val email: String,
    val userId: Int,
    val name: String,
    val pic: String,
    val balance: Double,
    val tag: String? = null,
    val accountStatus: Boolean,
    val gender: String?,
    val dateOfBirth: String?,
    val clanId: Int? = null,
    val refCash: Double,
    val refCode: String,
    val referrals: Int,
    val refPercent: UInt,
    val series: Int,
    val pushSettings: Map<String, Boolean>,
    val invisibility: Boolean,
    val premium: Int,
    val trophy: Int,
    val sessions: UInt,
    val seriesAwardClaimed: List<SeriesAwardClaimed>,
    val currencies: List<Currency>,
    val minAndTopVersionCode: Pair<Int, Int>,
    val seasonIndex: Int,
    val clanRec: ClanRec? = null,
    val premiumPlans: Map<Int, Double>,
    val chatPermission: Int,
)
