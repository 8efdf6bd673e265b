/*
 * Holds a token and a comment id in a kotlinx.serialization request body.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class DeleteOGCommentBody(
    val token: String,
    val commentId: Int
)
