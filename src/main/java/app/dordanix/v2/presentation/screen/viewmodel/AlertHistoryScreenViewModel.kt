/*
 * Holds the Compose state for a paged list of alerts and turns screen events into state changes or
 * navigation requests. The first page is requested when the lifecycle reaches ON_CREATE, and
 * further pages are requested when scroll updates show the list is near its end. The index,
 * isLoading and maxLoaded fields gate paging between those triggers. Navigation targets are sent
 * once through a shared flow that the screen collects.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetAlertHistoryUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class AlertHistoryScreenViewModel @Inject constructor(
    private val getAlertHistoryUseCase: GetAlertHistoryUseCase
) :
    ViewModel() {

    /**
     * The state is replaced with copies rather than mutated, so Compose sees each new value; only
     * this class can assign it.
     */
    var state by mutableStateOf(AlertHistoryScreenState())
        private set
    /**
     * Page number passed to the use case; it starts at zero and rises by one before each
     * scroll-triggered load.
     */
    private var index: Int = 0
    /**
     * Set before the coroutine starts, so a second scroll update arriving during a request cannot
     * launch an overlapping load.
     */
    private var isLoading: Boolean = false
    /**
     * Once set by an empty page it is never cleared, so paging stops for the life of this
     * ViewModel.
     */
    private var maxLoaded: Boolean = false

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val _appNavigationEvent: MutableSharedFlow<AppNavigationScreen> =
        MutableSharedFlow()

    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    fun onEvent(event: AlertHistoryScreenEvent) {
        when (event) {
            is AlertHistoryScreenEvent.LifecycleEvent -> {
                // Other lifecycle events are ignored, so only creation triggers the initial load.
                if (event.event == Lifecycle.Event.ON_CREATE) {
                    getHistory()
                }
            }

            is AlertHistoryScreenEvent.DismissRefShareDialog -> {
                state = state.copy(refShareDialogState = false)
            }

            is AlertHistoryScreenEvent.ShareRefLinkOnClick -> {
                state = state.copy(refShareDialogState = true)
            }

            is AlertHistoryScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.ProfileView(event.profileId.toInt())
                    )
                }
            }

            is AlertHistoryScreenEvent.ClanOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {

                    _appNavigationEvent.emit(
                        AppNavigationScreen.ClanNavigation(
                            event.clanId
                        )
                    )
                }
            }

            is AlertHistoryScreenEvent.OGCommentsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {

                    _appNavigationEvent.emit(
                        AppNavigationScreen.OGCommentsScreen(postId = event.postId)
                    )
                }
            }

            is AlertHistoryScreenEvent.OnListStateUpdate -> {
                // Load the next page once the list is scrolled near its end
                if (state.alerts.isNotEmpty() && !isLoading && !maxLoaded) {
                    // For example, with 20 alerts loaded, a last visible index of 15 or more
                    // requests the next page.
                    if (event.lastIndex >= state.alerts.size - 5) {
                        index++
                        getHistory()
                    }
                }
            }
        }
    }

    private fun getHistory() {
        isLoading = true
        // The network call runs on the IO dispatcher, and the state update below is switched back
        // to Main.
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val historyResponse =
                    getAlertHistoryUseCase(AppState.accessToken, index)

                // An empty page marks the end of the data, and the empty result is still appended
                // below without changing the list.
                if (historyResponse.isEmpty()) {
                    maxLoaded = true
                }
                withContext(Dispatchers.Main) {
                    // Each page is appended to the existing alerts, so the loaded pages accumulate
                    // in one list.
                    state = state.copy(alerts = state.alerts + historyResponse)
                }

            } catch (e: Exception) {
                // Step back so that the failed page is requested again on the next scroll update.
                if (index > 0) index--
            }
            // This line runs after both success and a caught failure, so paging is allowed again
            // either way.
            isLoading = false
        }
    }
}
