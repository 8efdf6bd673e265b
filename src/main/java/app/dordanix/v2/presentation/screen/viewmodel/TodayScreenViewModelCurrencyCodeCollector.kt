/*
 * Receives each currency code from a flow and writes it into the view model's state, changing only
 * that field.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class TodayScreenViewModelCurrencyCodeCollector(
    @JvmField val self: TodayScreenViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The state write is moved to the main dispatcher, whatever context the collecting
        // coroutine runs on.
        withContext(Dispatchers.Main) {
            self.state = self.state.copy(
                currencyCode = value,
            )
        }
    }
}
