/*
 * Ends a transfer: plays a sound, shows success or failure in the dialog, holds it for 1.5
 * seconds, then clears the transfer dialog if it is still open.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.finishTransfer(response: Boolean) {
    // The double negation leaves response unchanged, so true takes the success branch.
    if (response.not().not()) {
        soundUseCase.playSuccess3Sound()
        state = state.copy(
            inDialogStatus = OrderInDialogStatus.SUCCESS
        )
        getProfile()
        delay(1.5.toDuration(DurationUnit.SECONDS))
    } else {
        soundUseCase.playFailedSound()
        state = state.copy(
            inDialogStatus = OrderInDialogStatus.FAILED
        )
        delay(1.5.toDuration(DurationUnit.SECONDS))
    }
    // This check runs after the pause, so a dialog that has already closed is left alone.
    if (state.transferDialogState) clearingTransferDialogState()
}
