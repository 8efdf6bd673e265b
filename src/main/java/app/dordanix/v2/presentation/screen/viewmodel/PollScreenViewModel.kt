/*
 * Backs the poll screen: it reads the poll id from the navigation route, loads the poll once on
 * ON_CREATE, records one selected option per question and submits the answers. State is a single
 * Compose state value that is replaced through copy, and background calls switch to Main before
 * they write it. Sending sets isCompleted, which locks selections; if the submission fails,
 * isCompleted is cleared so the user can change answers and send again.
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

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.ApplyPollUseCase
import app.dordanix.v2.domain.use_case.GetPollUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.PollScreenEvent
import app.dordanix.v2.presentation.screen.state.PollScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PollScreenViewModel @Inject constructor(
    private val getPollUseCase: GetPollUseCase,
    private val applyPollUseCase: ApplyPollUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Taken from the typed Poll route; both loading and submitting use this id.
     */
    val pollId = savedStateHandle.toRoute<AppNavigationScreen.Poll>().pollId

    var state by mutableStateOf(PollScreenState())
        private set

    fun onEvent(event: PollScreenEvent) {
        when (event) {
            is PollScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // A non-null title means the poll is already loaded, so a repeated
                        // ON_CREATE does not fetch it again.
                        if (state.title == null) {
                            getPoll()
                        }
                    }
                    else -> Unit
                }
            }
            is PollScreenEvent.OptionOnClick -> {
                // Selections are ignored once the poll is sent; questionIndex must be within the
                // questions list or the assignment throws.
                if (!state.isCompleted) {
                    val questions = state.questions.toMutableList()
                    questions[event.questionIndex] =
                        questions[event.questionIndex].copy(selectedOptionId = event.optionId)
                    state = state.copy(
                        questions = questions
                    )
                }
            }
            // isCompleted is set before the request starts, so option clicks made during the send
            // are ignored.
            PollScreenEvent.SendOnClick -> {
                state = state.copy(
                    isCompleted = true
                )
                applyPoll()
            }
        }
    }

    // Loads the poll; on failure waits and retries until it succeeds.
    private fun getPoll() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val poll = getPollUseCase(
                    pollId = pollId,
                    accessToken = AppState.accessToken
                )
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        title = poll.title,
                        questions = poll.questions
                    )
                }
            } catch (e: Exception) {
                delay(1.5.seconds)
                // Each retry launches a new coroutine after the 1.5 s pause; retries stop when the
                // scope is cancelled, because delay then throws.
                getPoll()
            }
        }
    }

    private fun applyPoll() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                applyPollUseCase(
                    pollId = pollId,
                    accessToken = AppState.accessToken,
                    answers = state.questions.associate { it.id to it.selectedOptionId!! }
                )
            } catch (e: Exception) {
                // Shows a failure toast, then clears isCompleted so the answers can be edited and
                // sent again.
                AppState.showToast(R.drawable.fail_ic, R.string.pavloffme_943)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        isCompleted = false
                    )
                }
            }
        }
    }
}
