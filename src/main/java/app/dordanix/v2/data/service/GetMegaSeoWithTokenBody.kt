/*
 * Wraps one token string so it encodes as a structure with a token field, not as a bare string.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoWithTokenBody(
    val token: String
)
