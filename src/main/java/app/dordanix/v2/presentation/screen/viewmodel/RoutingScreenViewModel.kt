/*
 * Decides where the app goes after launch. On each ON_START it reads the stored token and sends
 * the user to Login if there is none; otherwise it fetches full user data and turns the server's
 * result string into dialog flags or a one-shot navigation event. Screen state is Compose state,
 * and navigation, activity and link requests go out through three SharedFlows collected by the UI.
 * The Routing route's context and contextData choose a deep-link destination once and are then
 * cleared. Network failures raise networkErrorState and retry after a delay, while an HTTP 403
 * sends the user to Login.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.use_case.CancelAccountDeletingUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetFullUserDataUseCase
import app.dordanix.v2.domain.use_case.GetSimIsoUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.PremiumSubType
import app.dordanix.v2.presentation.screen.state.RoutingScreenEvent
import app.dordanix.v2.presentation.screen.state.RoutingScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the use cases; savedStateHandle is read only once, to decode the Routing route
 * arguments into targetScreen.
 */
@HiltViewModel
class RoutingScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val getFullUserDataUseCase: GetFullUserDataUseCase,
    private val getSimIsoUseCase: GetSimIsoUseCase,
    private val cancelAccountDeletingUseCase: CancelAccountDeletingUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the tech-break, ban and deleting dialog flags, networkErrorState and
     * canceledAccountDeleting. Writes from the IO coroutines below are wrapped in
     * withContext(Dispatchers.Main).
     */
    var state by mutableStateOf(RoutingScreenState())
        private set

    /**
     * A MutableSharedFlow with no replay or buffer drops an event emitted while nothing collects
     * it, so the UI must be collecting before ON_START starts routing.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    /**
     * context selects the destination and contextData carries its id or link text; it is a var so
     * it can be reset after the first successful routing.
     */
    private var targetScreen: AppNavigationScreen.Routing = savedStateHandle.toRoute<AppNavigationScreen.Routing>()

    /**
     * Carries the Activity class to start; activityIntentData is set just before each emit so the
     * collector can read the matching pair.
     */
    private val _activityNavigationEvent = MutableSharedFlow<Class<*>>()
    val activityNavigationEvent: SharedFlow<Class<*>> = _activityNavigationEvent.asSharedFlow()

    private val _openLinkEvent = MutableSharedFlow<String>()
    val openLinkEvent: SharedFlow<String> = _openLinkEvent.asSharedFlow()

    var activityIntentData: Pair<String, String>? = null
        private set


    /**
     * Single entry point for UI events; lifecycle events other than ON_START are ignored.
     */
    fun onEvent(event: RoutingScreenEvent) {
        when (event) {
            RoutingScreenEvent.CancelDeletingAccount -> {
                cancelAccountDeleting()
            }

            is RoutingScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // Runs on every ON_START, so coming back to this screen repeats the whole
                        // token and user-data check.
                        viewModelScope.launch(Dispatchers.IO) {
                            // first() takes the currently stored token; null means there is no
                            // session.
                            val token = dataStoreUseCase.getToken().first()
                            if (token != null) {
                                // getUserData reads the token from AppState rather than taking a
                                // parameter, so it must be stored here first.
                                AppState.accessToken = token
                                getUserData()
                            } else {
                                withContext(Dispatchers.Main) {
                                    _navigationEvent.emit(AppNavigationScreen.Login)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            RoutingScreenEvent.UpdateTechBreakData -> {
                // The dialog is hidden before the refetch, so it reappears only if the server
                // still answers tech_break.
                state = state.copy(techBreakDialogState = false)
                getUserData()
            }
        }
    }

    /**
     * Builds the request from AppState's token, the default Locale and the SIM ISO, then maps
     * result.result to state or navigation; any unlisted result string changes nothing.
     */
    private fun getUserData() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Clears a previous error flag so the error UI disappears while this attempt runs.
                state = state.copy(networkErrorState = false)
            }
            try {
                val token = AppState.accessToken
                val lang = Locale.getDefault().language
                val country = Locale.getDefault().country
                val simIso = getSimIsoUseCase()
                val result = getFullUserDataUseCase(
                    accessToken = token,
                    appVersionName = "26.2.3-apk",
                    appVersionCode = 258,
                    sdkVersion = Build.VERSION.SDK_INT,
                    lang = lang,
                    country = country,
                    messagingToken = "",
                    simIso = simIso
                )

                when (result.result) {
                    "tech_break" -> {
                        // The reason is stored before the flag is raised, so it is already in
                        // AppState when the dialog state changes.
                        AppState.reason = result.reason!!
                        withContext(Dispatchers.Main) {
                            state = state.copy(techBreakDialogState = true)
                        }
                    }

                    "ban" -> {
                        AppState.reason = result.reason!!
                        withContext(Dispatchers.Main) {
                            state = state.copy(banDialogState = true)
                        }
                    }

                    "deleting" -> {
                        withContext(Dispatchers.Main) {
                            state = state.copy(deletingDialogState = true)
                        }
                    }

                    "ok" -> {
                        // User data goes into AppState before any navigation event is emitted.
                        AppState.setUserData(result.user!!)
                        withContext(Dispatchers.Main) {
                            // Builds below the server's minimum version code must update first
                            if (258 >= result.user!!.minAndTopVersionCode.first.toInt()) {
                                // clan_invite, profile and og_comment parse contextData with
                                // toInt, link passes it unchanged, and an empty or unknown context
                                // falls to MainNavigation.
                                when(targetScreen.context) {
                                    "support" -> {
                                        // support and clan_chat both open GlobalChatActivity; only
                                        // this pair tells the two apart.
                                        activityIntentData = Pair("support", "true")
                                        _activityNavigationEvent.emit(GlobalChatActivity::class.java)
                                    }
                                    "clan_invite" -> {
                                        _navigationEvent.emit(AppNavigationScreen.ClanNavigation(targetScreen.contextData.toInt()))
                                    }
                                    "premium" -> {
                                        _navigationEvent.emit(AppNavigationScreen.PremiumPass(PremiumSubType.ACCOUNT))
                                    }
                                    "profile" -> {
                                        _navigationEvent.emit(AppNavigationScreen.ProfileView(profileId = targetScreen.contextData.toInt()))
                                    }
                                    "clan_chat" -> {
                                        activityIntentData = Pair("clan", "true")
                                        _activityNavigationEvent.emit(GlobalChatActivity::class.java)
                                    }
                                    "chat" -> {
                                        _navigationEvent.emit(AppNavigationScreen.GlobalChat)
                                    }
                                    "clan" -> {
                                        // Unlike clan_invite, this uses the user's own clan id
                                        // from AppState and ignores contextData.
                                        _navigationEvent.emit(AppNavigationScreen.ClanNavigation(clanId = AppState.clanId.value))
                                    }
                                    "link" -> {
                                        _openLinkEvent.emit(targetScreen.contextData)
                                    }
                                    "og_comment" -> {
                                        _navigationEvent.emit(AppNavigationScreen.OGCommentsScreen(postId = targetScreen.contextData.toInt()))
                                    }
                                    else -> {
                                        _navigationEvent.emit(AppNavigationScreen.MainNavigation)
                                    }
                                }
                                // Clearing the context makes the next ON_START or refetch land on
                                // MainNavigation instead of repeating the deep link.
                                targetScreen = targetScreen.copy(context = "", contextData = "")
                            } else {
                                // Example: if minAndTopVersionCode.first is "259", then 258 >= 259
                                // is false and the update screen is shown; if it is "250", routing
                                // proceeds.
                                _navigationEvent.emit(AppNavigationScreen.UpdateApp(false))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A 403 ends the loop: the user goes to Login and the return skips the retry
                // below.
                if (e is KtorHttpException){
                    if (e.code == 403) {
                        withContext(Dispatchers.Main) {
                            _navigationEvent.emit(AppNavigationScreen.Login)
                        }
                        return@launch
                    }
                }
                // Any other failure, including non-403 HTTP errors, shows the error flag, waits
                // 1.5 s and calls getUserData again, which launches a fresh coroutine; this
                // repeats while the failure persists.
                withContext(Dispatchers.Main) {
                    state = state.copy(networkErrorState = true)
                }
                delay(1500)
                getUserData()
            }
        }
    }

    /**
     * Clears the error flag synchronously, then calls the cancel use case with the AppState token
     * on IO.
     */
    private fun cancelAccountDeleting() {
        state = state.copy(networkErrorState = false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = AppState.accessToken
                cancelAccountDeletingUseCase(token)
                withContext(Dispatchers.Main) {
                    // Hides the deleting dialog and marks the cancellation; the following
                    // getUserData reruns routing, and the dialog returns only if the server still
                    // answers deleting.
                    state = state.copy(deletingDialogState = false, canceledAccountDeleting = true)
                }
                getUserData()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(networkErrorState = true)
                }
                // After 2 s the method calls itself, which clears networkErrorState again before
                // the next attempt.
                delay(2000)
                cancelAccountDeleting()
            }
        }
    }

}
