/*
 * Drives the premium purchase screen for either an account pass or a clan premium, picked by the
 * sub-type in the navigation route. Lifecycle events arrive through onEvent: ON_CREATE fills the
 * title, logo, feature list and priced plans, ON_START begins collecting the currency code, and
 * ON_RESUME starts a 10-second poll of the remaining days that ON_PAUSE cancels. A purchase goes
 * BuyOnClick (open dialog), then DordaNixPayDialogConfirm (button LOADING, buy call on IO), then
 * the success or failure handler. Those handlers only act while the button is still LOADING, so a
 * dismiss during the request wins.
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
import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.domain.model.PremiumFeature
import app.dordanix.v2.domain.use_case.BuyClanPremiumUseCase
import app.dordanix.v2.domain.use_case.BuyPremiumPassUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetClanPremiumDaysUseCase
import app.dordanix.v2.domain.use_case.GetPremiumPassDaysUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.PremiumSubType
import app.dordanix.v2.presentation.screen.state.PremiumPassScreenEvent
import app.dordanix.v2.presentation.screen.state.PremiumPassScreenState
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class PremiumPassScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val buyPremiumPassUseCase: BuyPremiumPassUseCase,
    private val getClanPremiumDaysUseCase: GetClanPremiumDaysUseCase,
    private val buyClanPremiumUseCase: BuyClanPremiumUseCase,
    private val soundUseCase: SoundUseCase,
    private val getPremiumPassDaysUseCase: GetPremiumPassDaysUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once from the route, so one instance serves a single sub-type for its whole life and
     * every branch below switches on it.
     */
    val type = savedStateHandle.toRoute<AppNavigationScreen.PremiumPass>().subType
    var state: PremiumPassScreenState by mutableStateOf(PremiumPassScreenState())
        private set
    /**
     * Clan plans keyed by days. mapOf keeps insertion order, which matters because confirm turns
     * the dialog's index back into a key with keys.toList(); index 1 gives 90 days at 10000.0.
     */
    private val clanPremiumPrices = mapOf(
        30 to 4500.0,
        90 to 10000.0,
        9999 to 54000.0
    )
    /**
     * Currency collection job, started on ON_START and cancelled on ON_STOP.
     */
    private var dataCollecting: Job? = null
    /**
     * Polling job for the days counter, started on ON_RESUME and cancelled on ON_PAUSE.
     */
    private var updater: Job? = null

    fun onEvent(event: PremiumPassScreenEvent) {
        when (event) {
            is PremiumPassScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        when (type) {
                            PremiumSubType.ACCOUNT -> {
                                state = state.copy(
                                    title = R.string.pavloffme_premium_pass,
                                    logo = R.drawable.premium_star,
                                    features = listOf(
                                        PremiumFeature(
                                            pic = R.drawable.lightning_stand,
                                            title = R.string.pavloffme_835,
                                            text = R.string.pavloffme_836
                                        ),
                                        PremiumFeature(
                                            pic = R.drawable.stars_outlined,
                                            title = R.string.pavloffme_837,
                                            text = R.string.pavloffme_838
                                        ),
                                        PremiumFeature(
                                            pic = R.drawable.new_mail_outlined,
                                            title = R.string.pavloffme_839,
                                            text = R.string.pavloffme_840
                                        )
                                    ),
                                    dordanixPayDialogPlans = AppState.premiumPlans.map {
                                        // Plans are listed in map iteration order, the same order
                                        // confirm indexes into. Key 9999 shows as "∞"; every other
                                        // key is formatted by AppState.formatDays.
                                        DordaNixPayPlan(
                                            name = if (it.key == 9999) "∞" else AppState.formatDays(
                                                it.key
                                            ), price = it.value
                                        )
                                    },
                                    premiumDays = AppState.premiumDays.value
                                )
                            }

                            // Clan starts with premiumDays 0 and shows the real value only after
                            // the first poll returns.
                            PremiumSubType.CLAN -> {
                                state = state.copy(
                                    title = R.string.pavloffme_clan_premium,
                                    logo = R.drawable.clan_premium,
                                    features = listOf(
                                        PremiumFeature(
                                            pic = R.drawable.nature_outlined,
                                            title = R.string.pavloffme_902,
                                            text = R.string.pavloffme_903
                                        ),
                                        PremiumFeature(
                                            pic = R.drawable.stars_outlined,
                                            title = R.string.pavloffme_900,
                                            text = R.string.pavloffme_901
                                        ),
                                    ),
                                    dordanixPayDialogPlans = clanPremiumPrices.map {
                                        DordaNixPayPlan(
                                            name = if (it.key == 9999) "∞" else AppState.formatDays(
                                                it.key
                                            ), price = it.value
                                        )
                                    },
                                    premiumDays = 0
                                )
                            }
                        }
                    }

                    Lifecycle.Event.ON_START -> {
                        // Each emitted currency code is written on Main, the same thread every
                        // other state update here uses.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            dataStoreUseCase.getCurrencyCode().collect {
                                withContext(Dispatchers.Main) {
                                    state = state.copy(currencyCode = it)
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // Loops until the job is cancelled; delay is the cancellation point.
                            // Each refresh helper launches its own coroutine, so the loop fires a
                            // request and waits 10 seconds without waiting for the reply.
                            while (true) {
                                when (type) {
                                    PremiumSubType.ACCOUNT -> {
                                        getPremiumPassDays()
                                    }

                                    PremiumSubType.CLAN -> {
                                        getClanPremiumDays()
                                    }
                                }
                                delay(10.seconds)
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Stops polling while the screen is not in the foreground; ON_RESUME
                        // starts a fresh loop.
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

            is PremiumPassScreenEvent.DordaNixPayDialogConfirm -> {
                // LOADING is set before the purchase starts, and both result handlers check for it
                // before they change anything.
                state =
                    state.copy(dordanixPayDialogButtonState = ButtonWithLoadingIndicatorState.LOADING)
                when (type) {
                    PremiumSubType.ACCOUNT -> {
                        // Maps the dialog row back to a day count through the same map order used
                        // to build the rows. The index must be below the plan count, or
                        // toList()[index] throws here, outside any try.
                        buyPremiumPass(AppState.premiumPlans.keys.toList()[event.index])
                    }

                    PremiumSubType.CLAN -> {
                        buyClanPremium(clanPremiumPrices.keys.toList()[event.index])
                    }
                }
            }

            is PremiumPassScreenEvent.BuyOnClick -> {
                // Only opens the dialog; nothing is bought until confirm.
                state = state.copy(dordanixPayDialogState = true)
            }

            is PremiumPassScreenEvent.DismissDordaNixPayDialogState -> {
                // Sets the button to IDLE, so a purchase still in flight finds no LOADING state
                // and leaves the dialog closed.
                clearDordaNixPayDialogState()
            }
        }
    }

    /**
     * Resets both flags together, so the next opening of the dialog starts from IDLE.
     */
    private fun clearDordaNixPayDialogState() {
        state = state.copy(
            dordanixPayDialogState = false,
            dordanixPayDialogButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    /**
     * Any exception from the use case, including one thrown on a failed request, is routed to the
     * failure handler and leaves the dialog open.
     */
    private fun buyPremiumPass(days: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                buyPremiumPassUseCase.invoke(
                    accessToken = AppState.accessToken,
                    days = days
                )
                // Suspends through the success handler's one-second pause, so the days refresh
                // below runs only after the dialog has closed.
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
                // Refreshes the counter right after a purchase instead of waiting up to 10 seconds
                // for the next poll.
                getPremiumPassDays()
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }

    /**
     * Same flow as buyPremiumPass but through the clan use case, and the refresh afterwards reads
     * clan days.
     */
    private fun buyClanPremium(days: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                buyClanPremiumUseCase.invoke(
                    accessToken = AppState.accessToken,
                    days = days
                )
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
                getClanPremiumDays()
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }

    /**
     * Acts only if the button is still LOADING. If the user dismissed the dialog mid-request, no
     * sound plays and the dialog stays closed. Otherwise it shows SUCCESS, plays the sound, waits
     * one second so the state is visible, then closes and resets the dialog.
     */
    private suspend fun dordaNixPaySuccess() {
        withContext(Dispatchers.Main) {
            if (state.dordanixPayDialogButtonState == ButtonWithLoadingIndicatorState.LOADING) {
                state =
                    state.copy(dordanixPayDialogButtonState = ButtonWithLoadingIndicatorState.SUCCESS)
                soundUseCase.playSuccess2Sound()
                delay(1.seconds)
                clearDordaNixPayDialogState()
            }
        }
    }

    /**
     * Leaves the dialog open with FAILED so the user sees the result; the same LOADING check makes
     * a late failure after dismissal a no-op.
     */
    private suspend fun dordaNixPayFailed() {
        withContext(Dispatchers.Main) {
            if (state.dordanixPayDialogButtonState == ButtonWithLoadingIndicatorState.LOADING) {
                state =
                    state.copy(dordanixPayDialogButtonState = ButtonWithLoadingIndicatorState.FAILED)
            }
        }
    }

    /**
     * Also pushes the value into AppState.setPremiumPassDays, the shared source that ON_CREATE
     * reads from AppState.premiumDays. Errors are swallowed, so the shown value stays as it was
     * until a later poll succeeds.
     */
    private fun getPremiumPassDays() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getPremiumPassDaysUseCase.invoke(AppState.accessToken)
                AppState.setPremiumPassDays(response)
                withContext(Dispatchers.Main) {
                    state = state.copy(premiumDays = response)
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Unlike the account path, the result is kept only in this screen's state and nothing is
     * written to AppState; failures are ignored the same way.
     */
    private fun getClanPremiumDays() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getClanPremiumDaysUseCase.invoke(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(premiumDays = response)
                }
            } catch (_: Exception) {

            }
        }
    }
}
