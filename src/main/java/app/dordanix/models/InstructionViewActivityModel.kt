/*
 * Fetches one instruction article by topic id and exposes its items as LiveData. Nothing loads at
 * construction; the caller must call getArticle, which POSTs the access token and topic id on a
 * request tagged "InstructionView". A response of exactly "access is denied", or a body that is
 * not a JSON array, leaves itemListLive unchanged. Otherwise each element becomes an
 * InstructionView holding its localized text, localized additional text and type, and the whole
 * list replaces the current value.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.InstructionView
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.getTranslate
import app.dordanix.v2.data.service.AppState

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

import java.util.HashMap
import java.util.Locale

@HiltViewModel
class InstructionViewActivityModel @Inject constructor(
    private val requester: RequestQueue
) : ViewModel() {
    private val mutableItemList = MutableLiveData<ArrayList<InstructionView>>()
    val itemListLive: LiveData<ArrayList<InstructionView>>
        get() = mutableItemList

    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("InstructionView")
    }

    /**
     * Each call queues a separate request, and every response replaces the whole list, so with
     * overlapping calls the response that arrives last wins.
     */
    fun getArticle(topicId: String) {
        val request = object : StringRequest(
            Request.Method.POST,
            "${Urls.base("https://api.service.example")}/API6/Instruction/GetArticle.php",
            Response.Listener { response: String ->
                if(response != "access is denied") {
                    viewModelScope.launch {
                        val items = ArrayList<InstructionView>()
                        // return@launch ends only this coroutine, so observers keep whatever list
                        // they had before, or none.
                        val array = try { JSONArray(response) } catch (e: JSONException) { return@launch }
                        // As in the topic list, walking from the end and inserting at index 0
                        // keeps server order: [a, b, c] is added as c, then b, then a.
                        for (i in array.length() - 1 downTo 0) {
                            val item = array.getJSONObject(i)
                            items.add(
                                0,
                                InstructionView(
                                    item.getTranslate(Locale.getDefault().language),
                                    item.getTranslate(Locale.getDefault().language, "additional_text"),
                                    item.getString("type")
                                )
                            )
                        }
                        mutableItemList.value = items
                    }
                }
            },
            null
        ) {
            // For this POST, Volley sends these pairs as the request's form-encoded body.
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["topic_id"] = topicId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        // The tag matches the string in onCleared, which is how pending article requests are
        // cancelled when the model is cleared.
        request.tag = "InstructionView"
        requester.add(request)
    }
}
