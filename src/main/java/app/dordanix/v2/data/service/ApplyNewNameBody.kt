/*
 * Serializable data pairing a token with a new name string.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyNewNameBody(
	val token: String,
	val newName: String
)
