/*
 * Runs a global chat screen. The UI sends GlobalChatScreenEvent values to onEvent, which updates
 * Compose-backed state, emits a navigation target, or launches a coroutine that calls one use case
 * with AppState.accessToken. Messages come from a paged flow cached in viewModelScope.
 * messagesUpdateEvent tells the screen to refresh that list: after a send, delete, ban or unreport
 * succeeds, and every three seconds between ON_RESUME and ON_PAUSE while firstIndex is below 3.
 * Rules are fetched at ON_CREATE and shown only when their index is higher than the one saved
 * after the user last accepted.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.use_case.BanGlobalChatUserUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.DeleteGlobalChatMessageUseCase
import app.dordanix.v2.domain.use_case.GetGlobalChatRulesUseCase
import app.dordanix.v2.domain.use_case.GetPagingGlobalChatMessagesUseCase
import app.dordanix.v2.domain.use_case.ReportGlobalChatMessageUseCase
import app.dordanix.v2.domain.use_case.SendPicInGlobalChatUseCase
import app.dordanix.v2.domain.use_case.SendTextInGlobalChatUseCase
import app.dordanix.v2.domain.use_case.UnReportGlobalChatMessageUseCase
import app.dordanix.v2.domain.use_case.WarnGlobalChatUserUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.GlobalChatScreenEvent
import app.dordanix.v2.presentation.screen.state.GlobalChatScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class GlobalChatScreenViewModel @Inject constructor(
    getPagingGlobalChatMessagesUseCase: GetPagingGlobalChatMessagesUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val getRulesUseCase: GetGlobalChatRulesUseCase,
    private val sendTextUseCase: SendTextInGlobalChatUseCase,
    private val deleteMessageUseCase: DeleteGlobalChatMessageUseCase,
    private val reportMessageUseCase: ReportGlobalChatMessageUseCase,
    private val warnUserUseCase: WarnGlobalChatUserUseCase,
    private val banUserUseCase: BanGlobalChatUserUseCase,
    private val sendPicUseCase: SendPicInGlobalChatUseCase,
    private val unReportMessageUseCase: UnReportGlobalChatMessageUseCase
) : ViewModel() {

    /**
     * Index of the rules from the last successful fetch in getRules, and the value
     * AcceptRulesOnClick stores as accepted; it stays 0 until a fetch succeeds.
     */
    private var rulesIndex = 0

    /**
     * Kept so ON_PAUSE can cancel the polling loop started at ON_RESUME; null while paused.
     */
    private var updater: Job? = null

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that subscribes again reuses
     * them instead of starting a new load. The access token is read only once, when the view model
     * is built.
     */
    val messages: Flow<PagingData<Message>> = getPagingGlobalChatMessagesUseCase(AppState.accessToken).cachedIn(viewModelScope)

    /**
     * Compose state, so composables that read getState() recompose when it is replaced; every
     * write goes through copy.
     */
    private val state = mutableStateOf(GlobalChatScreenState())

    /**
     * With no replay or extra buffer, a target emitted while nothing collects is dropped rather
     * than delivered later.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    /**
     * Carries no data, only a request to refresh; like the navigation flow, an emission made with
     * no collector is lost.
     */
    private val _messagesUpdateEvent = MutableSharedFlow<Unit>()
    val messagesUpdateEvent: SharedFlow<Unit> = _messagesUpdateEvent.asSharedFlow()

    fun getState(): GlobalChatScreenState = state.value

    /**
     * Each branch returns without waiting, because work that touches the network or storage is
     * launched into viewModelScope.
     */
    fun onEvent(event: GlobalChatScreenEvent) {
        when (event) {
            is GlobalChatScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        getRules()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh the messages every few seconds while the list is near its top
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                // Example: with firstIndex 2 a refresh is signalled every 3
                                // seconds; with 3 or more the emit is skipped but the loop keeps
                                // running, so scrolling back up resumes refreshes within one tick.
                                if (firstIndex < 3) {
                                    withContext(Dispatchers.Main) {
                                        _messagesUpdateEvent.emit(Unit)
                                    }
                                }
                                delay(3.seconds)
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // The loop stops at its next delay, because delay is cancellable.
                        updater?.cancel()
                        updater = null
                    }

                    else -> {}
                }
            }

            is GlobalChatScreenEvent.AcceptRulesOnClick -> {
                // Hides the rules dialog at once, without waiting for the index to be saved.
                state.value = state.value.copy(
                    rulesState = false
                )
                viewModelScope.launch(Dispatchers.IO) {
                    // Once this index is stored, getRules keeps the same rules hidden until the
                    // server returns a higher index.
                    dataStoreUseCase.saveGlobalChatRulesIndex(rulesIndex)
                }
            }

            is GlobalChatScreenEvent.ProfileOnClick -> {
                // Launched because emit suspends; the Main dispatcher keeps the emit on the UI
                // thread.
                viewModelScope.launch(Dispatchers.Main) {
                    _navigationEvent.emit(
                        AppNavigationScreen.ProfileView(
                            profileId = event.profileId
                        )
                    )
                }
            }

            is GlobalChatScreenEvent.OnListStateUpdate -> {
                // Index of the first visible list item, as reported by the list; the polling loop
                // reads it to decide whether to refresh.
                firstIndex = event.firstIndex
            }

            is GlobalChatScreenEvent.SendText -> {
                sendText(
                    message = event.message,
                    replyTo = event.replyTo
                )
            }

            is GlobalChatScreenEvent.BanUser -> {
                banUser(userId = event.userId)
            }

            is GlobalChatScreenEvent.DeleteMessage -> {
                deleteMessage(messageId = event.messageId)
            }

            is GlobalChatScreenEvent.ReportMessage -> {
                reportMessage(messageId = event.messageId)
            }

            is GlobalChatScreenEvent.WarnUser -> {
                warnUser(userId = event.userId)
            }

            is GlobalChatScreenEvent.SendPic -> {
                sendPic(pic = event.pic, replyTo = event.replyTo)
            }

            is GlobalChatScreenEvent.UnReportMessage -> {
                unReportMessage(messageId = event.messageId)
            }
        }
    }

    private fun getRules() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure leaves the rules hidden and, if it comes before the assignment, leaves
            // rulesIndex unchanged.
            try {
                // The rules are requested for the device's language code, such as "en".
                val deviceLang = Locale.getDefault().language
                val rules = getRulesUseCase(
                    language = deviceLang
                )
                rulesIndex = rules.index
                // first() reads the stored value once instead of following later changes. Example:
                // rules index 4 with saved index 3 shows the rules; a saved index of 4 or more
                // keeps them hidden.
                val savedIndex = dataStoreUseCase.getGlobalChatRulesIndex().first()
                if (rulesIndex > savedIndex) {
                    withContext(Dispatchers.Main) {
                        state.value = state.value.copy(
                            rulesState = true,
                            rules = rules.rules
                        )
                    }
                }
            } catch (_: Exception) {
            }

        }
    }

    private fun sendText(message: String, replyTo: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A refresh is signalled only if this call returns without throwing.
                sendTextUseCase.invoke(
                    accessToken = AppState.accessToken,
                    message = message,
                    replyTo = replyTo
                )
                withContext(Dispatchers.Main) {
                    _messagesUpdateEvent.emit(Unit)
                }
            } catch (_: Exception) {
                AppState.showToast(
                    picRes = R.drawable.fail_ic,
                    textRes = R.string.pavloffme_988
                )
            }
        }
    }

    private fun deleteMessage(messageId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteMessageUseCase.invoke(
                    accessToken = AppState.accessToken,
                    messageId = messageId
                )
                withContext(Dispatchers.Main) {
                    _messagesUpdateEvent.emit(Unit)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun reportMessage(messageId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reportMessageUseCase.invoke(
                    accessToken = AppState.accessToken,
                    messageId = messageId
                )
            } catch (_: Exception) {
                return@launch
            }
            // Reached only when the report call returned. Errors from showing the toast are
            // ignored, and no refresh is signalled after a report.
            try {
                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.elsavel_s422
                )
            } catch (_: Exception) {
            }
        }
    }

    private fun banUser(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                banUserUseCase.invoke(
                    accessToken = AppState.accessToken,
                    userId = userId
                )
                // Here the toast shares the try with the call, so a failure to show it also skips
                // the refresh.
                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.pavloffme_585
                )
                withContext(Dispatchers.Main) {
                    _messagesUpdateEvent.emit(Unit)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun warnUser(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Follows the same pattern as reportMessage: a success toast only, with no refresh
                // signal.
                warnUserUseCase.invoke(
                    accessToken = AppState.accessToken,
                    userId = userId
                )
            } catch (_: Exception) {
                return@launch
            }
            try {
                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.pavloffme_581
                )
            } catch (_: Exception) {
            }
        }
    }

    private fun sendPic(pic: Uri, replyTo: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The Uri is passed unchanged; reading its content is left to the use case.
                sendPicUseCase.invoke(
                    accessToken = AppState.accessToken,
                    replyTo = replyTo,
                    pic = pic
                )
                withContext(Dispatchers.Main) {
                    _messagesUpdateEvent.emit(Unit)
                }
            } catch (_: Exception) {
                // Sending a picture or a text is the only action here that tells the user about a
                // failure. The other actions fail silently.
                AppState.showToast(
                    picRes = R.drawable.fail_ic,
                    textRes = R.string.pavloffme_988
                )
            }
        }
    }

    private fun unReportMessage(messageId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Follows the same pattern as banUser: a toast and then a refresh, both skipped if
                // the call throws.
                unReportMessageUseCase.invoke(
                    accessToken = AppState.accessToken,
                    messageId = messageId
                )
                AppState.showToast(
                    picRes = R.drawable.success_ic,
                    textRes = R.string.pavloffme_580
                )
                withContext(Dispatchers.Main) {
                    _messagesUpdateEvent.emit(Unit)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Declared last but set at construction like the other properties, so it is 0 until the first
     * OnListStateUpdate. Until the list reports a position, the poller therefore keeps signalling
     * refreshes.
     */
    private var firstIndex = 0

}
