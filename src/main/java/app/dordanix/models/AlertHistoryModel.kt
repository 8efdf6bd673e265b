package app.dordanix.models

import app.dordanix.Urls
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.objects.AlertObject
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenState
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Screen data is Compose state; navigation is sent as one-off events through a SharedFlow with no
 * replay, so an event emitted while nothing collects is lost.
 */
class AlertHistoryModel @Inject constructor(
    private val requester: RequestQueue
) : ViewModel() {

    private val requesterTag = "AlertHistory"

    var state by mutableStateOf(AlertHistoryScreenState())
        private set
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    override fun onCleared() {
        super.onCleared()
        // Cancels any in-flight history request with this tag, so no response arrives after the
        // model is cleared.
        requester.cancelAll(requesterTag)
    }

    fun onEvent(event: AlertHistoryScreenEvent) {
        when (event) {
            is AlertHistoryScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    // History is fetched only on ON_CREATE; other lifecycle events do nothing.
                    Lifecycle.Event.ON_CREATE -> {
                        getHistory()
                    }

                    else -> {}
                }
            }

            is AlertHistoryScreenEvent.DismissRefShareDialog -> {
                state = state.copy(showRefShareDialog = false)
            }

            is AlertHistoryScreenEvent.ShareRefLinkOnClick -> {
                state = state.copy(showRefShareDialog = true)
            }

            is AlertHistoryScreenEvent.ProfileOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // toInt() throws NumberFormatException if profileId is not a plain integer.
                    _appNavigationEvent.emit(
                        AppNavigationScreen.ProfileView(userId = event.profileId.toInt())
                    )
                }
            }
        }
    }

    private fun getHistory() {
        val request =
            object : StringRequest(
                Method.POST,
                "${Urls.base("https://backend.rewardsite.example")}/API6/getAlertsHistory.php",
                { response ->
                    // Server answers with these markers instead of a JSON list when there is nothing to show
                    if (response != "null_user") {
                        if (response != "null_alerts") {
                            // Decoding runs off the main thread; the state update then switches
                            // back to Main.
                            viewModelScope.launch(Dispatchers.IO) {
                                // Extra server fields are ignored. coerceInputValues makes a null
                                // or unknown enum value fall back to the property default.
                                val json = Json {
                                    ignoreUnknownKeys = true
                                    coerceInputValues = true
                                }
                                val decodedData: List<AlertObject> =
                                    json.decodeFromString(response)
                                withContext(Dispatchers.Main) {
                                    state = state.copy(history = decodedData)
                                }
                            }
                        }
                    }
                },
                { error ->

                }
            ) {
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["access_token"] = AppState.accessToken
                    return params
                }
            }
        request.retryPolicy = dordaNixRetryPolicy
        // The tag is set on the queued request so that cancelAll(requesterTag) can match it.
        requester.add(request).tag = requesterTag
    }

}
