/*
 * Drives the champ screen's state from lifecycle events. While the screen is started, it collects
 * the hints flag and the currency code from the data store, and each currency change triggers a
 * refetch of champ data. While resumed, it refetches every 30 seconds and ticks a once-a-second
 * countdown. State is a Compose mutable state written only on Dispatchers.Main through copy, so
 * each update replaces the whole ChampScreenState. Two job fields pair ON_START with ON_STOP and
 * ON_RESUME with ON_PAUSE, and navigation requests leave through a shared flow.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.icu.util.Calendar
import android.icu.util.TimeZone

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetChampUseCase
import app.dordanix.v2.presentation.screen.state.ChampScreenEvent
import app.dordanix.v2.presentation.screen.state.ChampScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChampScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getChampUseCase: GetChampUseCase
) : ViewModel() {

    /**
     * Reading state in a composable recomposes it whenever a new copy is assigned here.
     */
    private val stateHolder = mutableStateOf(ChampScreenState())

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val _appNavigationEvent = MutableSharedFlow<app.dordanix.v2.presentation.navigation.AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<app.dordanix.v2.presentation.navigation.AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    /**
     * Parent of the refresh loop and the countdown, started on ON_RESUME and cancelled on
     * ON_PAUSE.
     */
    private var updater: Job? = null
    /**
     * Parent of both data store collectors, started on ON_START and cancelled on ON_STOP.
     */
    private var dataCollecting: Job? = null

    val state get() = stateHolder.value


    fun onEvent(event: ChampScreenEvent) {
        when(event) {

            /**
             * LifecycleEvent
             * */

            is ChampScreenEvent.LifecycleEvent -> {

                when(event.event) {
                    Lifecycle.Event.ON_CREATE -> {}
                    Lifecycle.Event.ON_START -> {
                        // The two collectors are children of this job, so one cancel stops both.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.isHintsEnabled().collect {
                                    withContext(Dispatchers.Main) {
                                        stateHolder.value = state.copy(hintsEnabled = it)
                                    }
                                }
                            }

                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        stateHolder.value = state.copy(currencyCode = it)
                                    }
                                    // withContext has returned before this call, so the fetch
                                    // formats rewards with the new currency code. getChamp
                                    // launches in viewModelScope rather than under this job, so
                                    // ON_STOP does not cancel a fetch already started.
                                    getChamp()
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {

                        updater = viewModelScope.launch(Dispatchers.IO) {

                            launch {
                                // Runs until updater is cancelled; the first refetch here comes 30
                                // seconds after resume, not immediately.
                                while (true) {
                                    delay(30.seconds)

                                    getChamp()
                                }
                            }

                            // The target is 20:40:00.000 today in this zone, set once per resume
                            // and then only moved forward.
                            val timeZone = TimeZone.getTimeZone("Europe/Moscow")
                            val remainingTime = Calendar.getInstance(timeZone)
                            remainingTime.set(Calendar.HOUR_OF_DAY, 20)
                            remainingTime.set(Calendar.MINUTE, 40)
                            remainingTime.set(Calendar.SECOND, 0)
                            remainingTime.set(Calendar.MILLISECOND, 0)

                            launch {
                                while (true) {
                                    val currentTime = Calendar.getInstance(timeZone)

                                    // Once the target is reached or passed, it moves one day
                                    // ahead. For example, at 20:40:00.500 the target becomes 20:40
                                    // tomorrow, leaving 86,399,500 ms.
                                    if (remainingTime <= currentTime) {
                                        remainingTime.add(Calendar.DAY_OF_MONTH, 1)
                                    }

                                    // For example, at 18:00:00 the result is 9,600,000 ms (2 h 40
                                    // min), which is passed to AppState.formatDuration.
                                    val timeLeftMilliseconds = remainingTime.timeInMillis - currentTime.timeInMillis

                                    withContext(Dispatchers.Main) {
                                        stateHolder.value = state.copy(time = AppState.formatDuration(timeLeftMilliseconds))
                                    }
                                    // Current time is re-read each tick, so a late delay does not
                                    // accumulate into the shown value.
                                    delay(1.seconds)
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // Cancelling the parent job stops both child loops.
                        updater?.cancel()
                        updater = null
                    }
                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }
                    Lifecycle.Event.ON_DESTROY -> {}
                    Lifecycle.Event.ON_ANY -> {}
                }
            }

            /**
             *
             * ProfileOnClick
             *
             * */

            is ChampScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(app.dordanix.v2.presentation.navigation.AppNavigationScreen.ProfileView(profileId = event.profileId))
                }
            }
        }
    }

    private fun getChamp() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception thrown here or while building the new state lands in the catch
                // below.
                val response = getChampUseCase.invoke(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    // Each reward is formatted with the currency code held at this moment and
                    // prefixed with "+ ".
                    stateHolder.value = state.copy(
                        rewards = response.rewards.map {
                            "+ ${AppState.formatCash(state.currencyCode, it.toDouble())}"
                        },
                        users = response.top,
                        viewMinutesText = AppState.formatMinutes(response.score)
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // A failed fetch produces no error state; it sends a Routing navigation event
                    // instead.
                    _appNavigationEvent.emit(app.dordanix.v2.presentation.navigation.AppNavigationScreen.Routing())
                }
            }
        }
    }
}
