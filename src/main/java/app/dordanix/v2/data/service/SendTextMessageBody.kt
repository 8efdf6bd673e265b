/*
 * Serializable message body whose optional replyTo defaults to null, so callers may omit it.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendTextMessageBody(
    val token: String,
    val message: String,
    val replyTo: Int? = null,
)
