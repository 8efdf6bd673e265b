/*
 * Serializable body pairing a required token with optional device, advertising and messaging
 * identifiers, each defaulting to null.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDataBody(
    val token: String,
    val deviceId: String? = null,
    val advertisingId: String? = null,
    val messagingToken: String? = null
)
