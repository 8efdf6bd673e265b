/*
 * Requests navigation by emitting a new AppNavigationScreen.Routing on the view model's navigation
 * events.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

private suspend fun ProfileScreenViewModel.emitAppSettingsRouting() {
    _appNavigationEvent.emit(AppNavigationScreen.Routing())
}
