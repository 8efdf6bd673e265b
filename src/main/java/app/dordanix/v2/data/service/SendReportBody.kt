/*
 * Serializable request body pairing a token and profile id with report text.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendReportBody(
    val token: String,
    val profileId: Int,
    val text: String,
)
