/*
 * Keeps the selected currency code for a settings screen in sync with DataStoreUseCase. On
 * creation it loads the stored code into state. On a currency click it saves the code on IO, then
 * switches to Main to update state, so state changes only after the save returns.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.presentation.screen.state.CurrencySettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.CurrencySettingsScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CurrencySettingsScreenViewModel
@Inject constructor(private val dataStoreUseCase: DataStoreUseCase) : ViewModel() {

    // Compose-observable screen state; outside code can read it but only this class replaces it.
    var state by mutableStateOf(CurrencySettingsScreenState())
        private set

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Takes only the first emission, so later storage changes do not refresh the state.
            state = state.copy(selectedCurrencyCode = dataStoreUseCase.getCurrencyCode().first())
        }
    }

    fun onEvent(event: CurrencySettingsScreenEvent) {
        when (event) {
            is CurrencySettingsScreenEvent.CurrencyOnClick -> {
                // Saving runs off the main thread; each click starts its own coroutine.
                viewModelScope.launch(Dispatchers.IO) {
                    when (event.currencyCode) {
                        // "ORANGES" is stored as no currency code
                        "ORANGES" -> {
                            dataStoreUseCase.saveCurrencyCode(null)
                            withContext(Dispatchers.Main) {
                                state = state.copy(selectedCurrencyCode = null)
                            }
                        }
                        else -> {
                            // For example, a click with "EUR" saves "EUR", then sets
                            // selectedCurrencyCode to "EUR".
                            dataStoreUseCase.saveCurrencyCode(event.currencyCode)
                            withContext(Dispatchers.Main) {
                                state = state.copy(selectedCurrencyCode = event.currencyCode)
                            }
                        }
                    }
                }
            }
        }
    }
}
