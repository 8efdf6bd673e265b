/*
 * Serializable request body pairing a token with the ID of the post to like.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class LikePostBody(
    val token: String,
    val postId: Int
)
