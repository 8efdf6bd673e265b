/*
 * Serializable response pairing referred users (as UserTop entries) with a list of float income
 * statistics.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetRefFullStatsResponse(
    val refs: List<UserTop>,
    val incomeStats: List<Float>
)
