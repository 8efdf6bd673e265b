/*
 * Serializable request body pairing a token and profile id with a day count.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendPremiumPassBody(
    val days: Int,
    val token: String,
    val profileId: Int,
)
