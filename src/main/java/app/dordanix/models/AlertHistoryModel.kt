package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.objects.AlertObject
import app.dordanix.v2.data.service.AppState
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The alerts history of AlertsHistoryActivity, as Compose state; it is fetched once, when the
 * model is created.
 */
@HiltViewModel
class AlertHistoryModel @Inject constructor(
    private val requester: RequestQueue
) : ViewModel() {

    private val requesterTag = "AlertHistory"

    /** False until the first answer of the server arrives; the screen shows a loading view until then. */
    var isLoaded by mutableStateOf(false)
        private set
    var alerts by mutableStateOf(emptyList<AlertObject>())
        private set

    /** The text shared by the "share the referral link" button. */
    val localShareRefText: String get() = AppState.dordaNixRefLink

    init {
        getHistory()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any in-flight history request with this tag, so no response arrives after the
        // model is cleared.
        requester.cancelAll(requesterTag)
    }

    private fun getHistory() {
        val request =
            object : StringRequest(
                Method.POST,
                "${Urls.base("https://backend.rewardsite.example")}/API6/getAlertsHistory.php",
                { response ->
                    // Server answers with these markers instead of a JSON list when there is nothing to show
                    // Either marker still ends the loading: the list stays empty.
                    if (response == "null_user" || response == "null_alerts") isLoaded = true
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
                                    try {
                                        json.decodeFromString(response)
                                    } catch (e: IllegalArgumentException) {
                                        emptyList()
                                    }
                                withContext(Dispatchers.Main) {
                                    alerts = decodedData
                                    isLoaded = true
                                }
                            }
                        }
                    }
                },
                { error ->
                    isLoaded = true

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
