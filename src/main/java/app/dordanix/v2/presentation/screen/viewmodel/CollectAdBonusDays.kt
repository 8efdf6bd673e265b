/*
 * Mirrors each emitted ad bonus days value into the earning screen state, switching to the main
 * thread before replacing state.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.data.service.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EarningScreenViewModel.collectAdBonusDays() {
    AppState.adBonusDays.collect { daysFreeAdsBonus ->
        withContext(Dispatchers.Main) {
            state = state.copy(
                daysFreeAdsBonus = daysFreeAdsBonus,
            )
        }
    }
}
