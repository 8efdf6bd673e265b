/*
 * Drives an earning screen that lists reservable tasks and lets the user reserve one. The screen
 * forwards lifecycle and click events to onEvent, which starts or cancels two background jobs: one
 * tracks the stored currency code, the other polls the task list. Reserving is a two-step flow
 * where a task click opens a confirm dialog and confirmation sends the reserve request with the
 * remembered task id. Results reach the UI through the Compose-observable state, toasts, and a
 * one-shot navigation flow.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.MegaSeoState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetMegaSeoTasksUseCase
import app.dordanix.v2.domain.use_case.PackageUseCase
import app.dordanix.v2.domain.use_case.ReserveMegaSeoTaskUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MegaSeoEarningScreenEvent
import app.dordanix.v2.presentation.screen.state.MegaSeoEarningScreenState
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
class MegaSeoEarningScreenViewModel @Inject constructor(
    private val getMegaSeoTasksUseCase: GetMegaSeoTasksUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val reserveMegaSeoTaskUseCase: ReserveMegaSeoTaskUseCase,
    private val packageUseCase: PackageUseCase
) : ViewModel() {

    /**
     * Only replaced on the main thread (background work switches with withContext first), so
     * Compose always reads it from the UI thread.
     */
    var state by mutableStateOf(MegaSeoEarningScreenState())
        private set

    /**
     * With no replay or buffer, emit suspends until subscribers receive the value, and an emission
     * with no active collector is dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    private val _backEvent = MutableSharedFlow<Unit>()
    val backEvent: SharedFlow<Unit> = _backEvent.asSharedFlow()

    private var dataCollecting: Job? = null
    private var updater: Job? = null

    /**
     * Written by ReserveTaskOnClick and read later by reserveTask, so ConfirmReserveOnClick relies
     * on a prior task click; before any click it stays 0.
     */
    private var selectedTaskId = 0

    fun onEvent(event: MegaSeoEarningScreenEvent) {
        when (event) {
            is MegaSeoEarningScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // Runs from ON_START until ON_STOP, so the currency updates only while the
                        // screen is visible.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            dataStoreUseCase.getCurrencyCode().collect { code ->
                                withContext(Dispatchers.Main) {
                                    state = state.copy(currencyCode = code)
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh the task list every 7 seconds while resumed
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                // getTasks launches its own coroutine and returns at once, so each
                                // fetch runs beside this loop. Cancelling updater stops new polls
                                // but not a fetch already in flight.
                                getTasks()
                                delay(7.seconds)
                            }
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // Pairs with ON_RESUME so polling stops while paused; clearing the
                        // reference keeps a later pause from cancelling a finished job.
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
            is MegaSeoEarningScreenEvent.ReserveTaskOnClick -> {
                selectedTaskId = event.taskId
                state = state.copy(reserveConfirmDialogState = true)
            }
            is MegaSeoEarningScreenEvent.DismissReserveConfirmDialog -> {
                state = state.copy(reserveConfirmDialogState = false)
            }
            is MegaSeoEarningScreenEvent.ConfirmReserveOnClick -> {
                // The dialog is closed before the request starts, so a second confirm cannot come
                // from the same dialog.
                state = state.copy(reserveConfirmDialogState = false)
                reserveTask()
            }

            is MegaSeoEarningScreenEvent.OpenMegaSeoNet -> {
                // With no activity attached, nothing is opened, and the empty callback ignores
                // open failures.
                event.activity?.let {
                    it.openLinkSafe("https://megaseo.net") { }
                }
            }
        }
    }


    private fun getTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null token throws here; the catch below absorbs it, so state keeps the
                // previous task list.
                val response = getMegaSeoTasksUseCase(MegaSeoState.token!!)
                // Hides tasks whose package is already installed: of three tasks with one
                // installed, two are shown.
                val tasks = response.tasks.filter { task ->
                    !packageUseCase.isAppInstalled(task.packageId)
                }
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        tasks = tasks
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun reserveTask() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reserveMegaSeoTaskUseCase(MegaSeoState.token!!, selectedTaskId)
                // A success toast is shown before navigation is emitted.
                AppState.showToast(R.drawable.success_ic, R.string.pavloffme_911)
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.MegaSeoTaskView(selectedTaskId)
                    )
                }
            } catch (e: Exception) {
                // Any failure from the request or a null token ends here; the dialog is already
                // closed and no navigation follows.
                AppState.showToast(R.drawable.fail_ic, R.string.pavloffme_910)
            }
        }
    }

}
