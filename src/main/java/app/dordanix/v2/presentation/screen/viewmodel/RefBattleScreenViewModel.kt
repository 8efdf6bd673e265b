/*
 * Drives a screen that shows a ranked list of users with their formatted rewards and a countdown
 * to a weekly deadline. The UI forwards lifecycle events to onEvent. ON_START starts collectors
 * for the hints flag and the currency code, and ON_STOP cancels them. ON_RESUME starts a 30-second
 * refresh loop and a one-second countdown, and ON_PAUSE cancels them. Every fetch goes through
 * getRefBattle, which writes state on the main dispatcher or emits a Routing navigation event on
 * failure.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetRefBattleUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RefBattleScreenEvent
import app.dordanix.v2.presentation.screen.state.RefBattleScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RefBattleScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getRefBattleUseCase: GetRefBattleUseCase
) : ViewModel() {

    /**
     * This is Compose snapshot state. Every write below is wrapped in
     * withContext(Dispatchers.Main), so each read-copy-write of state happens on one thread.
     */
    var state by mutableStateOf(
        RefBattleScreenState()
    )
        private set

    /**
     * This flow has no replay, so an event emitted while nothing collects it is dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    /**
     * This job lives from ON_START to ON_STOP. updater lives from ON_RESUME to ON_PAUSE.
     */
    private var dataCollecting: Job? = null
    private var updater: Job? = null

    fun onEvent(event: RefBattleScreenEvent) {
        when (event) {
            is RefBattleScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // Both collectors are children of this job, so one cancel on ON_STOP ends
                        // both.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.isHintsEnabled().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(hintsEnabled = it)
                                    }
                                }
                            }
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(currencyCode = currencyCode)
                                    }
                                    // Each currency emission triggers a fetch, so the first
                                    // emission also loads the initial data. Reward strings are
                                    // then re-formatted in the new currency. The fetch runs in its
                                    // own viewModelScope coroutine, not under dataCollecting, so
                                    // cancelling dataCollecting does not cancel an in-flight
                                    // fetch.
                                    getRefBattle()
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // Weekly deadline: Saturday 14:30 Moscow time
                            val tz = TimeZone.getTimeZone("Europe/Moscow")
                            val endTime = Calendar.getInstance(tz).apply {
                                set(Calendar.HOUR_OF_DAY, 14)
                                set(Calendar.MINUTE, 30)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                                set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                            }
                            launch {
                                while (true) {
                                    // The delay comes first, so the first poll happens 30 seconds
                                    // after resume.
                                    delay(30.seconds)
                                    getRefBattle()
                                }
                            }
                            launch {
                                while (true) {
                                    val now = Calendar.getInstance(tz)
                                    // Example: on a Saturday at 15:00 Moscow time, endTime is
                                    // 14:30 that same day, which is not after now. Adding 7 days
                                    // targets the next Saturday.
                                    if (endTime <= now) endTime.add(Calendar.DATE, 7)
                                    // This is the remaining time in milliseconds. For example,
                                    // 90,000 means 1.5 minutes are left.
                                    val duration = endTime.timeInMillis - now.timeInMillis
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(time = AppState.formatDuration(duration))
                                    }
                                    delay(1.seconds)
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
            is RefBattleScreenEvent.ProfileOnClick -> {
                // ProfileOnClick opens the profile view for the clicked profileId.
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.ProfileView(event.profileId))
                }
            }
        }
    }

    /**
     * Fetches the ranking with the stored access token. Rewards are formatted inside the Main
     * block, so they use the currencyCode current at write time.
     */
    private fun getRefBattle() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getRefBattleUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        rewards = response.rewards.map { reward ->
                            "+ ${AppState.formatCash(state.currencyCode, reward.toDouble())}"
                        },
                        users = response.top
                    )
                }
            } catch (_: Exception) {
                // Any exception from the fetch sends the user to the Routing screen instead of
                // showing partial data.
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.Routing())
                }
            }
        }
    }
}
