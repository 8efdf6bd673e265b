/*
 * Serializable payload pairing a required token with nullable referrer, device and advertising
 * identifiers.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class LoginByOtherPlatformBody(
    val token: String,
    val referrer: String?,
    val deviceId: String?,
    val advertisingId: String?
)
