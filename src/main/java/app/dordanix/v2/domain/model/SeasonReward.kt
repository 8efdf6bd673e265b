/*
 * Serializable record of a season reward, holding its pic, required star count and description.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SeasonReward(
    val pic: String,
    val starsRequired: Int,
    val description: String,
)
