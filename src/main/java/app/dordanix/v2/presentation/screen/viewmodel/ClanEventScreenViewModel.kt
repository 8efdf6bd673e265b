/*
 * Backs the clan event screen with Compose-observable state. That state is filled from two
 * preference flows while the screen is started, and from a server fetch repeated every six seconds
 * while it is resumed. The screen forwards lifecycle events through onEvent, so ON_START/ON_STOP
 * and ON_RESUME/ON_PAUSE pair up to start and cancel the two jobs. Each fetch replaces the event,
 * users and poll id, may raise a one-time guide dialog whose dismissal is persisted, and clears
 * the stored clan id when there is no clan. Taps become navigation destinations on two shared
 * flows for the UI to collect.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.ClanEvent
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetClanEventUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanEventNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanEventScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanEventScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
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
class ClanEventScreenViewModel @Inject constructor(
    private val getClanEventUseCase: GetClanEventUseCase,
    private val dataStoreUseCase: DataStoreUseCase
) : ViewModel() {

    /**
     * A single immutable snapshot, replaced through copy; the private setter keeps every write
     * inside this class.
     */
    var state by mutableStateOf(ClanEventScreenState())
        private set
    /**
     * With no replay or buffer, emit waits for active collectors, and a destination emitted while
     * nothing is collecting is not kept.
     */
    private val _clanEventNavigationEvent = MutableSharedFlow<ClanEventNavigationScreen>()
    val clanEventNavigationEvent = _clanEventNavigationEvent.asSharedFlow()
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    /**
     * Handle of the polling loop started on resume; it is cancelled and cleared on pause.
     */
    private var updater: Job? = null
    /**
     * Parent of the two preference collectors started on start; cancelling it on stop cancels both
     * children.
     */
    private var dataCollecting: Job? = null

    fun onEvent(event: ClanEventScreenEvent) {
        when (event) {

            // ----START---- // ----DATACOLLECTING----

            // ----RESUME---- // ----UPDATER----

            // ----PAUSE---- // ----UPDATER----

            // ----STOP---- // ----DATACOLLECTING----

            is ClanEventScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // The inner launches are children of this job, so one cancel stops both
                        // flows.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    // Each new value is written on Main so that snapshot state
                                    // changes happen on the UI thread.
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(
                                            currencyCode = it
                                        )
                                    }
                                }
                            }
                            launch {
                                dataStoreUseCase.isHintsEnabled().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(
                                            hintsEnabled = it
                                        )
                                    }
                                }
                            }
                        }

                    }

                    Lifecycle.Event.ON_RESUME -> {

                        // Fetches at once, then every six seconds until the job is cancelled at
                        // ON_PAUSE; delay is where cancellation takes effect.
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                // getClanEvent launches its own coroutine in viewModelScope, so
                                // the loop does not wait for the fetch, and cancelling updater
                                // does not stop a fetch already running.
                                getClanEvent()
                                delay(6.seconds)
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

            is ClanEventScreenEvent.ClanOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _clanEventNavigationEvent.emit(ClanEventNavigationScreen.ClanView(event.clanId))
                }
            }

            is ClanEventScreenEvent.DismissClanGameGuideDialog -> {
                // Hides the dialog at once and stores that the guide was seen, so later polls read
                // true and stop reopening it.
                state = state.copy(
                    clanGameGuideDialogState = false
                )

                viewModelScope.launch(Dispatchers.IO) {
                    dataStoreUseCase.saveClanGameWarGuideView()
                }

            }

            is ClanEventScreenEvent.DismissClanWarGuideDialog -> {
                // Same pattern for the war guide: hide it now and persist the view so the next
                // fetch leaves the flag false.
                state = state.copy(
                    clanWarGuideDialogState = false
                )
                viewModelScope.launch(Dispatchers.IO) {
                    dataStoreUseCase.saveClanWarGuideView()
                }


            }

            is ClanEventScreenEvent.PollOnClick -> {
                state.copy(pollId = null).also {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The id comes from the current state, which the latest fetch filled in.
                        _appNavigationEvent.emit(AppNavigationScreen.Poll(state.pollId!!))
                    }

                }
            }

            is ClanEventScreenEvent.ProfileOnClick -> {
                // Tapping your own profile does nothing; only a different user id triggers
                // navigation.
                if (AppState.userId != event.userId) {
                    viewModelScope.launch(Dispatchers.Main) {
                        _appNavigationEvent.emit(AppNavigationScreen.ProfileView(event.userId))
                    }
                }
            }
        }
    }

    private fun getClanEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the fetch or from the state updates below is caught and
                // ignored, which leaves the previous state until the next poll.
                val result = getClanEventUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        clanEvent = result.event,
                        users = result.users ?: emptyList(),
                        pollId = result.pollId
                    )

                    // These guide checks run after every fetch, so a dialog is raised again on
                    // each poll while its stored flag is still false.
                    result.event.also {
                        if (it is ClanEvent.War) {

                            // first() reads the stored flag once instead of collecting the flow.
                            val showed = dataStoreUseCase.getClanWarGuideShowed().first()
                            if (!showed) {
                                // The war guide shows the pictures of both clans, this clan first
                                // and then the other.
                                state = state.copy(
                                    clanWarGuideDialogState = true,
                                    clanWarGuideDialogPics = listOf(it.pic, it.otherClanPic)
                                )
                            }
                        }

                        if (it is ClanEvent.Game) {
                            val showed = dataStoreUseCase.getClanGameGuideShowed().first()
                            if (!showed) {
                                // The game guide receives the clans at indices 0, 1 and 2 of the
                                // event's list.
                                state = state.copy(
                                    clanGameGuideDialogState = true,
                                    clanGameGuideDialogClans = it.clans.subList(0, 3)
                                )

                            }
                        }

                        if (it is ClanEvent.NoClan) {
                            // When the user has no clan, the shared app state drops its clan id.
                            AppState.setClanId(null)
                        }
                    }


                }
            } catch (_: Exception) {}

        }
    }

}
