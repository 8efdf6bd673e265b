/*
 * Backs the clan view screen: one Compose state object holds everything the UI draws, and onEvent
 * turns each UI event into a state change, a navigation emission or a background use-case call.
 * Lifecycle events start and stop two jobs. The first collects the currency code between start and
 * stop. The second polls clan data between resume and pause. Member actions, join and leave, clan
 * messages, the promotion purchase and auto-clearing run on the IO dispatcher with
 * AppState.accessToken. Most of them then refresh through getClan and report back through toasts
 * or button states written on Main. Each dialog keeps an open flag, its inputs and a button state,
 * and its clear function resets all of them together.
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
import app.dordanix.v2.domain.use_case.BanMemberUseCase
import app.dordanix.v2.domain.use_case.BuyClanPromotionUseCase
import app.dordanix.v2.domain.use_case.ClanAutoClearUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.DemoteMemberUseCase
import app.dordanix.v2.domain.use_case.GetClanUseCase
import app.dordanix.v2.domain.use_case.JoinClanUseCase
import app.dordanix.v2.domain.use_case.LeaveClanUseCase
import app.dordanix.v2.domain.use_case.MakeClanMessageUseCase
import app.dordanix.v2.domain.use_case.PromoteMemberUseCase
import app.dordanix.v2.domain.use_case.PushMemberUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen
import app.dordanix.v2.presentation.navigation.PremiumSubType
import app.dordanix.v2.presentation.screen.state.ClanViewScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanViewScreenState
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt constructs this with the use cases and the SavedStateHandle; the handle is used only to
 * read the clan id from the navigation route.
 */
