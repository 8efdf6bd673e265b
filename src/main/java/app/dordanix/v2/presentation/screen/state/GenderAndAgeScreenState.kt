/*
 * Immutable screen state; a null gender index or birth date means nothing is set yet.
 */
package app.dordanix.v2.presentation.screen.state

data class GenderAndAgeScreenState(
    val genderIndex: Int? = null,
    val selectDateOfBirthDialogState: Boolean = false,
    val dateOfBirth: String? = null
)
