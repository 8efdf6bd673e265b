/*
 * Screen state made of five Boolean flags, each false by default.
 */
package app.dordanix.v2.presentation.screen.state

data class RoutingScreenState(
    val banDialogState: Boolean = false,
    val deletingDialogState: Boolean = false,
    val networkErrorState: Boolean = false,
    val techBreakDialogState: Boolean = false,
    val canceledAccountDeleting: Boolean = false
)
