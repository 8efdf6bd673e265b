/*
 * Serializable request body pairing a token with one required post id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetOneOGPostBody(
    val token: String,
    val postId: Int,
)
