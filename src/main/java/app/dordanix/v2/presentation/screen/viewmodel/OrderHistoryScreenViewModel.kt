/*
 * Drives an order-history screen by turning screen events into copies of one Compose state object
 * and into one-shot navigation and scroll events. getStartOrders loads page 0 and replaces the
 * list. getOwnOrders appends the page at the current index. The scroll handler and both loaders
 * share index, isLoading and maxLoaded, so a new page is asked for only when none is in flight and
 * no empty page has come back. Repeating a withdrawal opens a dialog, sends the chosen order,
 * records the outcome and reloads the first page.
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
import app.dordanix.v2.domain.use_case.GetOwnOrdersUseCase
import app.dordanix.v2.domain.use_case.RepeatWithdrawalOrderUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenState
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class OrderHistoryScreenViewModel @Inject constructor(
    private val getOwnOrdersUseCase: GetOwnOrdersUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val soundUseCase: SoundUseCase,
    private val repeatWithdrawalOrderUseCase: RepeatWithdrawalOrderUseCase
): ViewModel() {

    /**
     * Each change assigns a new copy, so Compose readers see every update; only this class can
     * assign it.
     */
    var state by mutableStateOf(OrderHistoryScreenState())
        private set

    /**
     * With no replay or buffer, emit waits for active collectors, and a value emitted while nobody
     * collects is lost.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    private val _scrollToTopEvent = MutableSharedFlow<Unit>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()
    val scrollToTopEvent: SharedFlow<Unit> = _scrollToTopEvent.asSharedFlow()

    private var dataCollecting: Job? = null
    /**
     * Zero-based page number sent to the use case; getStartOrders resets it to 0 and each
     * scroll-triggered load adds 1.
     */
    private var index = 0
    /**
     * True while a page request runs; it blocks further scroll-triggered loads.
     */
    private var isLoading = false
    /**
     * Set when a page comes back empty; only getStartOrders clears it.
     */
    private var maxLoaded = false

    fun onEvent(event: OrderHistoryScreenEvent) {
        when(event) {
            is OrderHistoryScreenEvent.LifecycleEvent -> {
                when(event.event) {
                    Lifecycle.Event.ON_START -> {
                        // Collects the currency code on the IO dispatcher and writes each emitted
                        // value into state.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    state = state.copy(currencyCode = it)
                                }
                            }
                        }
                        // The first page is requested alongside the currency collection, without
                        // waiting for it.
                        getStartOrders()
                    }
                    else -> {}
                }
            }
            is OrderHistoryScreenEvent.OnRefresh -> {
                state = state.copy(
                    isRefreshing = true
                )
                // isRefreshing stays true until a load succeeds, since only the success path sets
                // it back to false.
                soundUseCase.playPullToUpdateSound()
                getStartOrders()
            }
            is OrderHistoryScreenEvent.OnListStateUpdate -> {
                val check =
                    state.orders != null
                if (check) {
                    // Load the next page when the list is scrolled close to its end
                    if (
                        (event.lastIndex >= (state.orders!!.size-5))
                        && !isLoading
                        && !maxLoaded
                        ) {
                        // With 20 orders held, a last visible index of 15 or more triggers a load;
                        // index is raised first so getOwnOrders asks for the next page.
                        index++
                        getOwnOrders()
                    }
                }
            }
            is OrderHistoryScreenEvent.RepeatTransaction -> {
                // This only opens the dialog and remembers the order; nothing is sent until
                // ConfirmRepeatDialog.
                state = state.copy(
                    repeatDialogState = true,
                    selectedToRepeat = event.order
                )
            }
            is OrderHistoryScreenEvent.DismissRepeatDialog -> {
                // Resetting repeatState to IDLE keeps the previous outcome from showing when the
                // dialog opens again.
                state = state.copy(
                    repeatDialogState = false,
                    selectedToRepeat = null,
                    repeatState = OrderInDialogStatus.IDLE
                )
            }
            is OrderHistoryScreenEvent.ConfirmRepeatDialog -> {
                soundUseCase.playSuccess1Sound()
                // makeWithdrawalRepeat reads selectedToRepeat with !!, so confirming requires an
                // order chosen through RepeatTransaction.
                makeWithdrawalRepeat()
            }
        }
    }

    /**
     * isLoading is set before the launch, so a second scroll event arriving meanwhile cannot start
     * a parallel request for the same page.
     */
    private fun getOwnOrders() {
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val orders =
                    getOwnOrdersUseCase.invoke(
                        accessToken = AppState.accessToken,
                        index = index
                    )
                isLoading = false
                // An empty page stops further paging; appending it leaves the list unchanged.
                if (orders.isEmpty()) {
                    maxLoaded = true
                }
                withContext(Dispatchers.Main) {
                    val oldOrders =
                        state.orders
                    // With 20 orders held and 20 returned, the list becomes 40, old orders first.
                    val newOrders =
                        (oldOrders ?: emptyList()) + orders
                    state = state.copy(
                        isRefreshing = false,
                        orders = newOrders
                    )
                }
            } catch (e: Exception) {
                // On failure the list stays unchanged and index steps back, so clearing the flag
                // lets a later scroll ask for the same page again.
                index--
                isLoading = false
            }
        }
    }
    /**
     * Used on start, on pull to refresh and after a repeat; it resets all paging flags before
     * requesting page 0.
     */
    private fun getStartOrders() {
        index = 0
        isLoading = true
        maxLoaded = false
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val orders =
                    getOwnOrdersUseCase.invoke(
                        accessToken = AppState.accessToken,
                        index = 0
                    )
                isLoading = false
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        isRefreshing = false,
                        orders = orders
                    )
                    // Emitted after the new list is set, so the scroll lands on the top of the
                    // fresh first page.
                    _scrollToTopEvent.emit(Unit)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // A failed first load sends the user to the Routing screen instead of showing
                    // an error.
                    _appNavigationEvent.emit(AppNavigationScreen.Routing())
                }
            }
        }
    }
    /**
     * The use case's Boolean result picks both the dialog status and the string resource shown
     * with it.
     */
    private fun makeWithdrawalRepeat() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    repeatWithdrawalOrderUseCase.invoke(
                        accessToken = AppState.accessToken,
                        orderId = state.selectedToRepeat!!.id
                    )
                withContext(Dispatchers.Main) {
                    if (result) {
                        // The second success sound plays only when the repeat returns true; the
                        // first played on confirm.
                        soundUseCase.playSuccess2Sound()
                    }
                    state = state.copy(
                        repeatState = if (result) OrderInDialogStatus.SUCCESS else OrderInDialogStatus.FAILED,
                        errorResId = if (result) R.string.pavloffme_807 else R.string.pavloffme_518
                    )
                }
                // The list is fetched again from page 0 whether the repeat succeeded or not.
                getStartOrders()
            } catch (e: Exception) {
                // Any failure, an HTTP error or one of the network, marks the dialog as FAILED.
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        repeatState = OrderInDialogStatus.FAILED,
                        errorResId = R.string.pavloffme_518
                    )
                }
                getStartOrders()
            }
        }
    }
}
