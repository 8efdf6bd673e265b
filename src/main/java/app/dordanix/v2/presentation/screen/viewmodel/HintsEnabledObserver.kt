/*
 * Keeps the hints flag in screen state in step with the stored setting.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EarningScreenViewModel.observeHintsEnabled() {
    // Suspends for as long as the flow keeps emitting.
    dataStoreUseCase.isHintsEnabled().collect { isEnabled ->
        withContext(Dispatchers.Main) {
            state = state.copy(
                isHintsEnabled = isEnabled
            )
        }
    }
}
