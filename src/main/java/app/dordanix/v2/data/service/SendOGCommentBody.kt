/*
 * Serializable payload of token, post id and comment text, with replyTo defaulting to null.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendOGCommentBody(
    val token: String,
    val postId: Int,
    val comment: String,
    val replyTo: Int? = null
)
