/*
 * The profile screen's UI events become state changes, navigation emissions, DataStore writes and
 * network calls here. The screen state is a Compose snapshot value that is replaced by copies and
 * is written on Main. Navigation goes out through a shared flow. The unread badge is the server's
 * newMails count, kept in serverNewMails, minus the count saved in DataStore. getOwnProfile, the
 * mail-count collector and InboxOnClick all work on these two numbers. Lifecycle events drive the
 * background work: ON_START starts the DataStore readers and ON_STOP cancels them, while ON_RESUME
 * starts the 15-second profile polling and ON_PAUSE stops it.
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
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.ClanWidgetInProfile
import app.dordanix.v2.domain.use_case.ApplyAppSettingsUseCase
import app.dordanix.v2.domain.use_case.ApplyPromoCodeUseCase
import app.dordanix.v2.domain.use_case.ApplyPushSettingsUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetOwnProfileUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.PremiumSubType
import app.dordanix.v2.presentation.screen.state.ProfileScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ProfileScreenViewModel @Inject constructor(
    private val soundUseCase: SoundUseCase,
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
    private val getOwnProfileUseCase: GetOwnProfileUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val applyPushSettingsUseCase: ApplyPushSettingsUseCase,
    private val applyAppSettingsUseCase: ApplyAppSettingsUseCase
) : ViewModel() {

    /**
     * Holds the last newMails value from the server. InboxOnClick saves it as the read count, so
     * the badge (this value minus the stored count) drops to 0, for example 5 - 5.
     */
    private var serverNewMails: Int = 0
    /**
     * Parent job of the three ON_START readers, so one cancel in ON_STOP stops all of them.
     */
    private var dataCollecting: Job? = null
    /**
     * The polling loop that runs between ON_RESUME and ON_PAUSE.
     */
    private var updater: Job? = null
    /**
     * Every change assigns a new copy, so Compose sees a new value. Only this class can assign it.
     */
    var state by mutableStateOf(ProfileScreenState())
        private set

    /**
     * This flow has no replay and no buffer, so an emission made while nobody collects is dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    fun onEvent(event: ProfileScreenEvent) {
        when(event) {
            is ProfileScreenEvent.Refresh -> {
                // The refresh flag set here is cleared by getOwnProfile on both success and
                // failure.
                soundUseCase.playPullToUpdateSound()
                state = state.copy(refreshingState = true)
                getOwnProfile()
            }

            ProfileScreenEvent.GiftButtonOnClick -> {
                state = state.copy(promoCodeBottomSheetState = true)
            }

            ProfileScreenEvent.ProfileSettingsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.DordaNixIdSettings)
                }
            }

            ProfileScreenEvent.PromoCodeDialogDismiss -> {
                // Closing the sheet also clears the typed code and any error, so the sheet opens
                // blank next time.
                state = state.copy(promoCodeBottomSheetState = false, promoCode = "", promoCodeErrorTextRes = null)
            }

            is ProfileScreenEvent.PromoCodeChanged -> {
                // The code is stored in state first because applyPromoCode reads it from state,
                // not from the event.
                state = state.copy(promoCode = event.newValue)
                // A complete code has six characters; apply it right away
                if (event.newValue.length == 6) applyPromoCode()
            }

            ProfileScreenEvent.InboxOnClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The server count is saved as read before navigating. The DataStore emission
                    // then drives onStartCollector1 to set newEmails to 0.
                    dataStoreUseCase.saveMailsCount(serverNewMails)
                    withContext(Dispatchers.Main) { _appNavigationEvent.emit(AppNavigationScreen.AlertHistory) }
                }
            }

            is ProfileScreenEvent.PushSettingsOnClick -> {
                // The local toggle and the confirmation toast happen at once. A failed request
                // later shows only the separate error toast from applyPushSettings.
                AppState.setNewStateInPushSettings(event.type, event.newState)
                applyPushSettings(event.type)
                AppState.showToast(R.drawable.mail_ic, R.string.pavloffme_763)
            }

            ProfileScreenEvent.PushSettingsBoxOnClick -> {
                // Toggling only expands or collapses the push settings box. Nothing is saved.
                state = state.copy(pushSettingsExpandState = state.pushSettingsExpandState.not())
            }

            ProfileScreenEvent.CurrencySettingsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.CurrencySettings)
                }
            }

            is ProfileScreenEvent.StealthSettingsOnClick -> {
                AppState.setInvisibleMode(event.newState)
                applyAppSettings("invisibility")
                // A toast appears only when stealth mode is turned on. Turning it off is silent.
                if (event.newState) AppState.showToast(R.drawable.invisibility_ic, R.string.pavloffme_620, 3.seconds)
            }

            ProfileScreenEvent.LanguageSettingsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.LanguageSettings)
                }
            }

            ProfileScreenEvent.SelectGenderAndAge -> {
                // The gender and age offer is hidden before navigating. The next profile response
                // can show it again through genderAndAgeOfferState.
                state = state.copy(genderAndAgeOfferState = false)
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.GenderAndAgeSettings)
                }
            }

            ProfileScreenEvent.BonusesSettingsOnClick -> {
                state = state.copy(bonusesSettingsState = state.bonusesSettingsState.not())
                viewModelScope.launch(Dispatchers.IO) {
                    // The coroutine reads state when it runs, not when the tap happens.
                    dataStoreUseCase.saveIsBonusesEnabled(state.bonusesSettingsState)
                }
            }

            ProfileScreenEvent.HintsSettingsOnClick -> {
                state = state.copy(hintsSettingsState = state.hintsSettingsState.not())
                viewModelScope.launch(Dispatchers.IO) {
                    // Same pattern as the bonuses flag: the toggled state is written to DataStore
                    // on IO.
                    dataStoreUseCase.saveIsHintsEnabled(state.hintsSettingsState)
                }
            }

            is ProfileScreenEvent.LifecycleEvent -> {
                when(event.event) {
                    Lifecycle.Event.ON_START -> {
                        // The children inherit this job, so they are all cancelled together.
                        // Collector 1 starts on IO and switches to Main for each update, while the
                        // two one-shot reads run on Main.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch { onStartCollector1 { value -> state = value } }
                            launch(Dispatchers.Main) { onStartCollector2 { value -> state = value } }
                            launch(Dispatchers.Main) { onStartCollector3 { value -> state = value } }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh the profile every 15 seconds while the screen is resumed
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // The loop ends only when it is cancelled, which happens at the delay.
                            // Each getOwnProfile call starts its own viewModelScope coroutine, so
                            // cancelling updater does not stop a request that is already running.
                            while (true) {
                                getOwnProfile()
                                delay(15.seconds)
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Setting the job to null after cancel lets the next ON_RESUME start a
                        // fresh loop.
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Cancelling stops the mail-count collection, which would otherwise keep
                        // suspending.
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }

                    else -> {}
                }
            }

            ProfileScreenEvent.StatsOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.ProfileStats)
                }
            }

            ProfileScreenEvent.PremiumMarqueeOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.PremiumPass(PremiumSubType.ACCOUNT))
                }
            }

            ProfileScreenEvent.ClanWidgetOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // The clan id is read at tap time and can be null after a NoClan profile
                    // response.
                    _appNavigationEvent.emit(AppNavigationScreen.ClanNavigation(AppState.clanId.value))
                }
            }

            ProfileScreenEvent.GlobalChatOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.GlobalChat)
                }
            }
        }
    }

    /**
     * The code is applied through the use case on IO. Success plays a sound, shows a toast and
     * dismisses the sheet through onEvent, which also clears the code and the error.
     */
    private fun applyPromoCode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // The code is read from state when this coroutine runs, which is right after
                // PromoCodeChanged stored it.
                applyPromoCodeUseCase.invoke(AppState.accessToken, state.promoCode)

                withContext(Dispatchers.Main) {
                    soundUseCase.playSuccess2Sound()
                    AppState.showToast(R.drawable.gift_ic, R.string.pavloffme_803, 3.seconds)
                    onEvent(ProfileScreenEvent.PromoCodeDialogDismiss)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The entered code is cleared on every failure. Only HTTP 404 and 409 set an
                    // error text; other failures keep the previous one.
                    state = state.copy(promoCode = "")
                    if (e is KtorHttpException) {
                        when (e.code) {
                            404 -> state = state.copy(promoCodeErrorTextRes = R.string.pavloffme_755)
                            409 -> state = state.copy(promoCodeErrorTextRes = R.string.pavloffme_618)
                        }
                    }
                }
            }
        }
    }

    /**
     * The profile is fetched on IO, and its fields are copied into state on Main. A failure only
     * clears the refresh indicator.
     */
    private fun getOwnProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = getOwnProfileUseCase.invoke(AppState.accessToken)
                // This is written before the Main switch so that onStartCollector1 uses the latest
                // server count.
                serverNewMails = response.newMails

                withContext(Dispatchers.Main) {
                    // newEmails uses one snapshot of the stored count: 5 from the server minus 3
                    // stored gives 2. It is read before the copy, so a tap while it is read stays.
                    val mailsCount = dataStoreUseCase.getMailsCount().first()
                    state = state.copy(
                        refreshingState = false,
                        stickers = response.stickers,
                        newEmails = serverNewMails - mailsCount,
                        clanWidget = response.clanWidget,
                        genderAndAgeOfferState = response.genderAndAgeOfferState
                    )
                    // A NoClan widget clears the stored clan id, so a later clan tap navigates
                    // with null.
                    if (response.clanWidget is ClanWidgetInProfile.NoClan) {
                        AppState.setClanId(null)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // On failure the previous stickers, mail count and clan widget stay on screen.
                    state = state.copy(refreshingState = false)
                }
            }
        }
    }

    /**
     * Suspends until the flow completes; each stored count recomputes newEmails on Main.
     */
    private suspend fun onStartCollector1(setState: (ProfileScreenState) -> Unit) {
        dataStoreUseCase.getMailsCount().collect {
            withContext(Dispatchers.Main) {
                // Each stored count is subtracted from the current server count. For example, a
                // server count of 7 with 4 stored shows 3.
                setState(state.copy(newEmails = serverNewMails - it))
            }
        }
    }

    /**
     * Reads the stored bonuses flag once; first() throws NoSuchElementException if the flow
     * completes without emitting.
     */
    private suspend fun onStartCollector2(setState: (ProfileScreenState) -> Unit) {
        val isBonusesEnabled = dataStoreUseCase.isBonusesEnabled().first()
        setState(state.copy(bonusesSettingsState = isBonusesEnabled))
    }

    /**
     * Reads the stored hints flag once, so later setting changes aren't picked up.
     */
    private suspend fun onStartCollector3(setState: (ProfileScreenState) -> Unit) {
        val isHintsEnabled = dataStoreUseCase.isHintsEnabled().first()
        setState(state.copy(hintsSettingsState = isHintsEnabled))
    }

    /**
     * The type key goes to the server. Success gives no feedback, and any exception shows a
     * generic error toast while the local AppState toggle stays as it was set.
     */
    private fun applyPushSettings(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                applyPushSettingsUseCase.invoke(AppState.accessToken, type)

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    AppState.showToast(R.drawable.mail_ic, R.string.pavloffme_816)
                }
            }
        }
    }

    /**
     * Works like applyPushSettings but for app settings. It is called with the key invisibility
     * for stealth mode, and failure shows the same generic toast without undoing
     * AppState.setInvisibleMode.
     */
    private fun applyAppSettings(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                applyAppSettingsUseCase.invoke(AppState.accessToken, type)

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    AppState.showToast(R.drawable.mail_ic, R.string.pavloffme_816)
                }
            }
        }
    }

}
