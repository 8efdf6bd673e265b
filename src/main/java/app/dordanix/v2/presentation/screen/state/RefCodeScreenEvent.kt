/*
 * Sealed event type whose single case carries replacement code text.
 */
package app.dordanix.v2.presentation.screen.state

sealed class RefCodeScreenEvent {
    data class UpdateCode(val newCode: String) : RefCodeScreenEvent()
}
