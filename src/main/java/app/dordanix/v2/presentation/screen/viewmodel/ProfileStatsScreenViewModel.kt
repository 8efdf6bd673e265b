/*
 * Drives the profile stats screen. Lifecycle events start and stop two jobs: one collects the
 * stored currency code and one polls the own-profile stats, and both write into one Compose state
 * object on the main thread. ON_START and ON_STOP pair with the currency collector, while
 * ON_RESUME and ON_PAUSE pair with the poller. Profile clicks become navigation events on a shared
 * flow. The UI must forward lifecycle events before any data appears.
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
import app.dordanix.v2.domain.use_case.GetOwnProfileStatsUseCase
import app.dordanix.v2.domain.use_case.GetPartnerResUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ProfileStatsScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileStatsScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ProfileStatsScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getOwnProfileStatsUseCase: GetOwnProfileStatsUseCase
) : ViewModel() {
    /**
     * Currency collector job, set on ON_START and cancelled and cleared on ON_STOP.
     */
    private var dataCollecting: Job? = null
    /**
     * Stats polling job, set on ON_RESUME and cancelled and cleared on ON_PAUSE.
     */
    private var updater: Job? = null
    var state by mutableStateOf(ProfileStatsScreenState())
        private set
    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, so a click only
     * navigates while the screen is collecting.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    fun onEvent(event: ProfileStatsScreenEvent) {
        when (event) {
            is ProfileStatsScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        // Each new currency code replaces only that field, and the
                                        // write is made on Main so Compose state changes happen on
                                        // the UI thread.
                                        state = state.copy(currencyCode = it)
                                    }
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // Refresh the stats every 7 seconds while resumed
                                while (true) {
                                    // getStats launches its own coroutine and returns at once, so
                                    // the 7 seconds separate request starts, not completions.
                                    getStats()
                                    delay(7.seconds)
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Stops further polling iterations, but requests already launched by
                        // getStats belong to viewModelScope rather than this job and may still
                        // update state.
                        updater?.cancel()
                        updater = null
                    }

                    else -> {}
                }
            }

            is ProfileStatsScreenEvent.ProfileOnClick -> {
                viewModelScope.launch {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.ProfileView(
                            profileId = event.profileId
                        )
                    )
                }
            }
        }
    }

    private fun getStats() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token is read from AppState on every poll, so a changed token is used from
                // the next request on.
                val result = getOwnProfileStatsUseCase(
                    token = AppState.accessToken
                )
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        earnings = result.earnings,
                        followers = result.followers,
                        likes = result.likes,
                        totalWithdrawal = result.totalWithdrawal,
                        needTasks = result.needTasks,
                        partnerStats = result.partnerStats.map {
                            // Each partnerStats entry becomes a pair of the picture for its key
                            // and its value, in the map's iteration order.
                            GetPartnerResUseCase(it.key).pic to it.value
                        }
                    )
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }
}
