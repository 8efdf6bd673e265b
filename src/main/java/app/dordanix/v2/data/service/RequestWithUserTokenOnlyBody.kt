/*
 * Serializable body whose single field, the token string, is encoded under the key token.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class RequestWithUserTokenOnlyBody(
    val token: String,
)
