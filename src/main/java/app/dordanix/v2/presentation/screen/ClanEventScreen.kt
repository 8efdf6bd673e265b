package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanEventNavigationScreen
import app.dordanix.v2.presentation.screen.viewmodel.ClanEventScreenViewModel

private suspend fun ClanEventScreenViewModel.collectClanEventNavigation(
    onClanEventNavigate: (ClanEventNavigationScreen) -> Unit,
) {
    // collect suspends until the calling coroutine is cancelled, forwarding each emitted screen in
    // order.
    clanEventNavigationEvent.collect { navigationScreen ->
        onClanEventNavigate(navigationScreen)
    }
}

private suspend fun ClanEventScreenViewModel.collectAppNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    // Like the clan-event collector, this never returns on its own; cancel its coroutine to stop.
    appNavigationEvent.collect { onAppNavigate(it) }
}
