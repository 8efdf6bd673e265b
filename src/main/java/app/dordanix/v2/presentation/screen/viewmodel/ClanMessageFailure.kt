/*
 * Handles a failed clan message send: the button turns FAILED, and after one second an open
 * message dialog is closed, its text cleared and its button set to idle.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun ClanViewScreenViewModel.clanMessageFailure() {
    state =
        state.copy(clanMessageButtonState = ButtonWithLoadingIndicatorState.FAILED)
    delay(1.seconds)
    if (state.clanMessageDialogState) {
        state =
            state.copy(clanMessageDialogState = false, clanMessageDialogText = "", clanMessageButtonState =  ButtonWithLoadingIndicatorState.IDLE)
    }
}
