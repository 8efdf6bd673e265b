/*
 * Lists the four states a button with a loading indicator shows.
 */
package app.dordanix.v2.presentation.ui.component

enum class ButtonWithLoadingIndicatorState {
    LOADING, IDLE, SUCCESS, FAILED
}
