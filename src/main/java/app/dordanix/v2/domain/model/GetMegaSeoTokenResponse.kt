/*
 * Holds a single access token string, decoded by kotlinx.serialization from a required accessToken
 * field.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoTokenResponse(
    val accessToken: String,
)
