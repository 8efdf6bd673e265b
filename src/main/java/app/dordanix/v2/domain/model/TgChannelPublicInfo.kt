/*
 * Serializable channel record; no field has a default, so decoding needs all four present.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TgChannelPublicInfo (
    val name: String,
    val pic: String,
    val subs: Int,
    val username: String
)
