/*
 * Immutable screen state; defaults give empty fields, the EMAIL step and both flags false.
 */
package app.dordanix.v2.presentation.screen.state

data class DordaNixIdScreenState(
    val email: String = "",
    val code: String = "",
    val progress: DordaNixIdProgress = DordaNixIdProgress.EMAIL,
    val sendCodeButtonState: Boolean = false,
    val dialogState: Boolean = false,
)
