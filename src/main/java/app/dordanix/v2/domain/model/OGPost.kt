/*
 * Serializable post; text and pic default to null, so the JSON may omit either.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OGPost(
    val id: Int,
    val text: String? = null,
    val pic: String? = null,
    val user: UserTop,
    val likes: Int,
    val comments: Int,
    val time: String,
    val isLiked: Boolean
)
