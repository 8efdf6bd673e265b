/*
 * Stores the fetched top-users list for the auto-clear preview and sets the preview state to 1.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.UserTop

private suspend fun ClanViewScreenViewModel.clanAutoClearPreviewUpdate(
    response: List<UserTop>,
) {
    state = state.copy(autoClearPreviewState = 1, autoClearPreviewUsersTop = response)
}
