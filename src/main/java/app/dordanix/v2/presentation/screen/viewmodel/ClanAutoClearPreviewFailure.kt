/*
 * Handles a failed auto-clear settings attempt: the button turns FAILED, the failure sound plays,
 * and after 1.5 seconds the dialog is reset.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun ClanViewScreenViewModel.clanAutoClearPreviewFailure() {
    state = state.copy(changeAutoClearSettingsButtonState = ButtonWithLoadingIndicatorState.FAILED)
    soundUseCase.playFailedSound()
    delay(1.5.seconds)
    // The reset happens only if the dialog is still open after the pause.
    if (state.autoClearingDialogState) {
        state =
            state.copy(autoClearingDays = 0, autoClearingDialogState = false, autoClearingDialogText = "", changeAutoClearSettingsButtonState = ButtonWithLoadingIndicatorState.IDLE)
    }
}
