/*
 * Handles a failed auto-clear run: the processing state turns FAILED, the failure sound plays, and
 * after 1.5 seconds the dialog contents are reset.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun ClanViewScreenViewModel.clanAutoClearRunFailure() {
    state = state.copy(autoClearClanProcessingState = ButtonWithLoadingIndicatorState.FAILED)
    soundUseCase.playFailedSound()
    delay(1.5.seconds)
    // The dialog stays open and FAILED is kept; only days, text and preview state are reset.
    if (state.autoClearingDialogState) {
        state =
            state.copy(autoClearingDays = 0, autoClearingDialogText = "", autoClearPreviewState = 0)
    }
}
