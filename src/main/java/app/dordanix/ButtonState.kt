/*
 * Two-value enum marking whether a button is pressed or idle.
 */
package app.dordanix

enum class ButtonState {
    Pressed, Idle
}
