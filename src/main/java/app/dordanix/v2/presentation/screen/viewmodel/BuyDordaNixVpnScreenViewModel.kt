/*
 * Drives the plan purchase screen. Lifecycle events, clicks and text changes arrive through
 * onEvent, which replaces one Compose-observed state object. Creation starts a plan fetch that
 * repeats every two seconds until it succeeds. Start and stop open and cancel a collector that
 * copies the stored currency code into state. A purchase runs in order: select a plan, open the
 * confirm dialog, type a whole number, then press the dialog button, which sets loading and calls
 * buy; either outcome is shown for two seconds before the dialog is reset.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.BuyDordaNixVpnUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetDordaNixVpnPlansUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.screen.state.BuyDordaNixVpnScreenEvent
import app.dordanix.v2.presentation.screen.state.BuyDordaNixVpnScreenState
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
class BuyDordaNixVpnScreenViewModel @Inject constructor(
    private val getDordaNixVpnPlansUseCase: GetDordaNixVpnPlansUseCase,
    private val buyDordaNixVpnUseCase: BuyDordaNixVpnUseCase,
    val soundUseCase: SoundUseCase,
    val dataStoreUseCase: DataStoreUseCase
) :
    ViewModel() {
    /**
     * Handle for the currency collector, kept so ON_STOP can cancel it; null while the screen is
     * stopped.
     */
    private var dataCollecting: Job? = null
    /**
     * Each change swaps in a whole copied state, and composables that read state recompose on it;
     * writes are made on the main dispatcher.
     */
    private val stateDelegate = mutableStateOf(BuyDordaNixVpnScreenState())
    var state: BuyDordaNixVpnScreenState
        get() = stateDelegate.value
        private set(value) {
            stateDelegate.value = value
        }

    fun onEvent(event: BuyDordaNixVpnScreenEvent) {
        when (event) {
            is BuyDordaNixVpnScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> getPlans()
                    Lifecycle.Event.ON_START -> {
                        // Cancelling this outer job also cancels the inner collector, which runs
                        // as its child.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(currencyCode = it)
                                    }
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> {}
                }
            }

            is BuyDordaNixVpnScreenEvent.SelectPlanOnClick -> {
                state = state.copy(selectedPlanId = event.planId)
            }

            is BuyDordaNixVpnScreenEvent.ConfirmDialogOnValueChange -> {
                // Only empty text or text that parses as an Int is stored: "12" and "" pass, while
                // "1a" returns early and the field keeps its previous value.
                if (event.newVal.toIntOrNull() == null) {
                    if (event.newVal.isNotEmpty()) {
                        return
                    }
                }
                state = state.copy(confirmDialogValue = event.newVal)
            }

            is BuyDordaNixVpnScreenEvent.DismissConfirmDialog -> {
                onDialogDismiss()
            }

            is BuyDordaNixVpnScreenEvent.ConfirmButtonOnClick -> {
                // Only opens the dialog; the purchase starts from the dialog's own button.
                state = state.copy(confirmDialogState = true)
            }

            is BuyDordaNixVpnScreenEvent.ConfirmDialogButtonOnClick -> {
                // Loading is set before the coroutine starts, so the button changes at once.
                state = state.copy(
                    confirmDialogButtonState = ButtonWithLoadingIndicatorState.LOADING
                )
                buy()
            }
        }
    }

    private fun getPlans() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getDordaNixVpnPlansUseCase.invoke(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(plans = response)
                }
            } catch (e: Exception) {
                // Retry after a short pause until the plans load
                delay(2.seconds)
                // Each retry launches a new coroutine in viewModelScope, so the loop ends when
                // that scope is cancelled.
                getPlans()
            }
        }
    }

    private fun onDialogDismiss() {
        // Makes dismissal a no-op when the dialog is already closed, for example when the user
        // closed it during the two-second result display.
        if (!state.confirmDialogState) {
            return
        }
        state = state.copy(
            confirmDialogState = false,
            confirmDialogValue = "",
            confirmDialogButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    private fun buy() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An empty dialog value makes toInt throw, which lands in the catch block and
                // shows FAILED.
                buyDordaNixVpnUseCase.invoke(
                    AppState.accessToken,
                    state.selectedPlanId,
                    state.confirmDialogValue.toInt()
                )
                withContext(Dispatchers.Main) {
                    soundUseCase.playSuccess2Sound()
                    state = state.copy(
                        confirmDialogButtonState = ButtonWithLoadingIndicatorState.SUCCESS
                    )
                    // Keeps the SUCCESS state visible for two seconds; delay suspends here and
                    // does not block the main thread.
                    delay(2.seconds)
                    onDialogDismiss()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        confirmDialogButtonState = ButtonWithLoadingIndicatorState.FAILED
                    )
                    soundUseCase.playFailedSound()
                    // Same two-second display for FAILED, after which the dialog is closed and its
                    // text and button state are reset.
                    delay(2.seconds)
                    onDialogDismiss()
                }
            }
        }
    }
}
