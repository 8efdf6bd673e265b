/*
 * Applies an UpdateDataResponse by copying bonus days, cash and series into AppState, then
 * clearing the screen's error flag. Once the session count reaches five, it also builds a
 * DailyTarget from the six daily-target fields of the response.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.DailyTarget
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UpdateDataResponse
import app.dordanix.v2.presentation.screen.state.EarningScreenState

internal class UpdateData1Lambda1(
  private val response: UpdateDataResponse,
  private val model: EarningScreenViewModel,
) {
  public suspend fun invoke() {
    AppState.setAdBonusDays(response.adBonusDays)
    AppState.setBalance(response.cash)
    AppState.setSeries(response.series)
    // The error flag is cleared before the session check, so a successful response removes the
    // error even when no daily target is set.
    model.state = model.state.copy(isError = false)
    // The daily target is only shown after the fifth session.
    if (AppState.sessions.toUInt() >= 5u) {
      model.state = model.state.copy(_dailyTarget = DailyTarget(response.dailyTargetProgress,
          response.dailyTargetNeedProgress, response.dailyTargetPartnerCode, response.dailyTargetReward,
          response.dailyTargetDescription, response.dailyTargetIsChangeAvailable))
    }
  }
}
