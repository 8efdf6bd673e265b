/*
 * Serializable request body pairing a user token with an avatar id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyAvatarBody(
    val token: String,
    val avatarId: Int
)
