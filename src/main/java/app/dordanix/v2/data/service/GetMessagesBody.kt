/*
 * Serializable request for paging messages by token and limit, optionally anchored before, after
 * or around an id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetMessagesBody(
    val token: String,
    val beforeId: Int? = null,
    val afterId: Int? = null,
    val aroundId: Int? = null,
    val limit: Int,
)
