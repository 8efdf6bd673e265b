/*
 * Carries profile statistics as a serializable value: counts, per-partner totals, followers and
 * earnings.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is absent.
 */
@Serializable
data class GetOwnProfileStatsResponse(
    val likes: Int,
    val partnerStats: Map<String, Int>,
    val needTasks: Int,
    val followers: List<UserTop>,
    val earnings: List<Double>,
    val totalWithdrawal: Int
)
