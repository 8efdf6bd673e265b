/*
 * Suspends while collecting the view model's app navigation events, handing each emitted screen to
 * onAppNavigate in emission order through AppNavigationCollector.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.viewmodel.ClanViewScreenViewModel

internal suspend fun collectAppNavigation(
    viewModel: ClanViewScreenViewModel,
    onAppNavigate: (AppNavigationScreen) -> Unit
) {
    viewModel.appNavigationEvent.collect(AppNavigationCollector(onAppNavigate))
}
