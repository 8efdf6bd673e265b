/*
 * Drives the season screen from the lifecycle events passed to onEvent: creation loads the season
 * once, and the resumed period polls the quest list, which stops on pause. Each fetch runs on the
 * IO dispatcher, then writes a copied state on Main, so season and quest results update separate
 * fields. Any exception during a fetch emits a Routing navigation event.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetSeasonQuestsUseCase
import app.dordanix.v2.domain.use_case.GetSeasonUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.SeasonScreenEvent
import app.dordanix.v2.presentation.screen.state.SeasonScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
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
class SeasonScreenViewModel @Inject constructor(
    private val getSeasonUseCase: GetSeasonUseCase,
    private val getSeasonQuestsUseCase: GetSeasonQuestsUseCase,
) : ViewModel() {
    /**
     * Backed by Compose state, so composables reading state recompose whenever a fetch replaces
     * it.
     */
    private val stateHolder: MutableState<SeasonScreenState> = mutableStateOf(SeasonScreenState())
    /**
     * The running quest poll, or null while the screen is not resumed.
     */
    private var updater: Job? = null

    /**
     * With no replay or buffer, emit waits for active collectors and is dropped when none are
     * collecting.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    var state: SeasonScreenState get() = stateHolder.value; private set(value) {
        stateHolder.value = value
    }

    fun onEvent(event: SeasonScreenEvent) {
        when (event) {
            is SeasonScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> getSeason()
                    Lifecycle.Event.ON_START -> {}
                    // Poll the quests every 10 seconds while the screen is resumed
                    Lifecycle.Event.ON_RESUME -> updater = viewModelScope.launch(Dispatchers.IO) {
                        while (true) {
                            // getQuests starts its own coroutine in viewModelScope, so cancelling
                            // updater stops further polls but not a request already in flight.
                            getQuests()
                            delay(10.seconds)
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> { updater?.cancel().also { updater = null } }
                    Lifecycle.Event.ON_STOP -> {}
                    Lifecycle.Event.ON_DESTROY -> { }
                    else -> {}
                }
            }
        }
    }

    private fun getSeason() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getSeasonUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    // Copying keeps the quests field, so a poll that finished first is not lost.
                    state = state.copy(
                        wall = response.wall,
                        rewards = response.rewards,
                        stars = response.stars,
                        text = response.text
                    )
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { _navigationEvent.emit(AppNavigationScreen.Routing()) } }
        }
    }

    private fun getQuests()  {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val quests = getSeasonQuestsUseCase(AppState.accessToken)
                // Only quests changes here, so the season fields from getSeason survive each poll.
                withContext(Dispatchers.Main) { state = state.copy(quests = quests) }
            } catch (e: Exception) { withContext(Dispatchers.Main) { _navigationEvent.emit(AppNavigationScreen.Routing()) } }
        }
    }
}
