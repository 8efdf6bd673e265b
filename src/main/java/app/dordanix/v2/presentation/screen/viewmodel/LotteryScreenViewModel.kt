/*
 * Drives a lottery screen by turning screen events into use-case calls that run on the IO
 * dispatcher, then copying their results into one Compose state object on Main. Lifecycle events
 * control loading: creation fetches lottery and spin data once, start begins collecting the hints
 * and currency settings, and stop cancels that collection. A completed scratch activates a ticket
 * and then reloads the lottery data. A spin click blocks further spins and fetches a reward
 * position, and the spin's finish activates that reward and clears it. Every network call passes
 * AppState.accessToken, and any exception is swallowed, so the state keeps its previous values.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.ActivateSpinUseCase
import app.dordanix.v2.domain.use_case.ActivateTicketUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetLotteryUseCase
import app.dordanix.v2.domain.use_case.GetSpinUseCase
import app.dordanix.v2.domain.use_case.SpinUseCase
import app.dordanix.v2.presentation.screen.state.LotteryScreenEvent
import app.dordanix.v2.presentation.screen.state.LotteryScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LotteryScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getLotteryUseCase: GetLotteryUseCase,
    private val activateTicketUseCase: ActivateTicketUseCase,
    private val getSpinUseCase: GetSpinUseCase,
    private val spinUseCase: SpinUseCase,
    private val activateSpinUseCase: ActivateSpinUseCase
) : ViewModel() {

    /**
     * Every update replaces the whole state with a copy, and each write after a network or flow
     * result is done on Main, where Compose reads it.
     */
    var state by mutableStateOf(LotteryScreenState())
        private set

    /**
     * Parent job of both settings collectors, so a single cancel on ON_STOP stops both flows.
     */
    private var dataCollecting: Job? = null
    private var needToWait = false

    fun onEvent(event: LotteryScreenEvent) {
        when (event) {
            is LotteryScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        getLottery()
                        getSpin()
                    }
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(IO) {
                            // The two collectors run as separate children because collect on a
                            // flow suspends until it ends, so collecting them in sequence would
                            // never reach the second flow.
                            launch {
                                dataStoreUseCase.isHintsEnabled().collect {
                                    withContext(Main) {
                                        state = state.copy(hintsEnabled = it)
                                    }
                                }
                            }
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Main) {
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

            is LotteryScreenEvent.ScratchCompleted -> {
                activateTicket()
            }

            is LotteryScreenEvent.SpinOnClick -> {
                // canSpin is cleared before the request finishes, so the UI can disable spinning
                // at once; in the code shown, only getSpin sets it again, and getSpin runs only on
                // ON_CREATE.
                state = state.copy(canSpin = false)
                spin()
            }

            is LotteryScreenEvent.SpinOnFinish -> {
                activateSpin()
            }
        }
    }

    private fun getLottery() {
        viewModelScope.launch(IO) {
            try {
                // If the call throws, nothing below runs, so isLoading and the ticket data keep
                // their earlier values.
                val lotteryData = getLotteryUseCase(
                    accessToken = AppState.accessToken
                )
                withContext(Main) {
                    state = state.copy(
                        adProgress = lotteryData.adProgress,
                        isLoading = false,
                        tickets = lotteryData.tickets,
                        rewardType = lotteryData.type,
                        rewardCount = lotteryData.count
                    )
                    // Set on Main together with the state copy, so both change in the same step.
                    needToWait = false
                }
            } catch (_: Exception) {}
        }
    }
    private fun activateTicket() {
        viewModelScope.launch(IO) {
            try {
                activateTicketUseCase(
                    accessToken = AppState.accessToken
                )
            } catch (_: Exception) {}
            // Refresh the lottery data whether or not activation succeeded
            getLottery()
        }
    }
    private fun getSpin() {
        viewModelScope.launch(IO) {
            try {
                val spinData = getSpinUseCase(
                    accessToken = AppState.accessToken
                )
                withContext(Main) {
                    state = state.copy(
                        spinRewards = spinData.spinRewards,
                        canSpin = spinData.canSpin
                    )
                }
            } catch (_: Exception) {}
        }
    }
    private fun spin() {
        viewModelScope.launch(IO) {
            try {
                val position = spinUseCase(
                    accessToken = AppState.accessToken
                )
                // The returned position becomes spinReward and stays there until activateSpin
                // clears it after the wheel reports it has finished.
                withContext(Main) {
                    state = state.copy(
                        spinReward = position
                    )
                }
            } catch (_: Exception) {}
        }
    }
    private fun activateSpin() {
        viewModelScope.launch(IO) {
            try {
                activateSpinUseCase(
                    accessToken = AppState.accessToken
                )
                withContext(Main) {
                    // The reward is cleared only after activation succeeds; if activation throws,
                    // spinReward keeps the old position.
                    state = state.copy(spinReward = null)
                }
            } catch (_: Exception) {}
        }
    }
}
