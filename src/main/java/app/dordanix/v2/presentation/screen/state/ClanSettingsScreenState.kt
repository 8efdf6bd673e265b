/*
 * Immutable clan-settings form values, with one error flag for each text field.
 */
package app.dordanix.v2.presentation.screen.state

data class ClanSettingsScreenState(
    val pic: String = "",
    val name: String = "",
    val description: String = "",
    val nameErrorState: Boolean = false,
    val descriptionErrorState: Boolean = false
)
