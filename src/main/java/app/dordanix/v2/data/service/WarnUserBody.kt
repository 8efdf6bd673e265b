/*
 * Serializable request body carrying a token string and an integer user id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class WarnUserBody(
	val token: String, val userId: Int
)
