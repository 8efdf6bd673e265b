/*
 * Backs the clan creation screen, turning UI events into copies of a Compose-observed state. Field
 * edits pass a trimmed-length filter and then checkForm recomputes whether sending is allowed.
 * Send only opens a pay dialog, and its confirm runs createClan, whose outcome moves the dialog
 * button from LOADING to SUCCESS or FAILED. Lifecycle events drive background work: resume
 * refreshes the draft flag, and start collects the currency code until stop cancels that job.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.CreateClanUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetClanInDraftUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.screen.state.CreateClanScreenEvent
import app.dordanix.v2.presentation.screen.state.CreateClanScreenState
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CreateClanScreenViewModel @Inject constructor(
    private val getClanInDraftUseCase: GetClanInDraftUseCase,
    private val createClanUseCase: CreateClanUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val soundUseCase: SoundUseCase
) : ViewModel() {

    /**
     * Compose reads this as snapshot state, so each whole-object replacement through copy triggers
     * recomposition.
     */
    var state: CreateClanScreenState by mutableStateOf(CreateClanScreenState())
        private set

    private var dataCollecting: Job? = null

    fun onEvent(event: CreateClanScreenEvent) {
        when (event) {
            is CreateClanScreenEvent.DescriptionOnChange -> {
                // A trimmed length of 199 is stored, while 200 or more leaves the previous text
                // and send state untouched.
                if (event.newVal.trim().length < 200) {
                    state = state.copy(description = event.newVal)
                    checkForm()
                }
            }
            is CreateClanScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_RESUME -> {
                        getClanInDraft()
                    }
                    Lifecycle.Event.ON_START -> {
                        // The job is kept so ON_STOP can cancel the currency flow, and each
                        // ON_START begins a fresh collection.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            dataStoreUseCase.getCurrencyCode().collect { symbol ->
                                withContext(Dispatchers.Main) {
                                    state = state.copy(currencyCode = symbol)
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }
                    else -> Unit
                }
            }
            is CreateClanScreenEvent.NameOnChange -> {
                // With this filter and the 2..15 rule in checkForm, a stored name that enables
                // sending has 2 to 14 trimmed characters.
                if (event.newVal.trim().length < 15) {
                    state = state.copy(name = event.newVal)
                    checkForm()
                }
            }
            is CreateClanScreenEvent.PickImageFromStorage -> {
                // A null result, such as a closed picker, keeps the earlier image.
                if (event.newVal != null) {
                    state = state.copy(pic = event.newVal)
                    checkForm()
                }
            }
            is CreateClanScreenEvent.DordaNixPayDialogConfirmOnClick -> {
                // LOADING is set before the request because the success and failure handlers only
                // act while the button is still LOADING.
                state = state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.LOADING)
                createClan()
            }
            is CreateClanScreenEvent.DismissDordaNixPayDialog -> { clearDordaNixPayDialogState() }
            is CreateClanScreenEvent.SendOnClick -> {
                // Sending waits for the dialog confirm; this step starts no request.
                state = state.copy(dordaNixPayDialogState = true)
            }
        }
    }

    private fun checkForm() {
        // Example: an image, the name "ab" and a 10-character description give true; a 9-character
        // description gives false.
        val isValid = state.pic != null &&
                state.name.trim().length in 2..15 &&
                state.description.trim().length in 10..200
        state = state.copy(sendButtonEnabled = isValid)
    }

    private fun clearDordaNixPayDialogState() {
        state = state.copy(
            dordaNixPayDialogState = false,
            dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    private fun getClanInDraft() {
        // Any exception is swallowed, so isInDraft simply keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val clanInDraft = getClanInDraftUseCase(
                    accessToken = AppState.accessToken
                )
                withContext(Dispatchers.Main) {
                    state = state.copy(isInDraft = clanInDraft)
                }
            } catch (e: Exception) {}
        }
    }

    private fun createClan() {
        viewModelScope.launch {
            try {
                // Name, description and image are read from state when the coroutine runs, and a
                // thrown exception sends control to dordaNixPayFailed.
                createClanUseCase(
                    AppState.accessToken,
                    state.name,
                    state.description,
                    state.pic!!
                )
                dordaNixPaySuccess()
                // Marking the clan as in draft locally avoids waiting for the next resume to
                // refetch it.
                state = state.copy(isInDraft = true)
            } catch (e: Exception) {
                dordaNixPayFailed()
            }
        }
    }

    private suspend fun dordaNixPayFailed() {
        withContext(Dispatchers.Main) {
            // If the dialog was dismissed meanwhile, the button is IDLE and the failure is not
            // shown.
            if (state.dordaNixPayDialogButtonState != ButtonWithLoadingIndicatorState.LOADING) return@withContext
            state = state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.FAILED)
        }
    }

    private suspend fun dordaNixPaySuccess() {
        withContext(Dispatchers.Main) {
            if (state.dordaNixPayDialogButtonState != ButtonWithLoadingIndicatorState.LOADING) return@withContext
            state = state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.SUCCESS)
            soundUseCase.playSuccess2Sound()
            // The SUCCESS look and sound stay visible for one second before the dialog closes and
            // the button resets to IDLE.
            delay(1.seconds)
            clearDordaNixPayDialogState()
        }
    }
}
