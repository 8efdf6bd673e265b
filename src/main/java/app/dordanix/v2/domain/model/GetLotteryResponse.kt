/*
 * Holds ad progress and tickets decoded via kotlinx.serialization; type and count accept JSON
 * null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetLotteryResponse(
    val adProgress: Int,
    val tickets: Int,
    val type: String?,
    val count: Int?
)
