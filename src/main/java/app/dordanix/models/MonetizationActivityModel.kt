/*
 * Holds the monetization screen's state: a cash balance fetched from the server when the model is
 * created, a fixed list of advice items, and snackbar messages given as string resource ids. Both
 * network calls are form POSTs that carry the current access token. They share one tag, so
 * onCleared cancels any that are still pending. A successful cash-out first publishes a message
 * and then refetches the balance, so the two LiveData streams update in that order.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dordanix.MonetizationAdvice
import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.v2.data.service.AppState
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class MonetizationActivityModel @Inject constructor(private val requester: RequestQueue) : ViewModel() {

    private val mutableMonetizationCash = MutableLiveData<Double>()
    val monetizationCashLive: LiveData<Double> = mutableMonetizationCash

    /**
     * Three fixed entries that each pair a drawable with a string resource, built once per model
     * instance.
     */
    val advices = arrayListOf(
        MonetizationAdvice(R.drawable.attach_money, R.string.pavloffme_632),
        MonetizationAdvice(R.drawable.attach_money, R.string.pavloffme_633),
        MonetizationAdvice(R.drawable.diamond_animated, R.string.pavloffme_634),
    )

    /**
     * Carries a string resource id rather than text, so the observer must resolve it.
     */
    private val mutableSnackbar = MutableLiveData<Int>()
    val snackbarLive: LiveData<Int> = mutableSnackbar

    init {
        // Runs at construction, so the balance request is already queued before any observer
        // attaches.
        getMonetizationCash()
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the tag set on both requests; Volley does not deliver responses for requests
        // cancelled here.
        requester.cancelAll("MonetizationActivityModel")
    }

    private fun getMonetizationCash() {

        val monetizationRequest = object :
            StringRequest(
                Method.POST, "${Urls.base("https://api.rewards.example")}/API6/monetization/get_cash.php",
                Response.Listener { rawResponse ->

                    val responseJson = JSONObject(rawResponse)

                    // Any status other than success leaves the last balance in place. No error
                    // listener is passed, so network failures change nothing either.
                    if (responseJson.getString("status") == "success") {
                        mutableMonetizationCash.value =
                            responseJson.getDouble("monetization_cash")
                    }
                },
                null
            ) {

            override fun getParams(): MutableMap<String, String> {
                return hashMapOf<String, String>().apply {
                    // Read when Volley builds the request body, so the token that is current at
                    // send time is the one used.
                    put("access_token", AppState.accessToken)
                }
            }

        }

        monetizationRequest.retryPolicy = dordaNixRetryPolicy
        monetizationRequest.tag = "MonetizationActivityModel"
        requester.add(monetizationRequest)
    }


    fun cashOut() {
        val cashOutRequest = object :
            StringRequest(
                Method.POST, "${Urls.base("https://api.rewards.example")}/API6/monetization/cash_out.php",
                Response.Listener { rawResponse ->
                    val responseJson = JSONObject(rawResponse)

                    if (responseJson.getString("status") == "success") {
                        mutableSnackbar.value = R.string.pavloffme_635
                        // Refetching after a successful cash-out lets the published balance follow
                        // the server's new amount.
                        getMonetizationCash()
                    }
                },
                null
            ) {

            override fun getParams(): MutableMap<String, String> {
                return hashMapOf<String, String>().apply {
                    put("access_token", AppState.accessToken)
                }
            }

        }

        cashOutRequest.retryPolicy = dordaNixRetryPolicy
        cashOutRequest.tag = "MonetizationActivityModel"
        requester.add(cashOutRequest)
    }


}
