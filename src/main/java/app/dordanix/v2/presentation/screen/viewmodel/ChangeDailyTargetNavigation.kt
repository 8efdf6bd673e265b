/*
 * Clears the daily-target loading flag in screen state, then emits a routing navigation event.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

internal suspend fun EarningScreenViewModel.navigateAfterDailyTargetChange() {
    state = state.copy(
        isDailyTargetLoading = false,
    )
    _appNavigationEvent.emit(AppNavigationScreen.Routing())
}
