/*
 * Holds the state of a screen of referral figures and turns its UI and lifecycle events into state
 * changes and navigation events. onEvent is the single entry point: lifecycle events start and
 * cancel two groups of coroutines, and the other events flip dialog flags or trigger fetches.
 * ON_START collects data store values, and ON_RESUME polls the referral stats every 30 seconds and
 * the global top every minute. ON_PAUSE and ON_STOP cancel those groups again. Each fetch runs on
 * the IO dispatcher and writes state only on Main. A failed stats or top fetch sends a Routing
 * navigation event, while a failed full-stats fetch only closes its dialog.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetGlobalRefTopUseCase
import app.dordanix.v2.domain.use_case.GetRefFullStatsUseCase
import app.dordanix.v2.domain.use_case.GetRefStatsUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.PartnerScreenEvent
import app.dordanix.v2.presentation.screen.state.PartnerScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class PartnerScreenViewModel @Inject constructor(
    private val soundUseCase: SoundUseCase,
    private val getRefStatsUseCase: GetRefStatsUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val getGlobalRefTopUseCase: GetGlobalRefTopUseCase,
    private val getRefFullStatsUseCase: GetRefFullStatsUseCase
) : ViewModel() {

    /**
     * Compose snapshot state that is always replaced by a copy, never mutated in place. Every
     * write from a background coroutine first switches to Dispatchers.Main.
     */
    var state by mutableStateOf(PartnerScreenState())
        private set

    /**
     * MutableSharedFlow built with no replay, so a navigation event emitted while nothing collects
     * is lost, and a late collector never sees earlier events.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    /**
     * Parent jobs are kept so that ON_STOP and ON_PAUSE can cancel their child coroutines with one
     * call each.
     */
    private var dataCollectingJob: Job? = null
    private var updater: Job? = null

    fun onEvent(event: PartnerScreenEvent) {
        when (event) {
            is PartnerScreenEvent.Refresh -> {
                // refreshingState set here is cleared only inside getRefStats, in the branch where
                // the stats call succeeds.
                soundUseCase.playPullToUpdateSound()
                state = state.copy(refreshingState = true)
                getRefStats()
                getGlobalRefTop()
            }

            is PartnerScreenEvent.DataCopied -> {
                // The success toast stays for 1.5 seconds, built from a Double converted through
                // DurationUnit.SECONDS.
                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.pavloffme_749,
                    delayTime = 1.5.toDuration(DurationUnit.SECONDS)
                )
            }

            is PartnerScreenEvent.DismissRefGuideDialog -> {
                state = state.copy(refGuideBottomSheetState = false)
            }

            is PartnerScreenEvent.InfoOnClick -> {
                state = state.copy(refGuideBottomSheetState = true)
            }

            is PartnerScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // The three collectors are children of this job, so cancelling
                        // dataCollectingJob on ON_STOP stops all of them together.
                        dataCollectingJob = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.isHintsEnabled()
                                    .collect {
                                        withContext(Dispatchers.Main) {
                                            state = state.copy(
                                                hintsEnabled = it
                                            )
                                        }
                                    }
                            }

                            launch {
                                // Only the first stored value is read, so this runs once per
                                // start. The flag is saved before the sheet opens, so the guide is
                                // shown automatically only until saveRefGuideView has been stored.
                                if (!dataStoreUseCase.isRefGuideShowed().first()) {
                                    dataStoreUseCase.saveRefGuideView()
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(refGuideBottomSheetState = true)
                                    }
                                }
                            }

                            launch {
                                dataStoreUseCase.getCurrencyCode()
                                    .collect {
                                        withContext(Dispatchers.Main) {
                                            state = state.copy(
                                                currencyCode = it
                                            )
                                        }
                                    }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Both loops fetch at once and then wait, so each resume refreshes
                        // immediately. getRefStats and getGlobalRefTop launch their own coroutines
                        // in viewModelScope rather than under updater, so cancelling updater stops
                        // later polls but not a request already in flight.
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // The loop never exits by itself; it ends only when cancellation
                                // reaches delay.
                                while (true) {
                                    getRefStats()
                                    delay(30.seconds)
                                }
                            }

                            launch {
                                while (true) {
                                    getGlobalRefTop()
                                    delay(1.minutes)
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Polling stops while the screen is paused; the ON_RESUME branch starts a
                        // fresh updater.
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Collectors stay alive between pause and stop, so hints, currency and the
                        // guide flag keep updating while the screen is visible but paused.
                        dataCollectingJob?.cancel()
                        dataCollectingJob = null
                    }

                    else -> Unit
                }
            }

            is PartnerScreenEvent.DismissFullStatsDialog -> {
                state = state.copy(
                    fullStatsDialogState = false
                )
            }

            is PartnerScreenEvent.MoreOnClick -> {
                // The fetch is launched before the dialog flag is set, so the dialog opens at once
                // and its lists fill in when the result arrives on Main.
                getFullStats()
                state = state.copy(
                    fullStatsDialogState = true
                )
            }

            is PartnerScreenEvent.ProfileOnClick -> {
                // emit suspends until collectors take the event, so it runs in its own coroutine
                // rather than blocking onEvent.
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.ProfileView(event.profileId)
                    )
                }
            }
        }
    }

    private fun getRefStats() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token is read from AppState each time, so every poll uses the current value.
                val result = getRefStatsUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    // Worked case: refs = 2 gives refOffer3State true, and refs = 3 gives false. A
                    // null refStats makes statisticState false and refStats an empty list. A null
                    // randomRefPics keeps the pictures already shown.
                    state = state.copy(
                        refs = result.refs,
                        refreshingState = false,
                        refOffer3State = result.refs < 3,
                        statisticState = result.refStats != null,
                        refLinkOpens = result.refLinkOpens,
                        refStats = result.refStats?.toList().orEmpty(),
                        refPics = result.randomRefPics ?: state.refPics,
                        inviter = result.inviterUserData
                    )
                }
            } catch (_: Exception) {
                // Any exception from the use case or the state update sends the Routing event
                // instead of showing partial data.
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    private fun getGlobalRefTop() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the language part of the default locale is sent, for example "en" for an
                // English locale.
                val langCode = Locale.getDefault().language
                val result = getGlobalRefTopUseCase(langCode)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        globalRefTop = result
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    private fun getFullStats() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = getRefFullStatsUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        fullRefsList = result.refs,
                        refEarnings = result.incomeStats
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        fullStatsDialogState = false
                    )
                }
            }
        }
    }
}
