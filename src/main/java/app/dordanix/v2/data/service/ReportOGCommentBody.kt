/*
 * Serializable body that pairs a token string with an integer comment id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ReportOGCommentBody(
    val token: String,
    val commentId: Int,
)
