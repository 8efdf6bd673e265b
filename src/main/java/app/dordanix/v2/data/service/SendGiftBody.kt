/*
 * Serializable body of an integer index, a token string and an integer profile id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftBody(
    val index: Int,
    val token: String,
    val profileId: Int
)
