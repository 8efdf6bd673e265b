/*
 * Same paging request shape, scoped to a single post by postId; any anchor id left unset defaults
 * to null.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetOGCommentsBody(
    val token: String,
    val postId: Int,
    val beforeId: Int? = null,
    val afterId: Int? = null,
    val aroundId: Int? = null,
    val limit: Int,
)
