/*
 * Serializable data holding a token, a gender index and birth-date milliseconds.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyGenderAndAgeBody(
	val token: String,
	val genderIndex: Int,
	val dateOfBirthInMillis: Long
)
