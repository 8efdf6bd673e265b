package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

/**
 * Request body for a withdrawal, serialized by kotlinx; additionalInfo may be null.
 */
@Serializable
data class MakeWithdrawalBody(
    val token: String,
    val methodId: String,
    val sum: Int,
    val account: String,
    val additionalInfo: Int?,
)
