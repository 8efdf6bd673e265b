/*
 * User actions on the gender and age screen, as a sealed set so a when over them can be
 * exhaustive.
 */
package app.dordanix.v2.presentation.screen.state

sealed class GenderAndAgeScreenEvent {
    data class SelectGender(val newIndex: Int): GenderAndAgeScreenEvent()
    data object SelectDateOfBirth: GenderAndAgeScreenEvent()
    data object DismissDateOfBirthDialog: GenderAndAgeScreenEvent()
    /**
     * Carries the chosen date of birth as a millisecond timestamp.
     */
    data class ConfirmDateOfBirthSelection(val dateInMillis: Long): GenderAndAgeScreenEvent()
    data object Complete: GenderAndAgeScreenEvent()
}
