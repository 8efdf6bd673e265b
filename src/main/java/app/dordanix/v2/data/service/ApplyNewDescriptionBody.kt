/*
 * Serializable data pairing a token with a new description string.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyNewDescriptionBody(
	val token: String,
	val newDescription: String
)
