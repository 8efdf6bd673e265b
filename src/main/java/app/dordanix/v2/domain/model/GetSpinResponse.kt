/*
 * Serializable spin model holding a canSpin flag and a spinRewards list of Double values.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSpinResponse(
    val canSpin: Boolean,
    val spinRewards: List<Double>
)
