/*
 * Serializable data holder carrying an update's name, text and update link, all as plain strings.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetUpdateResponse(
    val name: String,
    val text: String,
    val updateLink: String
)
