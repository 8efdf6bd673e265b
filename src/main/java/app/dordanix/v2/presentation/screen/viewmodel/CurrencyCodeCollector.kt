/*
 * Copies each currency code the data store emits into the screen state.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProfileViewCommonInfoScreenViewModel.observeCurrencyCode() {
    dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
        withContext(Dispatchers.Main) {
            state = state.copy(currencyCode = currencyCode)
        }
    }
}
