/*
 * Serializable profile stats payload: integer partner counts keyed by string, plus integer and
 * decimal value lists.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetProfileStatsResponse(
    val partnerStats: Map<String, Int>,
    val refStats: List<Int>,
    val earningStats: List<Double>
)
