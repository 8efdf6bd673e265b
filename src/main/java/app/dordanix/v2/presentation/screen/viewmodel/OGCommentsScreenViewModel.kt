/*
 * Backs a comments screen for one post. It takes the post from the navigation route, either as a
 * serialized post or as an id to fetch, and pages the comments keyed on that post id. UI events
 * become network calls run on the IO dispatcher. Results return on the main thread as Compose
 * state or as one-shot events through shared flows, which the screen collects for list refresh,
 * back navigation and opening profiles. ON_CREATE must come before like or send, since both read
 * the post and post id through non-null assertions; ON_RESUME and ON_PAUSE start and stop a
 * polling loop.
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
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.use_case.DeleteOGCommentUseCase
import app.dordanix.v2.domain.use_case.GetOneOGPostUseCase
import app.dordanix.v2.domain.use_case.GetPagingOGCommentsUseCase
import app.dordanix.v2.domain.use_case.LikeOGPostUseCase
import app.dordanix.v2.domain.use_case.ReportOGCommentUseCase
import app.dordanix.v2.domain.use_case.SendOGCommentUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OGCommentsScreenEvent
import app.dordanix.v2.presentation.screen.state.OGCommentsScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.serialization.json.Json

@HiltViewModel
class OGCommentsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val likeOGPostUseCase: LikeOGPostUseCase,
    getPagingOGCommentsUseCase: GetPagingOGCommentsUseCase,
    private val sendOGCommentUseCase: SendOGCommentUseCase,
    private val deleteOGCommentUseCase: DeleteOGCommentUseCase,
    private val reportOGCommentUseCase: ReportOGCommentUseCase,
    private val soundUseCase: SoundUseCase,
    private val getOneOGPostUseCase: GetOneOGPostUseCase
) : ViewModel() {
    /**
     * Compose-observable state that only this class writes; writes made from background coroutines
     * first switch to the main dispatcher.
     */
    var state by mutableStateOf(OGCommentsScreenState())
    private set
    private val route = savedStateHandle.toRoute<AppNavigationScreen.OGCommentsScreen>()
    /**
     * Stays null until ON_CREATE sets it, and comments skips null, so no paging starts before the
     * post id is known.
     */
    private val postIdFlow = MutableStateFlow<Int?>(null)
    /**
     * flatMapLatest drops the previous paging stream if the id changes, and cachedIn keeps loaded
     * pages in the view model scope so a screen that collects again reuses them instead of
     * reloading.
     */
    val comments: Flow<PagingData<Message>> = postIdFlow
        .filterNotNull()
        .flatMapLatest { postId ->
            getPagingOGCommentsUseCase(AppState.accessToken, postId)
        }
        .cachedIn(viewModelScope)
    /**
     * Default MutableSharedFlow with no replay: an event emitted while no collector is active is
     * dropped, and with collectors present emit suspends until they receive it.
     */
    private val _commentsRefreshEvent = MutableSharedFlow<Unit>()
    val commentsRefreshEvent = _commentsRefreshEvent.asSharedFlow()
    private val _backEvent = MutableSharedFlow<Unit>()
    val backEvent = _backEvent.asSharedFlow()
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent = _navigationEvent.asSharedFlow()
    /**
     * Index of the first visible list item, fed by OnListStateUpdate; the poller refreshes only
     * while it is below 3.
     */
    private var firstIndex = 0
    /**
     * The polling job, set on ON_RESUME and cleared on ON_PAUSE.
     */
    private var updater: Job? = null
    fun onEvent(event: OGCommentsScreenEvent) {
        when (event) {
            is OGCommentsScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // route.post carries the whole post as JSON, so the header shows without a
                        // fetch; otherwise route.postId must be set or the non-null assertion
                        // throws.
                        if (route.post != null) {
                            val post = Json.decodeFromString<OGPost>(route.post!!)
                            state = state.copy(post = post)
                            postIdFlow.value = post.id
                        } else {
                            // getPost fills in the post asynchronously, while the id is set at
                            // once so comments start loading alongside it.
                            getPost(route.postId!!)
                            postIdFlow.value = route.postId
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Poll for new comments every 5 seconds while the list is scrolled near the top
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                // With firstIndex 0, 1 or 2 a refresh is emitted; at 3 or more the
                                // loop still wakes every 5 seconds but emits nothing, so the list
                                // is not refreshed while the user reads further down.
                                if (firstIndex < 3) {
                                    withContext(Dispatchers.Main) {
                                        _commentsRefreshEvent.emit(Unit)
                                    }
                                }
                                // delay is a suspension point where cancellation from ON_PAUSE
                                // ends the loop.
                                delay(5.seconds)
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        updater?.cancel()
                        updater = null
                    }

                    else -> Unit
                }
            }

            is OGCommentsScreenEvent.LikeOnClick -> {
                // Only an unliked post sends a like; likePost marks the post liked only after the
                // server call succeeds.
                if (!state.post!!.isLiked) {
                    likePost()
                }
            }

            is OGCommentsScreenEvent.OnListStateUpdate -> {
                firstIndex = event.firstIndex
            }

            is OGCommentsScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.ProfileView(event.userId))
                }
            }

            is OGCommentsScreenEvent.TextOnChange -> {
                // Input longer than 512 characters is rejected whole rather than truncated, so an
                // over-long paste leaves the text unchanged.
                if (event.newVal.length <= 512) {
                    state = state.copy(text = event.newVal)
                }
            }

            is OGCommentsScreenEvent.SendOnClick -> {
                // The check runs on the trimmed text, so "   " (length 3, trimmed 0) is not sent;
                // the reply target's id goes along if one is set, and replyTo stays set after
                // sending.
                if (state.text.trim().length in 1..512) {
                    sendComment(state.text.trim(), state.replyTo?.id)
                    // The field is cleared at once, without waiting for the send result; a failed
                    // send puts the text back.
                    state = state.copy(text = "")
                }
            }

            is OGCommentsScreenEvent.DeleteOnClick -> {
                deleteComment(event.commentId)
            }

            is OGCommentsScreenEvent.ReportOnClick -> {
                reportComment(event.commentId)
            }

            is OGCommentsScreenEvent.CancelReplyOnClick -> {
                state = state.copy(replyTo = null)
            }

            is OGCommentsScreenEvent.Reply -> {
                state = state.copy(replyTo = event.message)
            }
        }
    }

    /**
     * Bumps the like count locally instead of refetching the post, e.g. 10 becomes 11 once the
     * call returns without throwing.
     */
    private fun likePost() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                likeOGPostUseCase(AppState.accessToken, state.post!!.id)
                withContext(Dispatchers.Main) {
                    soundUseCase.playLikeSound()
                    state = state.copy(
                        post = state.post!!.copy(
                            isLiked = true,
                            likes = state.post!!.likes + 1
                        )
                    )
                }
            } catch (e: KtorHttpException) {
                // HTTP 406 gets its own failure toast and other HTTP errors a generic one, while
                // non-HTTP exceptions end the coroutine with no message.
                if (e.code == 406) {
                    AppState.showToast(R.drawable.fail_ic, R.string.elsavel_s245)
                } else {
                    AppState.showToast(R.drawable.fail_ic, R.string.pavloffme_962)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * On success the screen is told to refresh so the new comment appears.
     */
    private fun sendComment(text: String, replyTo: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postIdFlow.value is non-null only after ON_CREATE has run.
                sendOGCommentUseCase(AppState.accessToken, postIdFlow.value!!, text, replyTo)
                withContext(Dispatchers.Main) {
                    _commentsRefreshEvent.emit(Unit)
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    // Put the unsent text back so it is not lost, unless the user typed again.
                    if (state.text.isEmpty()) {
                        state = state.copy(text = text)
                    }
                }
            }
        }
    }

    /**
     * On success the list refreshes; a failure leaves the list unchanged and shows nothing.
     */
    private fun deleteComment(commentId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteOGCommentUseCase(AppState.accessToken, commentId)
                withContext(Dispatchers.Main) {
                    _commentsRefreshEvent.emit(Unit)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Only a success toast is shown; the list is not refreshed, and failures are silent.
     */
    private fun reportComment(commentId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reportOGCommentUseCase(AppState.accessToken, commentId)
                withContext(Dispatchers.Main) {
                    AppState.showToast(R.drawable.success_ic, R.string.elsavel_s422)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Used only when the route carries an id without a post; if loading fails, the screen is sent
     * back instead of showing a comments list with no header.
     */
    private fun getPost(postId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val post = getOneOGPostUseCase(AppState.accessToken, postId)
                withContext(Dispatchers.Main) {
                    state = state.copy(post = post)
                }
            } catch (_: Exception) {
                // The back event is emitted from a new main-dispatcher coroutine in
                // viewModelScope.
                viewModelScope.launch(Dispatchers.Main) {
                    _backEvent.emit(Unit)
                }
            }
        }
    }
}
