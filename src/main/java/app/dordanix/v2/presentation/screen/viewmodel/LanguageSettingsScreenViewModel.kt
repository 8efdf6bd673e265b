/*
 * Keeps the language-settings screen state in step with the stored language and saves a new
 * choice. On creation it collects the stored language flow on the IO dispatcher and copies each
 * emitted value into state on the main thread. Picking a language writes it first and only then
 * recreates the given activity.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.presentation.screen.state.LanguageSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.LanguageSettingsScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LanguageSettingsScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase
) : ViewModel() {

    /**
     * Compose snapshot state read by the screen; it is only written inside the Main context, never
     * directly from the IO collector.
     */
    var state by mutableStateOf(LanguageSettingsScreenState())
        private set

    init {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreUseCase.getLanguage().collect { lang ->
                withContext(Dispatchers.Main) {
                    // No saved language yet: fall back to the device locale
                    state = state.copy(
                        selectedLanguage = lang
                            ?: Locale.getDefault().language
                    )
                }
            }
        }
    }

    fun onEvent(event: LanguageSettingsScreenEvent) {
        when (event) {
            is LanguageSettingsScreenEvent.SelectLanguage -> {
                viewModelScope.launch(Dispatchers.IO) {
                    dataStoreUseCase.saveLanguage(event.newValue)
                    withContext(Dispatchers.Main) {
                        // Runs after saveLanguage returns, so the rebuilt activity can read the
                        // saved language; a null activity means the value is saved without
                        // recreation.
                        event.activity?.recreate()
                    }
                }
            }
        }
    }

}