@HiltViewModel
class ClanViewScreenViewModel @Inject constructor(
    private val getClanUseCase: GetClanUseCase,
    private val promoteMemberUseCase: PromoteMemberUseCase,
    private val demoteMemberUseCase: DemoteMemberUseCase,
    private val banMemberUseCase: BanMemberUseCase,
    private val pushMemberUseCase: PushMemberUseCase,
    private val joinClanUseCase: JoinClanUseCase,
    private val leaveClanUseCase: LeaveClanUseCase,
    private val makeClanMessageUseCase: MakeClanMessageUseCase,
    private val buyClanPromotionUseCase: BuyClanPromotionUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val clanAutoClearUseCase: ClanAutoClearUseCase,
    private val soundUseCase: SoundUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Job collecting the currency code; it is assigned on ON_START and cancelled and nulled on
     * ON_STOP.
     */
    private var dataCollecting: Job? = null
    /**
     * Polling job; it is assigned on ON_RESUME and cancelled on ON_PAUSE, so clan data is only
     * refreshed while the screen is resumed.
     */
    private var updater: Job? = null

    /**
     * Immutable snapshot replaced through copy(), so each write starts from the latest value; only
     * this class can assign it.
     */
    var state by mutableStateOf(ClanViewScreenState())
        private set

    /**
     * With default settings there is no replay, so an event emitted while nothing collects is
     * dropped rather than delivered later.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    /**
     * Navigation inside the clan view flow, as opposed to app-level screens; only the close action
     * uses it.
     */
    private val _clanViewNavigationEvent =
        MutableSharedFlow<ClanViewNavigationScreen>()
    val clanViewNavigationEvent = _clanViewNavigationEvent.asSharedFlow()

    /**
     * Read once from the typed route, so the whole ViewModel works on a single clan for its
     * lifetime.
     */
    private val clanId = savedStateHandle.toRoute<ClanViewNavigationScreen.View>().clanId

    /**
     * Synchronous branches change state immediately on the caller's thread; the others launch
     * coroutines and report back later.
     */
    fun onEvent(event: ClanViewScreenEvent) {
        when (event) {
            is ClanViewScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        dataCollecting =
                            viewModelScope.launch(Dispatchers.IO) {
                                // Every new currency code emitted while started is copied into
                                // state.
                                dataStoreUseCase.getCurrencyCode().collect { currencyCode ->
                                    state = state.copy(currencyCode = currencyCode)
                                }
                            }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh clan data every 10 seconds while resumed
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // The loop ends only when updater is cancelled; delay is the point
                            // where cancellation takes effect. getClan launches its own coroutine
                            // in viewModelScope, so the loop does not wait for the response, and
                            // cancelling updater does not stop a request already in flight.
                            while (true) {
                                getClan()
                                delay(10.toDuration(DurationUnit.SECONDS))
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Nulling the reference lets the next ON_RESUME start a fresh loop.
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Stops currency collection while the screen is not visible.
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> Unit
                }
            }

            is ClanViewScreenEvent.ProfileOnClick -> {
                // Emitted on Main so a collector in the UI receives it there.
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.ProfileView(event.userId))
                }
            }

            is ClanViewScreenEvent.BanMemberOnClick -> banMember(memberId = event.memberId)
            is ClanViewScreenEvent.DemoteMemberOnClick -> demoteMember(memberId = event.memberId)
            is ClanViewScreenEvent.PromoteMemberOnClick -> promoteMember(memberId = event.memberId)
            is ClanViewScreenEvent.PushMemberOnClick -> pushMember(memberId = event.memberId)

            is ClanViewScreenEvent.JoinOrLeaveOnClick -> {
                // A member must confirm before leaving through the dialog, while a non-member
                // joins at once without a dialog.
                if (state.inThisClan) {
                    state = state.copy(leaveConfirmationDialogState = true)
                } else {
                    joinClan()
                }
            }

            is ClanViewScreenEvent.DismissLeaveConfirmationDialog -> state =
                state.copy(leaveConfirmationDialogState = false)

            is ClanViewScreenEvent.LeaveConfirmOnClick -> {
                // The dialog closes before the request starts, so it does not wait for the leave
                // result.
                state = state.copy(leaveConfirmationDialogState = false)
                leaveClan()
            }

            is ClanViewScreenEvent.ClanManageOnClick -> state =
                state.copy(clanManageMenuState = true)

            is ClanViewScreenEvent.DismissClanManageMenu -> state =
                state.copy(clanManageMenuState = false)

            is ClanViewScreenEvent.ClanMessageOnChange -> {
                // The trimmed length decides the button but the raw text is stored; for example "
                // abc    " keeps its spaces yet has length 3, so the button is disabled. Lengths
                // 10 through 255 inclusive enable it.
                val length = event.newVal.trim().length
                state = state.copy(
                    clanMessage = event.newVal,
                    clanMessageConfirmButtonEnabled = length in 10..255
                )
            }

            is ClanViewScreenEvent.ClanMessageOnClick -> {
                // Only opens the dialog; the text and button state left by the last clear carry
                // over.
                state = state.copy(clanMessageDialogState = true)
            }

            is ClanViewScreenEvent.DismissClanMessageDialog -> clearClanMessageDialogState()
            is ClanViewScreenEvent.ClanMessageConfirmOnClick -> makeClanMessage()
            is ClanViewScreenEvent.DismissDordaNixPayDialog -> clearDordaNixPayDialogState()

            is ClanViewScreenEvent.BuyClanPromotionOnClick ->
                state = state.copy(dordaNixPayDialogState = true)

            is ClanViewScreenEvent.DordaNixPayDialogConfirmOnClick -> buyClanPromotion()

            is ClanViewScreenEvent.AutoClearingFilterOnClick -> state =
                state.copy(autoClearingFilterIndex = event.index)

            is ClanViewScreenEvent.AutoClearingOnClick ->
                state = state.copy(autoClearingDialogState = true)

            is ClanViewScreenEvent.DismissAutoClearingDialog -> clearAutoClearingDialogState()

            is ClanViewScreenEvent.AutoClearingNumberValueOnChange -> {
                // Input that neither parses as an Int nor is empty is ignored, so the field keeps
                // its previous value. "12" is stored and enables preview, "" is stored with
                // preview disabled, and "1a" or "99999999999", which overflows Int, leave state
                // unchanged. "-5" parses, so it enables preview.
                val newVal = event.newVal
                val numberCheck = newVal.toIntOrNull() != null
                if (numberCheck || newVal.isEmpty()) {
                    state = state.copy(
                        autoClearingNumberValue = newVal,
                        autoClearingPreviewButtonEnabled = numberCheck
                    )
                }
            }

            is ClanViewScreenEvent.AutoClearingDialogPreviewOnClick -> clanAutoClearPreview()
            is ClanViewScreenEvent.AutoClearingDialogConfirmOnClick -> clanAutoClearRun()

            is ClanViewScreenEvent.ClanSettingsOnClick -> {
                // Passes whatever the last successful getClan put into state, or the initial
                // defaults if none has arrived yet.
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(
                        AppNavigationScreen.ClanSettings(
                            pic = state.pic,
                            name = state.name,
                            description = state.description
                        )
                    )
                }
            }

            is ClanViewScreenEvent.CloseOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Returns within the clan flow to the search screen.
                    _clanViewNavigationEvent.emit(ClanViewNavigationScreen.Search)
                }
            }

            is ClanViewScreenEvent.SubManageOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Opens the premium pass screen with the clan subscription type.
                    _appNavigationEvent.emit(AppNavigationScreen.PremiumPass(PremiumSubType.CLAN))
                }
            }
        }
    }

    /**
     * Fetches the clan and maps the response into state on Main. Any exception is swallowed, so a
     * failed poll leaves state as it was, including isLoading.
     */
    private fun getClan() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token is read from AppState at call time, so a changed token is picked up on
                // the next poll.
                val response = getClanUseCase(
                    token = AppState.accessToken,
                    clanId = clanId
                )
                withContext(Dispatchers.Main) {
                    // Managing needs permission 2 or more plus membership. The join/leave button
                    // shows when clanId matches AppState.clanId or that is null.
                    state = state.copy(
                        isLoading = false,
                        pic = response.pic,
                        name = response.name,
                        isPremium = response.isPremium,
                        members = response.members,
                        trophy = response.trophy,
                        wins = response.wins,
                        winsPercent = response.winPercent,
                        totalOnline = response.members.filter { it.isOnline }.size,
                        canMakeClanMessage = response.canMakeClanMessage,
                        description = response.description,
                        canManage = response.permission >= 2 && response.inThisClan,
                        permission = response.permission,
                        joinOrLeaveButtonState = clanId == AppState.clanId.value || AppState.clanId.value == null,
                        inThisClan = response.inThisClan
                    )
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Promote, demote and ban share one shape: call the use case, trigger a refresh, then show a
     * success toast. All three show the same failure message as push on any exception.
     */
    private fun promoteMember(memberId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                promoteMemberUseCase(
                    token = AppState.accessToken,
                    memberId = memberId
                )
                // getClan only launches a coroutine, so the success toast shows without waiting
                // for the refreshed list.
                getClan()
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_847
                )
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_846
                )
            }
        }
    }

    /**
     * Same flow as promoteMember with the demote use case and its own success message.
     */
    private fun demoteMember(memberId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                demoteMemberUseCase(
                    token = AppState.accessToken,
                    memberId = memberId
                )
                getClan()
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_848
                )
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_846
                )
            }
        }
    }

    /**
     * Same flow as promoteMember with the ban use case and its own success message.
     */
    private fun banMember(memberId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                banMemberUseCase(
                    token = AppState.accessToken,
                    memberId = memberId
                )
                getClan()
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_849
                )
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_846
                )
            }
        }
    }

    /**
     * Unlike promote, demote and ban, no refresh follows a successful push.
     */
    private fun pushMember(memberId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pushMemberUseCase(
                    token = AppState.accessToken,
                    memberId = memberId
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_850
                )
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_846
                )
            }
        }
    }

    /**
     * Joins the clan shown here; on failure AppState is not changed and no refresh runs.
     */
    private fun joinClan() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                joinClanUseCase(
                    token = AppState.accessToken,
                    clanId = clanId
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_851
                )
                // Recording the clan id before the refresh makes the following getClan compute
                // joinOrLeaveButtonState against the new membership.
                AppState.setClanId(clanId)
                getClan()
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_852
                )
            }
        }
    }

    /**
     * Leaves the current clan; the use case takes only the token, so it does not depend on which
     * clan is on screen.
     */
    private fun leaveClan() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                leaveClanUseCase(
                    token = AppState.accessToken
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_853
                )
                // With the clan id cleared, the refreshed joinOrLeaveButtonState is true for any
                // clan.
                AppState.setClanId(null)
                getClan()
            } catch (_: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_854
                )
            }
        }
    }

    private fun makeClanMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sends the stored message untrimmed, exactly as typed.
                makeClanMessageUseCase(
                    token = AppState.accessToken,
                    message = state.clanMessage
                )
                getClan()
                // The dialog is reset only on success; on failure it stays open with the text kept
                // and the button marked FAILED.
                withContext(Dispatchers.Main) {
                    clearClanMessageDialogState()
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        clanMessageConfirmButtonState = ButtonWithLoadingIndicatorState.FAILED
                    )
                }
            }
        }
    }

    /**
     * Resets the message dialog so the next opening starts empty with the confirm button disabled
     * and idle.
     */
    private fun clearClanMessageDialogState() {
        state = state.copy(
            clanMessageDialogState = false,
            clanMessage = "",
            clanMessageConfirmButtonEnabled = false,
            clanMessageConfirmButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    /**
     * Runs the promotion purchase and hands the outcome to dordaNixPaySuccess or
     * dordaNixPayFailed, which both switch to Main.
     */
    private fun buyClanPromotion() {
        // LOADING is set synchronously before the launch, so the LOADING checks in
        // dordaNixPaySuccess and dordaNixPayFailed see it when the result arrives.
        state = state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                buyClanPromotionUseCase(
                    token = AppState.accessToken
                )
                dordaNixPaySuccess()
            } catch (_: Exception) {
                dordaNixPayFailed()
            }
        }
    }

    /**
     * Setting the button back to IDLE both closes the dialog and makes any late purchase result be
     * ignored.
     */
    private fun clearDordaNixPayDialogState() {
        state = state.copy(
            dordaNixPayDialogState = false,
            dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }

    /**
     * On success the button shows SUCCESS and a sound plays. The dialog then closes after one
     * second; delay suspends without blocking the main thread.
     */
    private suspend fun dordaNixPaySuccess() {
        withContext(Dispatchers.Main) {
            // Acts only while the request is still LOADING. If the dialog was dismissed meanwhile,
            // clearDordaNixPayDialogState() has set IDLE, and a late result must not change the
            // closed dialog.
            if (state.dordaNixPayDialogButtonState != ButtonWithLoadingIndicatorState.LOADING) {
                return@withContext
            }
            state =
                state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.SUCCESS)
            soundUseCase.playSuccess2Sound()
            delay(1.toDuration(DurationUnit.SECONDS))
            clearDordaNixPayDialogState()
        }
    }

    /**
     * Failure leaves the dialog open with the button FAILED, so the user can try again or dismiss
     * it.
     */
    private suspend fun dordaNixPayFailed() {
        withContext(Dispatchers.Main) {
            if (state.dordaNixPayDialogButtonState != ButtonWithLoadingIndicatorState.LOADING) {
                return@withContext
            }
            state =
                state.copy(dordaNixPayDialogButtonState = ButtonWithLoadingIndicatorState.FAILED)
        }
    }

    /**
     * Returns every auto-clearing field to its start: filter 0, empty number, preview disabled,
     * both buttons IDLE, stage 0 and no previewed members.
     */
    private fun clearAutoClearingDialogState() {
        state = state.copy(
            autoClearingDialogState = false,
            autoClearingFilterIndex = 0,
            autoClearingPreviewButtonEnabled = false,
            autoClearingNumberValue = "",
            autoClearingPreviewButtonState = ButtonWithLoadingIndicatorState.IDLE,
            autoClearingConfirmButtonState = ButtonWithLoadingIndicatorState.IDLE,
            autoClearingDialogStage = 0,
            autoClearingMembers = emptyList()
        )
    }

    /**
     * Asks for a preview of the members that would be cleared for the current filter and number.
     * toInt throws on an empty string, and the catch turns that into a FAILED preview button.
     */
    private fun clanAutoClearPreview() {
        state = state.copy(
            autoClearingPreviewButtonState = ButtonWithLoadingIndicatorState.LOADING,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = clanAutoClearUseCase(
                    token = AppState.accessToken,
                    isPreviewOnly = true,
                    filterOption = state.autoClearingFilterIndex,
                    autoClearingNumberValue = state.autoClearingNumberValue.toInt()
                )
                // A null or empty list counts as failure, so stage 1 is reached only when there is
                // at least one member to show.
                if (response.isNullOrEmpty()) {
                    throw Exception()
                }
                withContext(Dispatchers.Main) {
                    // Stage 1 switches the dialog from input to the previewed members.
                    state = state.copy(
                        autoClearingPreviewButtonState = ButtonWithLoadingIndicatorState.IDLE,
                        autoClearingMembers = response,
                        autoClearingDialogStage = 1
                    )
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        autoClearingPreviewButtonState = ButtonWithLoadingIndicatorState.FAILED
                    )
                }
            }
        }
    }

    /**
     * Performs the clearing with the same filter and number as the preview, reading them from
     * state at launch time. On success it refreshes and resets the dialog; on failure only the
     * confirm button becomes FAILED and the dialog keeps its stage.
     */
    private fun clanAutoClearRun() {
        state = state.copy(
            autoClearingConfirmButtonState = ButtonWithLoadingIndicatorState.LOADING,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                clanAutoClearUseCase(
                    token = AppState.accessToken,
                    isPreviewOnly = false,
                    filterOption = state.autoClearingFilterIndex,
                    autoClearingNumberValue = state.autoClearingNumberValue.toInt()
                )
                getClan()
                withContext(Dispatchers.Main) {
                    clearAutoClearingDialogState()
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        autoClearingConfirmButtonState = ButtonWithLoadingIndicatorState.FAILED
                    )
                }
            }
        }
    }
}
