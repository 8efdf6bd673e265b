/*
 * Tracks whether the native ad has loaded, copying each emitted flag into screen state on the main
 * thread.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EarningScreenViewModel.collectLoadedState() {
    applovinUseCase.isLoaded().collect { isLoaded ->
        withContext(Dispatchers.Main) {
            state = state.copy(
                isNativeAdLoaded = isLoaded,
            )
        }
    }
}
