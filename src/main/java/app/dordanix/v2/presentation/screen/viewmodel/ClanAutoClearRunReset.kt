/*
 * Resets the auto-clear run by delegating entirely to clearAutoClearingDialogState.
 */
package app.dordanix.v2.presentation.screen.viewmodel

private suspend fun ClanViewScreenViewModel.clanAutoClearRunReset() {
    clearAutoClearingDialogState()
}
