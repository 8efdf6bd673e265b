/*
 * Replaces the clan event in state with the given value, which may be null.
 */
package app.dordanix.v2.presentation.screen.viewmodel

private suspend fun ClanViewScreenViewModel.clanEventUpdate(event: String?) {
    state =
        state.copy(clanEvent = event)
}
