/*
 * Sends a routing navigation event through the view model's navigation flow, for the screen to act
 * on.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

internal class TodayScreenViewModelGetDailyTopNavigation(
    @JvmField val self: TodayScreenViewModel,
) {
    suspend fun navigate() {
        self._navigationEvent.emit(AppNavigationScreen.Routing())
    }
}
