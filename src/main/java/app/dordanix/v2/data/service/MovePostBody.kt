/*
 * Serializable body pairing a token with a post id and a boolean status.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class MovePostBody(val token: String, val postId: Int, val status: Boolean)
