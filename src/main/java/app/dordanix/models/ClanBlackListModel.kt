/*
 * Loads a clan's black list from the server once, when the view model is created, and exposes it
 * as read-only LiveData; it also sends unban requests. Both calls are Volley POSTs that carry the
 * access token from AppState and share the "clans" tag, so onCleared can cancel whatever is still
 * pending for this model. The fetch reply is parsed on an IO coroutine, and the finished list is
 * published on the main thread.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.ClanBlackListMember
import app.dordanix.dordaNixRetryPolicy

import app.dordanix.v2.data.service.AppState

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

@HiltViewModel
class ClanBlackListModel @Inject constructor(private val requester: RequestQueue): ViewModel() {

    /**
     * Declared above the init block because initializers run in declaration order, so this field
     * exists before getBlackList is started.
     */
    private val mutableUsersList = MutableLiveData<ArrayList<ClanBlackListMember>>()
    init {
        getBlackList()
    }

    val usersList: LiveData<ArrayList<ClanBlackListMember>> get() = mutableUsersList

    override fun onCleared() {
        super.onCleared()
        // Cancels every queued or in-flight request tagged "clans", so no reply reaches a cleared
        // model.
        requester.cancelAll("clans")
    }

    private fun getBlackList(){

        val response = Response.Listener<String>{
            val obj = JSONObject(it)
            // Any other result leaves usersList without a new value, and the null error listener
            // means network failures also post nothing.
            if(obj.getString("result") == "success"){
                viewModelScope.launch (Dispatchers.IO) {
                    val list = ArrayList<ClanBlackListMember>()
                    val array = obj.getJSONArray("users")
                    // Walking from the last item down and inserting at index 0 keeps the server's
                    // order: for users a, b, c this gives [c], then [b, c], then [a, b, c].
                    for(i in array.length()-1 downTo 0){
                        val user = array.getJSONObject(i)
                        val idInt = user.getString("id")
                        val name = user.getString("name")
                        val pic = user.getString("pic")
                        val premium = user.getInt("premium")
                        val online = user.getBoolean("online")
                        list.add(0, ClanBlackListMember(idInt, name, pic, premium, online))
                    }
                    // LiveData.value may only be set on the main thread, hence the switch back
                    // from IO.
                    withContext(Dispatchers.Main) {
                        mutableUsersList.value = list
                    }
                }
            }
        }

        val request = object :
            StringRequest(
                Request.Method.POST,
                "${Urls.base("https://clans-api.example")}/API6/clans/settings/get_black_list.php",
                response,
                null
            ){
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                return map
            }
        }

        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"

        requester.add(request)
    }

    /**
     * Has no success or error listener, so usersList is not refreshed after an unban; the caller
     * has to update its own view.
     */
    fun unbanUser(userId: String){
        val request = object : StringRequest(
            Method.POST,
            "${Urls.base("https://clans-api.example")}/API6/clans/settings/remove_user_from_clan_black_list.php",
            null,
            null
        ){
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                map["user_id"] = userId
                return map
            }
        }

        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"

        requester.add(request)
    }
}
