/*
 * Runs the Today feed screen by turning each TodayScreenEvent from the UI into a state change, a
 * navigation event or a network call through the injected use cases. Lifecycle events start and
 * stop two job trees: ON_START and ON_STOP own dataCollecting, which polls the daily top and
 * moderation count and follows the currency code and hint flags. ON_RESUME and ON_PAUSE own
 * updater, which reloads a post after its comments were opened and refreshes the feed on a timer.
 * The paged feed comes from posts, while overridePosts holds newer copies of single posts keyed by
 * id. refreshPosts clears those copies and emits refreshEvent.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.DeleteOGPostUseCase
import app.dordanix.v2.domain.use_case.GetDailyTopUseCase
import app.dordanix.v2.domain.use_case.GetOGPagingPostsUseCase
import app.dordanix.v2.domain.use_case.GetOneOGPostUseCase
import app.dordanix.v2.domain.use_case.GetPostsForModerationUseCase
import app.dordanix.v2.domain.use_case.LikeOGPostUseCase
import app.dordanix.v2.domain.use_case.ReportOGPostUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.TodayScreenEvent
import app.dordanix.v2.presentation.screen.state.TodayScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

@HiltViewModel
class TodayScreenViewModel @Inject constructor(
    private val getDailyTopUseCase: GetDailyTopUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val getPostsForModerationUseCase: GetPostsForModerationUseCase,
    private val likeOGPostUseCase: LikeOGPostUseCase,
    getOGPagingPostsUseCase: GetOGPagingPostsUseCase,
    private val reportOGPostUseCase: ReportOGPostUseCase,
    private val deleteOGPostUseCase: DeleteOGPostUseCase,
    private val getOneOGPostUseCase: GetOneOGPostUseCase,
    private val soundUseCase: SoundUseCase
) : ViewModel() {
    /**
     * Each change replaces the whole value with copy(). Coroutines running on Dispatchers.IO
     * switch to Main before most of these writes.
     */
    var state by mutableStateOf(TodayScreenState())
        private set

    /**
     * Lives from ON_START to ON_STOP. Cancelling it also cancels the child launches inside it,
     * which stops their endless loops and flow collections.
     */
    private var dataCollecting: Job? = null
    /**
     * Lives from ON_RESUME to ON_PAUSE, with the same parent and child cancellation as
     * dataCollecting.
     */
    private var updater: Job? = null

    /**
     * Built once when the ViewModel is created, with the AppState.accessToken value of that
     * moment. cachedIn keeps the loaded pages in viewModelScope, so a new collector does not
     * reload them.
     */
    val posts = getOGPagingPostsUseCase(AppState.accessToken)
        .cachedIn(viewModelScope)

    /**
     * Written by ReportPostOnClick and read by reportPost. It is 0 until the first report starts.
     */
    private var postIdToReport = 0

    /**
     * Has no replay and no buffer. emit waits for the current collectors, and an event sent while
     * nothing collects is dropped.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    /**
     * Likes and single-post reloads add or replace entries here. refreshPosts empties the map.
     */
    private val _overridePosts = MutableStateFlow<Map<Int, OGPost>>(mapOf())
    val overridePosts: StateFlow<Map<Int, OGPost>> = _overridePosts.asStateFlow()

    private val _refreshEvent = MutableSharedFlow<Unit>()
    val refreshEvent = _refreshEvent.asSharedFlow()

    /**
     * Stays -1 until the UI reports its scroll position. The timed refresh only runs while this is
     * 0.
     */
    private var firstVisibleItemIndex = -1

    /**
     * Set to false on the first pass of the refresh loop and never reset, so only the first
     * ON_RESUME gets the extra wait.
     */
    private var firstPostLoading = true

    /**
     * Set when comments are opened. The next ON_RESUME reloads that post and clears the value.
     */
    private var lastPostToNavigate: Int? = null

    @Suppress("OPT_IN_USAGE")
    fun onEvent(event: TodayScreenEvent) {
        when (event) {
            is TodayScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            // DailyTop and the moderation queue, every 10 seconds
                            launch {
                                // getDailyTop and getPostsForModeration each launch their own
                                // coroutine in viewModelScope. The loop therefore does not wait
                                // for the requests, and a request already in flight outlives
                                // ON_STOP.
                                while (true) {
                                    getDailyTop()
                                    getPostsForModeration()
                                    delay(10.seconds)
                                }
                            }

                            // Currency code
                            launch {
                                // Collected on IO and written to state on Main.
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(currencyCode = it)
                                    }
                                }
                            }

                            // Hint
                            launch {
                                // The hint shows while the stored flag is false. collectLatest
                                // drops an unfinished update when a newer value arrives.
                                dataStoreUseCase.isOrangeGramHintShowed()
                                    .collectLatest {
                                        withContext(Dispatchers.Main) {
                                            state = state.copy(hintState = !it)
                                        }
                                    }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // Chat permissions
                            launch {
                                // A chatPermission of 0 skips the moderation count.
                                // getPostsForModeration checks the same condition again.
                                if (AppState.chatPermission != 0) {
                                    launch {
                                        getPostsForModeration()
                                    }
                                }
                            }

                            // Post opened in comments
                            launch {
                                // Reloads the post whose comments were opened, so the list shows
                                // its current data after returning. The field is cleared as soon
                                // as the reload is launched, not when it finishes.
                                lastPostToNavigate?.let {
                                    updateOnePost(it)
                                    lastPostToNavigate = null
                                }
                            }

                            // Refresh the posts every 10 seconds while the list is at its top;
                            // the first pass waits 10 seconds more.
                            launch {
                                while (true) {
                                    // Worked timing: on the first resume the checks come at 10 s,
                                    // 20 s, 30 s and so on. On a later resume the first check is
                                    // immediate, then at 10 s, 20 s and so on.
                                    if (firstPostLoading) {
                                        firstPostLoading = false
                                        delay(10.seconds)
                                    }
                                    // A value of 0 means the first list item is visible. When the
                                    // user has scrolled down, no refresh happens.
                                    if (firstVisibleItemIndex == 0) {
                                        refreshPosts()
                                    }
                                    delay(10.seconds)
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Stops the refresh loop. Setting it to null lets the next ON_RESUME start
                        // a new one.
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Stops the polling loop and both DataStore collections.
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> {}
                }
            }

            is TodayScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.ProfileView(event.profileId))
                }
            }

            is TodayScreenEvent.ModerationOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.OGModeration)
                }
            }

            is TodayScreenEvent.CreatePostOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(AppNavigationScreen.OGPostEditor)
                }
            }

            is TodayScreenEvent.LikePostOnClick -> likePost(event.post)

            is TodayScreenEvent.ImageInPostOnClick -> {
                // Opens the image viewer with the tapped post as its content.
                state = state.copy(
                    imageViewerState = true,
                    imageViewerContent = event.post
                )
            }

            is TodayScreenEvent.CommentsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Set before navigating, so the ON_RESUME that follows the return from
                    // comments reloads this post.
                    lastPostToNavigate = event.post.id
                    // Prefers the override copy, so the comments screen receives likes changed
                    // here. The post is passed as a JSON string in the navigation argument.
                    val post = overridePosts.first()[event.post.id] ?: event.post
                    _navigationEvent.emit(
                        AppNavigationScreen.OGCommentsScreen(Json.encodeToString(OGPost.serializer(), post))
                    )
                }
            }

            is TodayScreenEvent.DismissReportDialog -> dismissReportDialog()

            is TodayScreenEvent.ReportDialogConfirmOnClick -> reportPost()

            is TodayScreenEvent.ReportDialogTextOnChange -> {
                // Input whose trimmed length is above 512 is ignored and the old text stays. The
                // untrimmed text is stored. The button turns on only for trimmed lengths 21 to
                // 512; for example, "  abc " trims to 3, so it is stored and the button stays off.
                val trimmed = event.newVal.trim()
                if (trimmed.length <= 512) {
                    state = state.copy(
                        reportDialogText = event.newVal,
                        reportDialogButtonState = trimmed.length > 20
                    )
                }
            }

            is TodayScreenEvent.ReportPostOnClick -> {
                postIdToReport = event.postId
                // Remembers the target post and opens the dialog. The text and button state are
                // left as they are until the dialog is dismissed.
                state = state.copy(reportDialogState = true)
            }

            is TodayScreenEvent.DeletePostOnClick -> deletePost(event.postId)

            is TodayScreenEvent.HintConfirmOnClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The hint state itself changes through the isOrangeGramHintShowed flow
                    // collected since ON_START.
                    dataStoreUseCase.saveOrangeGramHintView()
                }
            }

            is TodayScreenEvent.ScrollStateOnChange -> {
                firstVisibleItemIndex = event.firstVisibleItem
            }

            is TodayScreenEvent.CloseImageViewerOnClick -> {
                state = state.copy(imageViewerState = false)
            }
        }
    }

    private fun getDailyTop() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Amounts arrive as plain numbers and are shown in the user's currency
                val res = getDailyTopUseCase().map { dailyTop ->
                    dailyTop.copy(
                        text = AppState.formatCash(
                            state.currencyCode,
                            dailyTop.text.toDouble()
                        )
                    )
                }
                withContext(Dispatchers.Main) { state = state.copy(dailyTop = res) }
            } catch (e: Exception) {
                // On failure the app routes again. A daily top that was loaded earlier stays in
                // state.
                withContext(Dispatchers.Main) { _navigationEvent.emit(AppNavigationScreen.Routing()) }
            }
        }
    }

    /**
     * Stores only the size of the moderation list. A failed request leaves the previous count
     * unchanged.
     */
    private fun getPostsForModeration() {
        if (AppState.chatPermission == 0) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = getPostsForModerationUseCase(AppState.accessToken)
                withContext(Dispatchers.Main) { state = state.copy(postsForModerationCount = res.size) }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Skips the request for a post that is already liked. On success it stores a copy with likes
     * raised by one, for example 4 becomes 5, and with isLiked set to true.
     */
    private fun likePost(post: OGPost) {
        if (post.isLiked) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                likeOGPostUseCase(AppState.accessToken, post.id)
                withContext(Dispatchers.Main) {
                    soundUseCase.playLikeSound()
                    _overridePosts.value = _overridePosts.value +
                        (post.id to post.copy(likes = post.likes + 1, isLiked = true))
                }
            } catch (e: KtorHttpException) {
                // A 406 response gets its own toast, and other HTTP codes share a second one.
                // Exceptions that are not KtorHttpException are silently ignored.
                if (e.code == 406) {
                    AppState.showToast(
                        R.drawable.fail_ic,
                        R.string.elsavel_s245
                    )
                } else {
                    AppState.showToast(
                        R.drawable.fail_ic,
                        R.string.pavloffme_962
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun dismissReportDialog() {
        // When the dialog is already closed, `else return` exits before any assignment. Otherwise
        // the text is cleared and the button turned off.
        state = if (state.reportDialogState) {
            state.copy(
                reportDialogState = false, reportDialogText = "",
                reportDialogButtonState = false
            )
        } else return
    }

    /**
     * On success it shows a toast and then calls refreshPosts, which drops the overrides and
     * signals a list reload. On failure it shows only a toast.
     */
    private fun deletePost(postId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteOGPostUseCase(AppState.accessToken, postId)
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_967
                )
                refreshPosts()
            } catch (e: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_968
                )
            }
        }
    }

    private fun reportPost() {
        // Turns the button off while the request runs. The reason is read from state when the
        // coroutine runs, and it is sent trimmed.
        state = state.copy(reportDialogButtonState = false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reportOGPostUseCase(
                    accessToken = AppState.accessToken,
                    postId = postIdToReport,
                    reason = state.reportDialogText.trim()
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.elsavel_s422
                )
            } catch (e: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_966
                )
            }

            // The dialog is closed and reset after both success and failure.
            dismissReportDialog()
        }
    }

    /**
     * Adds or replaces the override for one post with the server's copy. Failures are ignored, and
     * any earlier override stays.
     */
    private fun updateOnePost(postId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = getOneOGPostUseCase(
                    accessToken = AppState.accessToken,
                    postId = postId
                )
                withContext(Dispatchers.Main) {
                    _overridePosts.value = _overridePosts.value + (postId to res)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears the overrides first so that older copies do not hide the reloaded pages, then signals
     * the UI. If no one is collecting, the signal is dropped.
     */
    private fun refreshPosts() {
        viewModelScope.launch(Dispatchers.Main) {
            _overridePosts.value = emptyMap()
            _refreshEvent.emit(Unit)
        }
    }
}
