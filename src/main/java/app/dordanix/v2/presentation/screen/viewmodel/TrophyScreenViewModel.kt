/*
 * Drives the trophy screen's UI state from lifecycle events and user clicks, and signals
 * navigation through a shared flow. ON_START starts collecting the stored hint-shown flag until
 * ON_STOP. ON_RESUME starts two polling loops until ON_PAUSE: the trophy line every 30 seconds and
 * the trophy top every minute. All state writes switch to the main dispatcher, and any failed
 * fetch emits a Routing navigation event.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetTrophyLineUseCase
import app.dordanix.v2.domain.use_case.GetTrophyTopUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.TrophyScreenEvent
import app.dordanix.v2.presentation.screen.state.TrophyScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@HiltViewModel
class TrophyScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getTrophyLineUseCase: GetTrophyLineUseCase,
    private val getTrophyTopUseCase: GetTrophyTopUseCase
) : ViewModel() {
    /**
     * Replaced wholesale through copy so Compose observes each change; only this class can assign
     * it.
     */
    var state by mutableStateOf(TrophyScreenState())
        private set

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    private val navigationEvent = _navigationEvent.asSharedFlow()

    fun getNavigationEvent(): SharedFlow<AppNavigationScreen> {
        return navigationEvent
    }

    /**
     * updater holds the polling job started on ON_RESUME; dataCollecting holds the hint collection
     * started on ON_START; each is cancelled and cleared by the matching ON_PAUSE or ON_STOP.
     */
    private var updater: Job? = null
    private var dataCollecting: Job? = null

    fun onEvent(event: TrophyScreenEvent) {
        when (event) {
            is TrophyScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.isTrophyLineHintShowed().collect { showed ->
                                    withContext(Dispatchers.Main) {
                                        // The hint shows only while it has not been marked seen;
                                        // showed = false gives hintVisibility = true.
                                        state = state.copy(hintVisibility = !showed)
                                    }
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Both loops are children of this one job, so cancelling updater stops
                        // both at their next delay.
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                while (true) {
                                    // getTrophyLine launches its own coroutine in viewModelScope
                                    // and returns at once, so the delay spaces request starts, not
                                    // completions, and a request already in flight is not
                                    // cancelled by ON_PAUSE.
                                    getTrophyLine()

                                    delay(30.toDuration(DurationUnit.SECONDS))
                                }
                            }

                            launch {
                                while (true) {
                                    getTrophyTop()

                                    delay(1.toDuration(DurationUnit.MINUTES))
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> {}
                }
            }

            is TrophyScreenEvent.SkipHintOnClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // hintVisibility is not set here; it changes only through the
                    // isTrophyLineHintShowed collector.
                    dataStoreUseCase.saveTrophyLineHintView()
                }
            }

            is TrophyScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.ProfileView(event.profileId))
                }
            }
        }
    }

    private fun getTrophyLine() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // AppState.accessToken is read on every poll, so each request uses the token
                // current at that moment.
                val getTrophyLineResponse = getTrophyLineUseCase.invoke(accessToken = AppState.accessToken)
                withContext(Dispatchers.Main) {
                    // Only rewards, currentTrophy and text are replaced; hintVisibility and
                    // trophyTop keep their values.
                    state = state.copy(
                        rewards = getTrophyLineResponse.rewards,
                        currentTrophy = getTrophyLineResponse.currentTrophy,
                        text = getTrophyLineResponse.text
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    // Any exception, whether from the request or the state update, sends the user
                    // to Routing.
                    _navigationEvent.emit(AppNavigationScreen.Routing())
                }
            }
        }
    }

    private fun getTrophyTop() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val getTrophyTopResponse = getTrophyTopUseCase.invoke()
                withContext(Dispatchers.Main) {
                    // Touches only trophyTop, so it does not overwrite the trophy line fields set
                    // by getTrophyLine.
                    state = state.copy(trophyTop = getTrophyTopResponse)
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.Routing())
                }
            }
        }
    }
}
