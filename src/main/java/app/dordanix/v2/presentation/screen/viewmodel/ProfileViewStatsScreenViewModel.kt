/*
 * Keeps the profile stats screen state up to date by following the lifecycle events passed to
 * onEvent. On start it collects the currency code from the data store. On resume it starts a loop
 * that fetches the stats every ten seconds. Pause and stop cancel those two jobs again. Results
 * are written to state on the main dispatcher after IO work, and the profile id is read once from
 * the navigation route.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetPartnerResUseCase
import app.dordanix.v2.domain.use_case.GetProfileStatsUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ProfileViewStatsScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileViewStatsScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ProfileViewStatsScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getProfileStatsUseCase: GetProfileStatsUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Handles to the currency collector and the refresh loop, kept so that stop and pause can
     * cancel them.
     */
    private var dataCollecting: Job? = null
    private var updater: Job? = null

    /**
     * Only profileId is set at construction; the currency and stats fields are filled in later by
     * copies of this state.
     */
    var state by mutableStateOf(
        ProfileViewStatsScreenState(
            profileId = savedStateHandle.toRoute<AppNavigationScreen.ProfileView>().profileId
        )
    )
        /**
         * Only this class can replace state, always with a new copy, so Compose readers see each
         * change as a new value.
         */
        private set

    fun onEvent(
        event: ProfileViewStatsScreenEvent
    ) {
        when(event) {
            is ProfileViewStatsScreenEvent.LifecycleEvent -> {
                when(event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            dataStoreUseCase.getCurrencyCode().collect { code ->
                                withContext(Dispatchers.Main) {
                                    // Each emitted code replaces only currencyCode, so stats
                                    // already fetched stay in place.
                                    state = state.copy(
                                        currencyCode = code
                                    )
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh the stats every 10 seconds while resumed
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // The loop ends only when the job is cancelled, because delay is a
                            // cancellation point; resumed at 0s, it fetches at 0s, 10s and 20s,
                            // and a pause at 25s stops it before the 30s fetch.
                            while(true) {
                                // Returns at once after launching its own coroutine in
                                // viewModelScope, so a request in flight is not a child of updater
                                // and keeps running after pause.
                                getProfileStats()
                                delay(10.seconds)
                            }
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // The safe call covers a pause that arrives with no running loop.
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
        }
    }

    fun getProfileStats() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request leaves the previous state unchanged, and the loop simply tries
            // again on the next tick.
            try {
                // The token and profile id are read at the moment of each call.
                val response = getProfileStatsUseCase(
                    token = AppState.accessToken,
                    profileId = state.profileId
                )
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        refStats = response.refStats,
                        earningStats = response.earningStats,
                        partnerStats = response.partnerStats.map {
                            // Each partner key becomes the picture from GetPartnerResUseCase,
                            // paired with its value, in the map's iteration order.
                            GetPartnerResUseCase(it.key).pic to it.value
                        }
                    )
                }
            } catch (_: Exception) {

            }
        }
    }

}
