/*
 * Recomputes balance info on each balance emission, taking the currency code flow's first value
 * anew every time.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.data.service.AppState
import kotlinx.coroutines.flow.first

private suspend fun EarningScreenViewModel.collectBalance() {
    AppState.balance.collect {
        val currencyCode = dataStoreUseCase.getCurrencyCode().first()
        updateBalanceInfo(
            currencyCode = currencyCode,
        )
    }
}
