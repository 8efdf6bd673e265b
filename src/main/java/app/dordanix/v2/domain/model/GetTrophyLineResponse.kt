/*
 * Serializable data holder pairing a list of trophy rewards with the current trophy number and a
 * text.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetTrophyLineResponse(
    val rewards: List<TrophyReward>,
    val currentTrophy: Int,
    val text: String
)
