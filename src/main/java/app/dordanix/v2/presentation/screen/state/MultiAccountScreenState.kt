/*
 * Immutable screen state that holds a single email, empty by default.
 */
package app.dordanix.v2.presentation.screen.state

data class MultiAccountScreenState(
    val email: String = ""
)
