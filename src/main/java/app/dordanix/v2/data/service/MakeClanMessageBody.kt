/*
 * Serializable payload holding two required strings: a token and a message.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class MakeClanMessageBody(
    val token: String,
    val message: String
)
