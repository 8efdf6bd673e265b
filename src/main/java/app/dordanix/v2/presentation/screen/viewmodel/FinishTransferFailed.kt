/*
 * Shows a failed transfer: plays the failure sound, sets the dialog status to FAILED, waits 1.5
 * seconds, then clears the transfer dialog if it is still open.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.finishTransferFailed() {
    soundUseCase.playFailedSound()
    state = state.copy(
        inDialogStatus = OrderInDialogStatus.FAILED
    )
    delay(1.5.toDuration(DurationUnit.SECONDS))
    if (state.transferDialogState) clearingTransferDialogState()
}
