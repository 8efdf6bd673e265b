/*
 * Serializable body sending an email and code; nullable fields lack defaults, so callers must pass
 * each explicitly.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCodeBody(
    val email: String,
    val code: String,
    val referrer: String?,
    val deviceId: String?,
    val advertisingId: String?,
)
