/*
 * Progress of an order action shown in a dialog; IDLE is the default.
 */
package app.dordanix.v2.presentation.screen.state

enum class OrderInDialogStatus {
    IDLE, LOADING, SUCCESS, FAILED, NEED_TO_WAIT
}
