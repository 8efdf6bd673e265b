/*
 * Drives the order (withdrawal) screen. It keeps withdrawal methods and balance text in one
 * Compose-observable state and sends navigation targets through a shared flow. Screen lifecycle
 * events start and stop two kinds of coroutine work. One is a group of data-store and balance
 * observers that run between ON_START and ON_STOP. The other is a polling loop that refetches
 * methods, which starts on ON_RESUME. A successful fetch stores the new balance in AppState, and
 * the balance observer then recomputes the displayed amounts.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.logic.DordaNixApplication
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetWithdrawalMethodsUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderScreenEvent
import app.dordanix.v2.presentation.screen.state.OrderScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OrderScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getWithdrawalMethodsUseCase: GetWithdrawalMethodsUseCase,
    private val soundUseCase: SoundUseCase
): ViewModel() {

    /**
     * Polling job started on ON_RESUME; it is cancelled and replaced on each resume so that only
     * one loop runs.
     */
    private var updater: Job? = null
    /**
     * Parent job of the three observers, so cancelling it on ON_STOP stops all of them together.
     */
    private var dataCollecting: Job? = null

    /**
     * Replaced only with copy() on the main thread, because the observers work on Dispatchers.IO
     * and switch to Main before writing.
     */
    var state by mutableStateOf(OrderScreenState())
        private set

    /**
     * Has no replay or buffer, so emit suspends until the current collectors take each target, and
     * a target emitted while nothing collects is dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    fun onEvent(event: OrderScreenEvent) {
        when (event) {
            is OrderScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        getMethods()
                    }
                    Lifecycle.Event.ON_START -> {
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {// observe on currency code
                                dataStoreUseCase.getCurrencyCode().collect { code ->
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(
                                            currencyCode = code
                                        )
                                    }
                                }
                            }
                            // Every balance emission reads the currency code again with first(),
                            // so the amount is converted with whatever code is stored at that
                            // moment.
                            launch {// observe on balance
                                AppState.balance.collect {
                                    updateBalanceInfo(dataStoreUseCase.getCurrencyCode().first())
                                }
                            }
                            // HideRulesOnClick writes the flag this flow reads, so the rules panel
                            // hides through this observer rather than through a direct state
                            // change.
                            launch {// observe on hint
                                dataStoreUseCase.isWithdrawalHintHided().collect { hided ->
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(
                                            rulesVisibility = !hided
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }
                    // Once started, the loop refetches every 7 seconds. It keeps running through
                    // ON_PAUSE and is stopped only by the else branch below.
                    Lifecycle.Event.ON_RESUME -> {
                        updater?.cancel()
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                delay(7.seconds)
                                getMethods()
                            }
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // nothing
                    }
                    else -> {
                        updater?.cancel()
                        updater = null
                    }
                }
            }
            is OrderScreenEvent.OnRefresh -> {
                // Only a successful fetch in getMethods clears isRefreshing. A failed fetch
                // navigates away instead.
                state = state.copy(isRefreshing = true)

                soundUseCase.playPullToUpdateSound()

                getMethods()
            }
            is OrderScreenEvent.WithdrawalMethodOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // The method with id dordanix_vpn goes to its purchase screen. A method that
                    // needs KYC while KYC is not passed goes to the KYC screen. Every other method
                    // goes to the withdrawal screen, which gets the method as a string plus the
                    // tasks flag.
                    when (event.method.id) {
                        "dordanix_vpn" -> {
                            _appNavigationEvent.emit(
                                AppNavigationScreen.BuyDordaNixVpn
                            )
                        }
                        else -> {
                            if (event.method.needKyc && !state.kycPassed) {
                                _appNavigationEvent.emit(
                                    AppNavigationScreen.Kyc
                                )
                            } else {
                                _appNavigationEvent.emit(
                                    AppNavigationScreen.Withdrawal(
                                        method = AppNavigationScreen.Withdrawal.toString(
                                            data = event.method
                                        ),
                                        needTasks = state.needToCompleteTasks
                                    )
                                )
                            }
                        }
                    }

                }
            }
            is OrderScreenEvent.BalanceOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.CurrencySettings
                    )
                }
            }
            is OrderScreenEvent.HideRulesOnClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    dataStoreUseCase.saveWithdrawalHintView()
                }
            }
        }
    }

    /**
     * Each call starts its own coroutine. Calls from ON_CREATE, the poll and refresh can overlap,
     * and the last one to finish sets the list.
     */
    private fun getMethods() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getWithdrawalMethodsUseCase(
                    accessToken = AppState.accessToken
                )

                withContext(Dispatchers.Main) {
                    // Setting the balance emits on AppState.balance, which the balance observer
                    // turns into updateBalanceInfo while the observers run.
                    AppState.setBalance(response.balance)

                    state = state.copy(
                        methods = if (!DordaNixApplication.isRuStoreVersion() && AppState.accountStatus) {
                            response.methods
                        } else {
                            response.methods.filter { it.id != "dordanix_vpn" }
                        },
                        isRefreshing = false,
                        needToCompleteTasks = response.needToCompleteTasks,
                        kycPassed = response.kycPassed
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.Routing()
                    )
                }
            }
        }
    }

    /**
     * Recomputes the balance texts from AppState.balance. A null code means no currency was
     * chosen.
     */
    private suspend fun updateBalanceInfo(currencyCode: String?) = withContext(Dispatchers.Main) {
        state = if (currencyCode != null) {
            // The displayed balance is the raw balance divided by the chosen currency's value, so
            // a balance of 300 with a currency value of 100 shows 3. The raw balance also appears
            // in parentheses after the same symbol used as the fallback below. The !! throws if
            // the code is missing from AppState.currencies, and Currency.getInstance throws for a
            // code it does not know.
            state.copy(
                inOrangeBalanceEnabled = true,
                orangeBalanceText = "(\uD83C\uDF4A ${
                    AppState.formatCash(
                        cash = AppState.balance.value
                    )
                })",
                currencySymbol = Currency.getInstance(currencyCode).getSymbol(Locale.getDefault()),
                balanceText = AppState.formatCash(
                    cash = AppState.balance.value / AppState.currencies.find { it.code == currencyCode }!!.value
                )
            )
        } else {
            // orangeBalanceText keeps its previous value here, but it is hidden because
            // inOrangeBalanceEnabled is false.
            state.copy(
                inOrangeBalanceEnabled = false,
                currencySymbol = "\uD83C\uDF4A",
                balanceText = AppState.formatCash(
                    cash = AppState.balance.value
                )
            )
        }
    }
}
