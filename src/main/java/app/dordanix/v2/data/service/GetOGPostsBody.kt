/*
 * Serializable request body with a token, a required limit and three optional ids that default to
 * null.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetOGPostsBody(
    val token: String,
    val beforeId: Int? = null,
    val afterId: Int? = null,
    val aroundId: Int? = null,
    val limit: Int,
)
