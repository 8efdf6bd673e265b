/*
 * Holds the raffle screen's Compose state and drives it from lifecycle events, clicks and network
 * use cases. ON_START starts collectors for the currency code and the hints flag, and every
 * currency emission reloads the raffle list; ON_RESUME adds a 30-second polling loop, and ON_PAUSE
 * and ON_STOP cancel what their counterparts started. Raffle, join and member responses are mapped
 * off the main thread and written into `state` on Main, with keys also pushed into `AppState`. Any
 * failed request emits a `Routing` navigation event instead of updating state.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.RaffleClient
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetRaffleMembersUseCase
import app.dordanix.v2.domain.use_case.GetRaffleResUseCase
import app.dordanix.v2.domain.use_case.GetRafflesUseCase
import app.dordanix.v2.domain.use_case.JoinInRaffleUseCase
import app.dordanix.v2.domain.use_case.RaffleType
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RaffleScreenEvent
import app.dordanix.v2.presentation.screen.state.RaffleScreenState
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class RaffleScreenViewModel @Inject constructor(
    private val getRafflesUseCase: GetRafflesUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val joinInRaffleUseCase: JoinInRaffleUseCase,
    private val getRaffleMembersUseCase: GetRaffleMembersUseCase,
    private val soundUseCase: SoundUseCase,
): ViewModel() {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects
     * `navigationEvent` is dropped rather than delivered later.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    /**
     * Always replaced through `copy`, and every write in this class runs on the main thread,
     * including those made from IO coroutines via `withContext(Dispatchers.Main)`.
     */
    var state by mutableStateOf(RaffleScreenState())
        private set

    /**
     * Parent of the two settings collectors launched at ON_START; cancelling it at ON_STOP cancels
     * both children.
     */
    private var dataCollecting: Job? = null

    /**
     * Parent of the polling loop, alive from ON_RESUME until ON_PAUSE.
     */
    private var updater: Job? = null

    fun onEvent(event: RaffleScreenEvent) {
        when(event) {
            is RaffleScreenEvent.LifecycleEvent -> {
                when(event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // Each emission, including the first, triggers a full reload, so
                                // the screen's initial raffle load comes from here rather than
                                // from a separate call.
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(
                                            currencyCode = it
                                        )
                                    }
                                    // `getRaffles` launches in `viewModelScope`, not inside this
                                    // job, so a request already started keeps running after
                                    // ON_STOP cancels `dataCollecting`.
                                    getRaffles()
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
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // Ends only through cancellation. The delay comes first, so after
                                // a resume at t = 0 the reloads happen at 30 s, 60 s and so on,
                                // never immediately.
                                while (true) {
                                    delay(30.seconds)
                                    getRaffles()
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
            is RaffleScreenEvent.JoinOnClick -> {
                // `event.index` must be a valid position in the current `raffles` list, or the
                // lookup throws.
                val clickedItem = state.raffles[event.index]
                // Only DAILY and WEEKLY raffles are joined directly; any other type opens the
                // referral share dialog instead of sending a request.
                if(listOf(RaffleType.DAILY, RaffleType.WEEKLY).contains(clickedItem.serverData.type)) {
                    // Only the clicked entry switches to LOADING. A successful join rebuilds the
                    // whole list with IDLE buttons, which ends the loading state; on failure only
                    // navigation happens.
                    val updatedRaffles = state.raffles.mapIndexed { index, raffle ->
                        if (index == event.index) {
                            raffle.copy(
                                buttonState = ButtonWithLoadingIndicatorState.LOADING,
                            )
                        } else {
                            raffle
                        }
                    }
                    state = state.copy(
                        raffles = updatedRaffles
                    )
                    joinInRaffle(clickedItem.serverData.type)
                } else {
                    state = state.copy(
                        refShareDialogState = true
                    )
                }
            }
            is RaffleScreenEvent.DismissMembersDialog -> {
                state = state.copy(
                    membersDialogState = false
                )
            }
            is RaffleScreenEvent.ShowMembersOnClick -> {
                // Clearing `members` first keeps the dialog from briefly showing the previous
                // raffle's members while the new list loads.
                state = state.copy(
                    membersDialogState = true,
                    members = null
                )
                getMembers(state.raffles[event.index].serverData.type)
            }
            is RaffleScreenEvent.DismissRefShareDialog -> {
                state = state.copy(
                    refShareDialogState = false
                )
            }
            is RaffleScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(
                        AppNavigationScreen.ProfileView(
                            profileId = event.profileId
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the raffle list with the global access token and replaces `raffles` and `keys` in
     * state. It can run concurrently from the settings collector and the polling loop, and
     * whichever response finishes last wins.
     */
    private fun getRaffles() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = getRafflesUseCase(
                    accessToken = AppState.accessToken
                )
                // Server data is combined with local display resources for its type. Every button
                // is reset to IDLE here, so any refresh also clears a LOADING button left by a
                // pending join.
                val rafflesState = res.raffles.map { raffle ->
                    val raffleRes = GetRaffleResUseCase(raffle.type)
                    RaffleClient(
                        serverData = raffle,
                        name = raffleRes.name,
                        description = raffleRes.description,
                        shape = raffleRes.shape,
                        color = raffleRes.color,
                        buttonState = ButtonWithLoadingIndicatorState.IDLE,
                        time = getTimeLeft(raffle.endTime)
                    )
                }
                // State and the global `AppState` keys are updated together on Main so both
                // reflect the same response.
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        raffles = rafflesState,
                        keys = res.keys
                    )
                    AppState.setKeys(res.keys)
                }
            } catch (e: Exception) {
                // Any exception reaches this point, including a date parse failure in
                // `getTimeLeft`, so one malformed end time sends the user to routing for the whole
                // list.
                withContext(Dispatchers.Main) {
                    _navigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    /**
     * Sends a join request for the given type. The response carries the full refreshed raffle list
     * and keys, which are mapped the same way as in `getRaffles`; the success sound plays just
     * before the state update.
     */
    private fun joinInRaffle(type: RaffleType) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = joinInRaffleUseCase(
                    accessToken = AppState.accessToken,
                    raffleType = type
                )
                val rafflesState = res.raffles.map { raffle ->
                    val raffleRes = GetRaffleResUseCase(raffle.type)
                    RaffleClient(
                        serverData = raffle,
                        name = raffleRes.name,
                        description = raffleRes.description,
                        shape = raffleRes.shape,
                        color = raffleRes.color,
                        buttonState = ButtonWithLoadingIndicatorState.IDLE,
                        time = getTimeLeft(raffle.endTime)
                    )
                }
                withContext(Dispatchers.Main) {
                    soundUseCase.playSuccess1Sound()
                    state = state.copy(
                        raffles = rafflesState,
                        keys = res.keys
                    )
                    AppState.setKeys(res.keys)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _navigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    /**
     * Loads the member list for one raffle type into `members`. No access token is passed, unlike
     * the other two requests.
     */
    private fun getMembers(type: RaffleType) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val membersRes = getRaffleMembersUseCase(
                    raffleType = type
                )
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        members = membersRes
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    _navigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    /**
     * Reads `endTime` as "yyyy-MM-dd'T'HH:mm" in the Moscow zone and returns the remaining time,
     * formatted by `AppState.formatDuration`. For example, an end time 90 minutes after the
     * current Moscow time yields 5,400,000 ms before formatting; an end time already past yields a
     * negative value, which is passed on unchanged.
     */
    private fun getTimeLeft(endTime: String): String {
        val timeZone = TimeZone.getTimeZone("Europe/Moscow")
        val currentMoscowTime = Calendar.getInstance(timeZone)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.Builder().setLanguage("ru").setRegion("RU").build())
        // The zone must be set on the formatter, or the wall-clock string would be read in the
        // device's default zone and shift the result by the offset difference.
        dateFormat.timeZone = timeZone
        val endTimeDate = dateFormat.parse(endTime)
        val endTimeMoscowTime = Calendar.getInstance(timeZone)
        endTimeMoscowTime.time = endTimeDate
        // Both values are absolute epoch milliseconds, so the zone affects only how `endTime` is
        // parsed, not this subtraction.
        val timeInMillis = endTimeMoscowTime.timeInMillis - currentMoscowTime.timeInMillis
        return AppState.formatDuration(timeInMillis, false)
    }
}
