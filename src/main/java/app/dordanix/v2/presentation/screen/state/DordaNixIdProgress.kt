/*
 * Progress steps of the ID screen; screen state starts at EMAIL.
 */
package app.dordanix.v2.presentation.screen.state

enum class DordaNixIdProgress {
    EMAIL, CODE
}
