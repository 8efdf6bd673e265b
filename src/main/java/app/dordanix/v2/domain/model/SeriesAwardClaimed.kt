/*
 * Serializable pair of a day count and a flag for whether that award was claimed.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesAwardClaimed(
    val days: Int,
    val isClaimed: Boolean
)
