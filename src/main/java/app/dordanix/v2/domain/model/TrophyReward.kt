/*
 * Serializable reward record with claimed flag and trophyRequired count; decoding needs every
 * field present.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TrophyReward (
    val pic: String,
    val description: String,
    val claimed: Boolean,
    val trophyRequired: Int
)
