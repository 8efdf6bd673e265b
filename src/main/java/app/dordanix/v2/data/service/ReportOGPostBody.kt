/*
 * Serializable body holding a token, an integer post id and a reason string.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ReportOGPostBody(
    val token: String,
    val postId: Int,
    val reason: String,
)
