/*
 * Serializable request body carrying a token and the ID of a message.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class UnReportMessageBody(val token: String, val messageId: Int)
