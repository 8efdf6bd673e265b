/*
 * Drives a profile-view screen: one Compose-observed state object, seeded with the profile id from
 * the navigation route, is replaced through copy() on every change. onEvent is the single entry
 * point, where lifecycle events start and stop a periodic profile reload and a currency-code
 * collection, click events open dialogs, and confirm events launch coroutines that call use cases
 * with AppState.accessToken and write results back on Main. One payment dialog serves gifts,
 * premium pass, like and clan invite: opening it sets dordaNixPayType and the plan rows, confirm
 * dispatches on that type, and the success and failure helpers act only while the button is
 * LOADING. Navigation requests leave through a shared flow.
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
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetGiftsUseCase
import app.dordanix.v2.domain.use_case.GetProfileUseCase
import app.dordanix.v2.domain.use_case.SendClanInviteUseCase
import app.dordanix.v2.domain.use_case.SendGiftUseCase
import app.dordanix.v2.domain.use_case.SendLikeUseCase
import app.dordanix.v2.domain.use_case.SendPremiumPassUseCase
import app.dordanix.v2.domain.use_case.SendReportUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.domain.use_case.SubscribeToProfileUseCase
import app.dordanix.v2.domain.use_case.TransferUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.screen.state.ProfileViewCommonInfoScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileViewCommonInfoScreenState
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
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

/**
 * Hilt supplies every use case; savedStateHandle is not stored and is read only once, to take the
 * route argument for the initial state.
 */
