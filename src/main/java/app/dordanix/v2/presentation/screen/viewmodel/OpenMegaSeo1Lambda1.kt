/*
 * Runs only the view model's getMegaSeoToken call as a suspending step.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal class OpenMegaSeo1Lambda1(private val model: EarningScreenViewModel) {
  public suspend fun invoke() {
    model.getMegaSeoToken()
  }
}
