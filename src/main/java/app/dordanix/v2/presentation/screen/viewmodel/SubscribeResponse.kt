/*
 * Stores the response in the subscribe flag by replacing state with a copy.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal inline fun ProfileViewCommonInfoScreenViewModel.subscribeResponse(response: Boolean) {
    state = state.copy(
        subscribe = response
    )
}
