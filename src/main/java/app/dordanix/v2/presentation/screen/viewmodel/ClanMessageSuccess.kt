/*
 * Handles a sent clan message: the button turns SUCCESS, a success sound plays, and after one
 * second clearClanMessageDialogState resets the dialog without checking whether it is open.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun ClanViewScreenViewModel.clanMessageSuccess() {
    state =
        state.copy(clanMessageButtonState = ButtonWithLoadingIndicatorState.SUCCESS)
    soundUseCase.playSuccess1Sound()
    delay(1.seconds)
    clearClanMessageDialogState()
}
