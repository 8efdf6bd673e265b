/*
 * Collects the stored currency code flow and passes every emitted value to the currency code
 * collector.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal class TodayScreenViewModelCurrencyCodeLoader(
    @JvmField val self: TodayScreenViewModel,
) {
    suspend fun run() {
        self.dataStoreUseCase.getCurrencyCode().collect(TodayScreenViewModelCurrencyCodeCollector(self))
    }
}
