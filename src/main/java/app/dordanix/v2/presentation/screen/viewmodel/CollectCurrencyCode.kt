/*
 * Recomputes balance info each time the currency code flow emits, passing the emitted code.
 */
package app.dordanix.v2.presentation.screen.viewmodel

private suspend fun EarningScreenViewModel.collectCurrencyCode() {
    dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
        updateBalanceInfo(
            currencyCode = currencyCode,
        )
    }
}
