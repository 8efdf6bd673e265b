/*
 * Serializable body carrying a token and a message id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessageBody(
    val token: String,
    val messageId: Int
)
