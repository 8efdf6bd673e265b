/*
 * Login screen state with a single string property, test, which has a default value.
 */
package app.dordanix.v2.presentation.screen.state

data class LoginScreenState(
    val test: String = ""
)
