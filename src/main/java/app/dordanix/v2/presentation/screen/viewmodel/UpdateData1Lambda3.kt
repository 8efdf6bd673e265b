/*
 * Sends a Routing screen through the view model's navigation event stream with a suspending emit.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

internal class UpdateData1Lambda3(private val model: EarningScreenViewModel) {
  public suspend fun invoke() {
    model._appNavigationEvent.emit(AppNavigationScreen.Routing())
  }
}