@HiltViewModel
class ProfileViewCommonInfoScreenViewModel @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val subscribeToProfileUseCase: SubscribeToProfileUseCase,
    private val getGiftsUseCase: GetGiftsUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val sendGiftUseCase: SendGiftUseCase,
    private val soundUseCase: SoundUseCase,
    private val sendLikeUseCase: SendLikeUseCase,
    private val sendPremiumPassUseCase: SendPremiumPassUseCase,
    private val sendReportUseCase: SendReportUseCase,
    private val transferUseCase: TransferUseCase,
    private val sendClanInviteUseCase: SendClanInviteUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so emit waits for
     * current collectors and a value emitted while nobody collects is dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    /**
     * Compose recomposes on each reassignment, which is why every update builds a whole new copy;
     * the private setter keeps all writes inside this class.
     */
    var state by mutableStateOf(
        ProfileViewCommonInfoScreenState(
            profileId = savedStateHandle.toRoute<AppNavigationScreen.ProfileView>().profileId
        )
    )
        private set

    /**
     * Holds one of "gifts", "premium_pass", "like" or "clan_invite" once a payment dialog has
     * opened; before that it is empty and matches no branch on confirm. clearDordaNixPayState does
     * not reset it or selectedGiftIndex.
     */
    private var dordaNixPayType = ""
    private var selectedGiftIndex = 0
    /**
     * Each job is kept so the paired lifecycle event (STOP for dataCollecting, PAUSE for updater)
     * can cancel it.
     */
    private var dataCollecting: Job? = null
    private var updater: Job? = null

    fun onEvent(event: ProfileViewCommonInfoScreenEvent) {
        when (event) {
            is ProfileViewCommonInfoScreenEvent.LifecycleEvent -> when (event.event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Refresh the profile every 10 seconds while the screen is resumed
                    updater = viewModelScope.launch(Dispatchers.IO) {
                        // The loop ends only by cancellation, which delay observes. getProfile
                        // launches its own coroutine and returns at once, so the 10 seconds count
                        // from each launch, and a request already started is not cancelled with
                        // updater.
                        while (true) {
                            getProfile()
                            delay(10.seconds)
                        }
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Null marks that no reload loop is running; ON_RESUME assigns a fresh job
                    // either way.
                    updater?.cancel()
                    updater = null
                }

                Lifecycle.Event.ON_START -> {
                    // The collector is a child of the job stored in dataCollecting, so cancelling
                    // that job on ON_STOP also ends the collection.
                    dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                        launch {
                            // Writes each emitted currency code on Main until ON_STOP cancels the
                            // collection.
                            dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
                                withContext(Dispatchers.Main) {
                                    state = state.copy(currencyCode = currencyCode)
                                }
                            }
                        }
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    dataCollecting?.cancel()
                    dataCollecting = null
                }

                else -> {}
            }

            is ProfileViewCommonInfoScreenEvent.SubscribeToProfile -> {
                subscribe()
            }

            is ProfileViewCommonInfoScreenEvent.ErrorDialogDismiss -> {
                state = state.copy(
                    errorDialogState = false
                )
            }

            is ProfileViewCommonInfoScreenEvent.GiftDialogDismiss -> {
                state = state.copy(
                    giftDialogState = false
                )
            }

            is ProfileViewCommonInfoScreenEvent.GiftOnClick -> {
                state = state.copy(
                    giftDialogState = true
                )
                // The dialog opens at once with whatever gifts are already in state; the list is
                // replaced when the load finishes.
                getGifts()
            }

            is ProfileViewCommonInfoScreenEvent.DordaNixPayConfirm -> {
                state = state.copy(
                    dordaNixPayButtonState = ButtonWithLoadingIndicatorState.LOADING
                )
                // The dialog's open path sets dordaNixPayType, and the same confirm event is routed
                // by it. The button was set to LOADING just above so that dordaNixPaySuccess and
                // dordaNixPayFailed accept the result.
                when (dordaNixPayType) {
                    "gifts" -> {
                        // The index was stored by SelectGift when this dialog opened.
                        sendGift(selectedGiftIndex)
                    }

                    "premium_pass" -> {
                        // Index into the keys of premiumPlans, in the same order
                        // PremiumPassOnClick used to build dordaNixPayPlans, so the chosen plan row
                        // maps to its day count.
                        sendPremiumPass(
                            AppState.premiumPlans.keys.map { it.toInt() }[event.index]
                        )
                    }

                    "like" -> {
                        sendLike()
                    }

                    "clan_invite" -> {
                        sendClanInvite()
                    }
                }
            }

            is ProfileViewCommonInfoScreenEvent.DordaNixPayDialogDismiss -> {
                state = state.copy(
                    dordaNixPayDialogState = false
                )
                // Resetting the button to IDLE here means a request still in flight is ignored by
                // dordaNixPaySuccess and dordaNixPayFailed, since both require LOADING.
                clearDordaNixPayState()
            }

            is ProfileViewCommonInfoScreenEvent.SelectGift -> {
                // Kept for DordaNixPayConfirm, which sends the gift at this index.
                selectedGiftIndex = event.index
                // event.index must be inside state.gifts or the lookups below throw; the single
                // plan row has an empty name and the gift price as a Double.
                dordaNixPayType = "gifts"
                state = state.copy(
                    dordaNixPayDialogState = true,
                    dordaNixPayPic = state.gifts[event.index].pic,
                    dordaNixPayTitle = R.string.pavloffme_STICKER,
                    dordaNixPayDescription = R.string.pavloffme_819,
                    dordaNixPayPlans = listOf(
                        DordaNixPayPlan("", state.gifts[event.index].price.toDouble())
                    )
                )
            }

            is ProfileViewCommonInfoScreenEvent.PremiumPassOnClick -> {
                dordaNixPayType = "premium_pass"
                state = state.copy(
                    dordaNixPayDialogState = true,
                    dordaNixPayPic = R.drawable.premium_star,
                    dordaNixPayTitle = R.string.pavloffme_premium_pass,
                    dordaNixPayDescription = R.string.pavloffme_820,
                    dordaNixPayPlans = AppState.premiumPlans.map {
                        // Keys are parsed with toInt, so a key "30" becomes a row named
                        // formatDays(30) and the key "9999" is shown as "∞"; a non-numeric key
                        // throws NumberFormatException.
                        DordaNixPayPlan(
                            name = if (it.key.toInt() == 9999) "∞"
                            else AppState.formatDays(it.key.toInt()),
                            price = it.value.toDouble()
                        )
                    },
                )
            }

            is ProfileViewCommonInfoScreenEvent.LikeOnClick -> {
                // Like uses one fixed plan row named "1" priced 10.0.
                dordaNixPayType = "like"
                state = state.copy(
                    dordaNixPayDialogState = true,
                    dordaNixPayPic = R.drawable.favorite,
                    dordaNixPayTitle = R.string.pavloffme_LIKE,
                    dordaNixPayDescription = R.string.pavloffme_821,
                    dordaNixPayPlans = listOf(
                        DordaNixPayPlan("1", 10.0)
                    )
                )
            }

            is ProfileViewCommonInfoScreenEvent.ReportConfirm -> {
                // The button is disabled right after the send is launched so repeated taps send
                // nothing more; sendReport reads reportText from state inside its coroutine and
                // clears the dialog whether the send worked or threw.
                sendReport()
                state = state.copy(
                    reportDialogConfirmButtonEnabled = false
                )
            }

            is ProfileViewCommonInfoScreenEvent.ReportDialogDismiss -> {
                clearReportDialogState()
            }

            is ProfileViewCommonInfoScreenEvent.ReportOnChange -> {
                // Both checks use the trimmed length, but the untrimmed text is stored. For
                // example 25 trimmed characters are stored and enable confirm, 10 are stored and
                // leave the button as it was, and 520 are rejected so the field keeps its previous
                // text.
                if (event.newVal.trim().length < 500) {
                    state = state.copy(
                        reportText = event.newVal
                    )
                }
                if (event.newVal.trim().length in 20..500) {
                    state = state.copy(
                        reportDialogConfirmButtonEnabled = true
                    )
                }
            }

            is ProfileViewCommonInfoScreenEvent.ReportOnClick -> {
                state = state.copy(
                    reportDialogState = true
                )
            }

            is ProfileViewCommonInfoScreenEvent.TransferDialogDismiss -> {
                clearingTransferDialogState()
            }

            is ProfileViewCommonInfoScreenEvent.TransferSumChange -> {
                // An empty field is accepted and disables confirm; return leaves onEvent without
                // the numeric checks below.
                if (event.newVal.isEmpty()) {
                    state = state.copy(
                        transferDialogSum = "",
                        transferDialogButtonEnabled = false
                    )
                    return
                }
                // Text that is not an Int, or exceeds transferLimit, is ignored and the previous
                // sum stays. With a limit of 100, "150" and "1x" change nothing while "99" is
                // stored and enables confirm.
                val sum = event.newVal.toIntOrNull()
                if (sum == null || sum > state.transferLimit) return
                state = state.copy(
                    transferDialogSum = event.newVal,
                    transferDialogButtonEnabled = true
                )
            }

            is ProfileViewCommonInfoScreenEvent.TransferConfirm -> {
                // LOADING is set before the request starts so the dialog shows progress; transfer
                // sets SUCCESS or FAILED when it ends.
                state = state.copy(
                    transferStatus = OrderInDialogStatus.LOADING
                )
                transfer()
            }

            is ProfileViewCommonInfoScreenEvent.TransferOnClick -> {
                state = state.copy(
                    transferDialogState = true
                )
            }

            is ProfileViewCommonInfoScreenEvent.ClanInviteOnClick -> {
                dordaNixPayType = "clan_invite"
                state = state.copy(
                    dordaNixPayDialogState = true,
                    dordaNixPayPic = R.drawable.clan_ic,
                    dordaNixPayTitle = R.string.pavloffme_828,
                    dordaNixPayDescription = R.string.pavloffme_829,
                    dordaNixPayPlans = listOf(
                        DordaNixPayPlan("", 50.0)
                    )
                )
            }

            is ProfileViewCommonInfoScreenEvent.ClanOnClick -> {
                // Expects clanInfo to be loaded; if it is null, !! throws NullPointerException
                // inside this coroutine.
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.ClanNavigation(state.clanInfo!!.id))
                }
            }
        }
    }

    /**
     * Launches without a dispatcher, so viewModelScope's Main dispatcher runs it and callers never
     * wait for it. A failure from any caller, including the periodic reload, opens the error
     * dialog.
     */
    private fun getProfile() {
        viewModelScope.launch {
            try {
                val response = getProfileUseCase(
                    accessToken = AppState.accessToken,
                    profileId = state.profileId
                )
                withContext(Dispatchers.Main) {
                    // Copies only profile fields, so gifts and currencyCode keep their values.
                    state = state.copy(
                        name = response.name,
                        tag = response.tag,
                        pic = response.pic,
                        stickers = response.stickers,
                        isPremium = response.isPremium,
                        isOnline = response.isOnline,
                        subscribed = response.isSubscribed,
                        clanInfo = response.clanInfo,
                        refCount = response.refCount,
                        likesCount = response.likesCount,
                        refs = response.refs,
                        trophy = response.trophy,
                        canSendMoney = response.canSendMoney,
                        transferLimit = response.transferLimit,
                        title = response.title,
                        tgChannel = response.tgChannel,
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        errorDialogState = true
                    )
                }
            }
        }
    }

    /**
     * The use case returns a Boolean that is stored directly as subscribed; on true the profile is
     * reloaded for the fresh counts. An exception is swallowed and state stays as it was.
     */
    private fun subscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = subscribeToProfileUseCase(
                    accessToken = AppState.accessToken,
                    profileId = state.profileId
                )

                withContext(Dispatchers.Main) {
                    state = state.copy(subscribed = response)
                    if (response) getProfile()
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each failure waits and then calls getGifts again, which launches a new coroutine; this
     * repeats until a load succeeds or viewModelScope is cleared.
     */
    private fun getGifts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getGiftsUseCase(
                    accessToken = AppState.accessToken
                )

                withContext(Dispatchers.Main) {
                    state = state.copy(
                        gifts = response
                    )
                }

            } catch (e: Exception) {
                // Retry after a short pause
                delay(1.5.seconds)
                getGifts()
            }
        }
    }

    /**
     * sendGift, sendPremiumPass and sendLike share one shape: call the use case, start a profile
     * reload without waiting for it, then mark success; any exception from the use case marks
     * failure instead.
     */
    private fun sendGift(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sendGiftUseCase(
                    accessToken = AppState.accessToken,
                    profileId = state.profileId,
                    index = index
                )
                getProfile()
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }

    private fun sendPremiumPass(days: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sendPremiumPassUseCase(
                    accessToken = AppState.accessToken,
                    days = days,
                    profileId = state.profileId,
                )
                getProfile()
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }

    private fun sendLike() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sendLikeUseCase(
                    accessToken = AppState.accessToken,
                    profileId = state.profileId
                )
                getProfile()
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }

    private fun sendReport() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sendReportUseCase(
                    accessToken = AppState.accessToken,
                    reportedProfileId = state.profileId,
                    message = state.reportText
                )
            } catch (e: Exception) {
            }
            // Runs after both a completed and a failed send, so the dialog always closes and its
            // text is cleared.
            clearReportDialogState()
        }
    }

    /**
     * Called on dismiss and one second after a success, closing the dialog and returning the
     * button to IDLE for the next purchase.
     */
    private fun clearDordaNixPayState() {
        state = state.copy(
            dordaNixPayDialogState = false,
            dordaNixPayPic = null,
            dordaNixPayTitle = null,
            dordaNixPayDescription = null,
            dordaNixPayPlans = emptyList(),
            dordaNixPayButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    /**
     * Closes the report dialog, empties the text and disables confirm so the next opening starts
     * blank.
     */
    private fun clearReportDialogState() {
        state = state.copy(
            reportDialogState = false,
            reportText = "",
            reportDialogConfirmButtonEnabled = false
        )
    }

    /**
     * Also returns transferStatus to IDLE so a reopened dialog does not show the last result.
     */
    private fun clearingTransferDialogState() {
        state = state.copy(
            transferDialogState = false,
            transferDialogSum = "",
            transferDialogButtonEnabled = false,
            transferStatus = OrderInDialogStatus.IDLE
        )
    }

    /**
     * The LOADING guard skips a result that arrives after the dialog was dismissed and reset to
     * IDLE. Otherwise SUCCESS is shown with a sound for 1 second before the dialog is cleared.
     */
    private suspend fun dordaNixPaySuccess() {
        withContext(Dispatchers.Main) {
            if (state.dordaNixPayButtonState != ButtonWithLoadingIndicatorState.LOADING) return@withContext
            state = state.copy(
                dordaNixPayButtonState = ButtonWithLoadingIndicatorState.SUCCESS
            )
            soundUseCase.playSuccess2Sound()
            delay(1.seconds)
            clearDordaNixPayState()
        }
    }

    /**
     * Failure leaves the dialog open with the FAILED button so the user can retry or dismiss.
     */
    private suspend fun dordaNixPayFailed() {
        withContext(Dispatchers.Main) {
            if (state.dordaNixPayButtonState != ButtonWithLoadingIndicatorState.LOADING) return@withContext
            state = state.copy(
                dordaNixPayButtonState = ButtonWithLoadingIndicatorState.FAILED
            )
        }
    }

    /**
     * transferDialogSum only ever holds text that parsed as an Int or is empty; an empty sum makes
     * toInt throw, which the catch turns into FAILED.
     */
    private fun transfer() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = transferUseCase(
                    AppState.accessToken,
                    state.profileId,
                    state.transferDialogSum.toInt()
                )
                // True shows SUCCESS and reloads the profile; false shows FAILED. Both hold the
                // result for 1.5 seconds, then close the dialog if it is still open.
                withContext(Dispatchers.Main) {
                    if (response) {
                        soundUseCase.playSuccess3Sound()
                        state = state.copy(transferStatus = OrderInDialogStatus.SUCCESS)
                        getProfile()
                    } else {
                        soundUseCase.playFailedSound()
                        state = state.copy(transferStatus = OrderInDialogStatus.FAILED)
                    }
                    delay(1.5.seconds)
                    // Clears only when the dialog is still open, since a dismiss during the wait
                    // has already cleared it.
                    if (state.transferDialogState) clearingTransferDialogState()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    soundUseCase.playFailedSound()
                    state = state.copy(transferStatus = OrderInDialogStatus.FAILED)
                    delay(1.5.seconds)
                    if (state.transferDialogState) clearingTransferDialogState()
                }
            }
        }
    }

    /**
     * Unlike the other payment sends, a clan invite reloads nothing and goes straight to the
     * success or failure helper.
     */
    private fun sendClanInvite() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sendClanInviteUseCase(
                    accessToken = AppState.accessToken,
                    invitedProfileId = state.profileId
                )
                withContext(Dispatchers.Main) {
                    dordaNixPaySuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dordaNixPayFailed()
                }
            }
        }
    }
}
