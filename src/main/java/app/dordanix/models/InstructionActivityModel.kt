/*
 * Loads the list of instruction topics as soon as the ViewModel is created and exposes it as
 * LiveData. The init block calls getTopics, which queues a GET request tagged "Instruction" on the
 * injected Volley queue. The response is parsed inside viewModelScope, secret topics are dropped
 * unless AppState.accountStatus is true, and the result is published through mutableTopicList.
 * onCleared cancels queued requests carrying that tag.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.InstructionTopic
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.getTranslate
import app.dordanix.v2.data.service.AppState

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONArray

import java.util.Locale

@HiltViewModel
class InstructionActivityModel @Inject constructor(
    private val requester: RequestQueue
) : ViewModel() {
    private val mutableTopicList = MutableLiveData<ArrayList<InstructionTopic>>()

    /**
     * Fetching at construction means observers of topicListLive get data without calling anything,
     * and because a ViewModel outlives configuration changes, rotation does not repeat the
     * request.
     */
    init {
        getTopics()
    }

    val topicListLive: LiveData<ArrayList<InstructionTopic>>
        get() = mutableTopicList

    override fun onCleared() {
        super.onCleared()
        // The tag must match the one set on the request below, or pending requests will not be
        // cancelled.
        requester.cancelAll("Instruction")
    }

    private fun getTopics(){
        val request = StringRequest(
            Request.Method.GET,
            "${Urls.base("https://api.service.example")}/API6/Instruction/GetTopics.php",
            { s ->
                viewModelScope.launch {
                    val array = JSONArray(s)
                    val topics = ArrayList<InstructionTopic>()
                    if(AppState.accountStatus){
                        // Walking backwards while inserting at index 0 leaves the topics in the
                        // same order as the JSON array.
                        for (i in array.length() - 1 downTo 0) {
                            val topic = array.getJSONObject(i)
                            topics.add(
                                0,
                                InstructionTopic(
                                    topic.getTranslate(Locale.getDefault().language),
                                    topic.getString("topic_id")
                                )
                            )
                        }
                    }else{
                        // Topics marked as secret are left out for this account status
                        for (i in array.length() - 1 downTo 0) {
                            val topic = array.getJSONObject(i)
                            // Only a secret value of exactly 1 hides a topic, so 0 or any other
                            // number keeps it.
                            if(topic.getInt("secret") != 1) {
                                topics.add(
                                    0,
                                    InstructionTopic(
                                        topic.getTranslate(Locale.getDefault().language),
                                        topic.getString("topic_id")
                                    )
                                )
                            }
                        }
                    }
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here; this means the parsing above also runs on the main thread.
                    mutableTopicList.value = topics
                }
            },
            null
        )
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Instruction"
        requester.add(request)
    }
}
