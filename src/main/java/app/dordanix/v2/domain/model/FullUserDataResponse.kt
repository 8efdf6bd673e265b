/*
 * Serializable response with a required result; reason and user fall back to null when omitted.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FullUserDataResponse(
    val result: String, val reason: String? = null, val user: DordaNixUserDataResponse? = null,
)
