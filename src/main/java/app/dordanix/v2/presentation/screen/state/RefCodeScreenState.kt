/*
 * Screen state holding a single code string, empty by default.
 */
package app.dordanix.v2.presentation.screen.state

data class RefCodeScreenState(
    val code: String = ""
)
