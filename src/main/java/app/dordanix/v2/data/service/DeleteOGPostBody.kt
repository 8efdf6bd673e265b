/*
 * Holds a token and a post id in a kotlinx.serialization request body.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class DeleteOGPostBody(
    val token: String,
    val postId: Int
)
