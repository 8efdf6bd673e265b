/*
 * Serializable code-and-bonus pair; neither field has a default, so decoding requires both.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PartnerResponse(
    val code: String,
    val bonus: Int
)
