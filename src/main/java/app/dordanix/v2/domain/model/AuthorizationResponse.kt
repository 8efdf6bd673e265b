/*
 * Serializable authorization result holding an access token and the canEnterRefCode flag.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationResponse (
    val accessToken: String,
    val canEnterRefCode: Boolean
)
