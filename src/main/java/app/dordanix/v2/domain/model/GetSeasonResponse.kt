/*
 * Serializable season model holding text, a star count, a SeasonReward list, and a wall string.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSeasonResponse(
    val text: String,
    val stars: Int,
    val rewards: List<SeasonReward>,
    val wall: String
)
