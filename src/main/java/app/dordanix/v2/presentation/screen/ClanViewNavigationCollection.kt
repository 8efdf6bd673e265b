/*
 * Suspends while collecting the view model's clan view navigation events, handing each emitted
 * screen to onClanViewNavigate in emission order.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen
import app.dordanix.v2.presentation.screen.viewmodel.ClanViewScreenViewModel

internal suspend fun collectClanViewNavigation(
    viewModel: ClanViewScreenViewModel,
    onClanViewNavigate: (ClanViewNavigationScreen) -> Unit
) {
    // Collection runs in the calling coroutine, so cancelling that coroutine stops forwarding.
    viewModel.clanViewNavigationEvent.collect(ClanViewNavigationCollector(onClanViewNavigate))
}
