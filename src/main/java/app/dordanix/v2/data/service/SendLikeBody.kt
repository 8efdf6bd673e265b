/*
 * Serializable payload pairing a token with an integer profile id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendLikeBody(
    val token: String,
    val profileId: Int,
)
