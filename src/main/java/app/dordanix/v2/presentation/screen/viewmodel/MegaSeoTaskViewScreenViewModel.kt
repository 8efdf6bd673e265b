/*
 * Runs one task screen: it loads the task named by the navigation route, keeps the currency code
 * current while the screen is started, confirms the app install on each resume and uploads a
 * review image the user picks. The screen sends every event to onEvent, and lifecycle events set
 * the order. ON_CREATE fetches the task and fills packageId, which completeInstall needs before it
 * does anything. ON_START and ON_STOP start and cancel the currency collection. Network calls run
 * on the IO dispatcher and every state write switches to Main, and the screen is closed by
 * emitting on onBackEvent.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.MegaSeoState
import app.dordanix.v2.domain.model.appStoreLink
import app.dordanix.v2.domain.use_case.CompleteInstallMegaSeoTaskUseCase
import app.dordanix.v2.domain.use_case.CompleteReviewMegaSeoTaskUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetMegaSeoTaskUseCase
import app.dordanix.v2.domain.use_case.PackageUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MegaSeoTaskViewScreenEvent
import app.dordanix.v2.presentation.screen.state.MegaSeoTaskViewScreenState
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
class MegaSeoTaskViewScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getMegaSeoTaskUseCase: GetMegaSeoTaskUseCase,
    private val packageUseCase: PackageUseCase,
    private val completeInstallMegaSeoTaskUseCase: CompleteInstallMegaSeoTaskUseCase,
    private val completeReviewMegaSeoTaskUseCase: CompleteReviewMegaSeoTaskUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Only taskId comes from the route at construction; every other field stays at its default
     * until getTask or the currency flow fills it.
     */
    var state by mutableStateOf(
        MegaSeoTaskViewScreenState(
            taskId = savedStateHandle.toRoute<AppNavigationScreen.MegaSeoTaskView>().taskId,
        )
    )
        private set

    /**
     * With default settings this flow has no replay and no buffer, so an emit with no active
     * collector returns at once and the event is lost; the screen must be collecting for a back
     * event to act.
     */
    private val _onBackEvent = MutableSharedFlow<Unit>()
    val onBackEvent: SharedFlow<Unit> = _onBackEvent.asSharedFlow()

    /**
     * Holds the currency collector between ON_START and ON_STOP, and is null while the screen is
     * stopped.
     */
    private var dataCollecting: Job? = null

    fun onEvent(event: MegaSeoTaskViewScreenEvent) {
        when (event) {
            is MegaSeoTaskViewScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        getTask()
                    }

                    Lifecycle.Event.ON_START -> {
                        // ON_STOP cancels and clears the previous job, so a normal start and stop
                        // cycle keeps a single collector running.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
                                withContext(Dispatchers.Main) {
                                    state = state.copy(
                                        currencyCode = currencyCode
                                    )
                                }
                            }
                        }
                    }

                    // Coming back from the store after installing lands here, so the install check
                    // runs without any extra user action.
                    Lifecycle.Event.ON_RESUME -> {
                        completeInstall()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> {}
                }
            }

            is MegaSeoTaskViewScreenEvent.OpenAppStoreOnClick -> {
                // A null activity is ignored. If appStoreLink has no entry for state.appStore, an
                // empty string is passed on, and the completion callback does nothing.
                event.activity?.let { activity ->
                    activity.openLinkSafe(
                        linkToOpen = appStoreLink[state.appStore].orEmpty(),
                    ) { }
                }
            }

            is MegaSeoTaskViewScreenEvent.PickReviewImage -> {
                // A null uri, such as when the picker is closed without a choice, leaves the state
                // unchanged.
                event.uri?.let { uri ->
                    completeReview(uri)
                }
            }

            is MegaSeoTaskViewScreenEvent.ConfirmBackDialogOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _onBackEvent.emit(Unit)
                }
            }

            is MegaSeoTaskViewScreenEvent.DismissBackDialog -> {
                state = state.copy(
                    backDialogState = false,
                )
            }

            MegaSeoTaskViewScreenEvent.OnBackPressed -> {
                // The screen closes without a dialog only when the install is confirmed and either
                // the review is done or the task has no review keywords. For example,
                // installStatus true with reviewKeywords null closes it, while installStatus true,
                // non-null keywords and reviewStatus false shows the dialog.
                if (
                    state.installStatus &&
                    (state.reviewStatus || state.reviewKeywords == null)
                ) {
                    viewModelScope.launch(Dispatchers.Main) {
                        _onBackEvent.emit(Unit)
                    }
                } else {
                    state = state.copy(
                        backDialogState = true,
                    )
                }
            }
        }
    }

    /**
     * Runs a single fetch. Any exception, including a null MegaSeoState.token, sends the screen
     * back instead of showing partial data.
     */
    private fun getTask() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getMegaSeoTaskUseCase.invoke(
                    token = MegaSeoState.token!!,
                    taskId = state.taskId
                )

                withContext(Dispatchers.Main) {
                    state = state.copy(
                        pic = response.pic,
                        searchKeywords = response.keywords.search,
                        reviewKeywords = response.keywords.review,
                        appStore = response.appStore,
                        packageId = response.appId
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    _onBackEvent.emit(Unit)
                }
            }
        }
    }

    /**
     * Does nothing until getTask has set a non-empty packageId, the package is installed on the
     * device and the install is not yet confirmed. A resume that arrives before the task loads is
     * skipped, and the check runs again on the next resume.
     */
    private fun completeInstall() {
        viewModelScope.launch(Dispatchers.IO) {
            if (
                state.packageId.isNotEmpty() &&
                packageUseCase.isAppInstalled(state.packageId) &&
                !state.installStatus
            ) {
                try {
                    completeInstallMegaSeoTaskUseCase.invoke(
                        token = MegaSeoState.token!!,
                        taskId = state.taskId,
                        st = packageUseCase.getST(state.taskId)
                    )


                    // The success toast is shown before installStatus is set, so a confirmed
                    // install is always announced.
                    AppState.showToast(
                        picRes = R.drawable.success_ic,
                        textRes = R.string.pavloffme_918,
                    )

                    withContext(Dispatchers.Main) {
                        state = state.copy(
                            installStatus = true,
                        )
                    }
                } catch (_: Exception) {
                    AppState.showToast(
                        picRes = R.drawable.fail_ic,
                        textRes = R.string.pavloffme_446,
                    )
                    // Retry after a short pause until the install is confirmed
                    delay(3.seconds)
                    // The new call checks its guard again, so retrying stops once the install is
                    // confirmed or the package is no longer installed. It runs in viewModelScope,
                    // so it ends when the ViewModel is cleared.
                    completeInstall()
                }
            }
        }
    }

    /**
     * Uploads the picked image once and never retries. On failure it only shows a toast that stays
     * longer, and reviewStatus stays false, so the user can pick another image.
     */
    private fun completeReview(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                completeReviewMegaSeoTaskUseCase.invoke(
                    token = MegaSeoState.token!!,
                    taskId = state.taskId,
                    image = uri,
                )

                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.pavloffme_919,
                )

                withContext(Dispatchers.Main) {
                    state = state.copy(
                        reviewStatus = true,
                    )
                }
            } catch (_: Exception) {
                AppState.showToast(
                    picRes = R.drawable.fail_ic,
                    textRes = R.string.pavloffme_920,
                    delayTime = 4.seconds,
                )
            }
        }
    }
}
