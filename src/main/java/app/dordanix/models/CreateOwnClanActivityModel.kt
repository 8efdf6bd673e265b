/*
 * Backs the screen for creating a clan. It asks the server at construction whether the user may
 * create one and keeps the chosen picture between calls. Before the form is sent it checks the
 * field lengths, and it then uploads the name, description and JPEG as one multipart POST. The
 * server's permission result and the later "under moderation" state both go through
 * creationPermissionLive. Picture-size errors go out through snackLive as string resource ids. All
 * requests carry the "clans" tag, so onCleared cancels them.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy

import app.dordanix.v2.data.service.AppState

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest

import java.nio.charset.Charset

import javax.inject.Inject

import org.json.JSONObject

import app.dordanix.VolleyMultipartRequest

@HiltViewModel
class CreateOwnClanActivityModel @Inject constructor(private val requester: RequestQueue): ViewModel() {

    private val mutableCreationPermission = MutableLiveData<String>()

    val creationPermissionLive: LiveData<String>
        get() = mutableCreationPermission

    private val mutableSnack = MutableLiveData<Int>()

    val snackLive: LiveData<Int>
        get() = mutableSnack
    /**
     * Set when sending starts. It stays true after a successful creation, so checkFields keeps
     * refusing a second submission, and only a failed result or an error resets it.
     */
    private var isLoading = false
    /**
     * Stays null until applyPic accepts a picture. sendClan dereferences it with !!, so
     * checkFields must have passed first.
     */
    private var imageInBytes: ByteArray? = null

    init {
        getCreationPermission()
    }

    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("clans")
    }

    fun checkFields(name: String, description: String): Boolean{
        if(isLoading) return false
        // Both ranges are inclusive: a 4-character name passes and a 16-character one fails, and
        // descriptions must be 30 to 200 characters.
        if(name.length !in 4..15) return false
        if(description.length !in 30..200) return false
        if(imageInBytes == null) return false
        return true
    }

    fun applyPic(image: ByteArray){
        // The limit is 1048576 bytes (1 MiB). An image of exactly that size is rejected, and the
        // picture accepted earlier, if any, is kept.
        if(image.size < 1048576){
            imageInBytes = image
        }else{
            // Posts a string resource id rather than text, so the observer must resolve it.
            mutableSnack.value = R.string.elsavel_s361
        }
    }

    fun sendClan(name: String, description: String){
        isLoading = true

        val response = Response.Listener<NetworkResponse>{ response ->
            val data = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            )
            Log.e("vm", data)
            val obj = JSONObject(data)
            if(obj.getString("result") == "success"){
                // Reuses the permission LiveData, so observers see this value in place of the
                // server's permission result.
                mutableCreationPermission.value = "under moderation"
            }else{
                isLoading = false
            }
        }

        val errorListener = Response.ErrorListener {
            isLoading = false
            Log.e("vm", it.toString())
        }

        val request = object : VolleyMultipartRequest(
            Method.POST,
            "${Urls.base("https://clans-api.example")}/API6/clans/settings/create_clan.php",
            response,
            errorListener
        ){
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                map["clan_name"] = name.trim()
                map["clan_description"] = description.trim()
                return map
            }

            // Sends the stored bytes as the "imageFile" part with a JPEG content type, whatever
            // format the bytes are in.
            override fun getByteData(): MutableMap<String, DataPart> {
                val map = HashMap<String, DataPart>()
                map["imageFile"] =
                    DataPart("imageFile.jpeg", imageInBytes!!, "image/jpeg")
                return map
            }
        }

        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"

        requester.add(request)
    }

    private fun getCreationPermission(){
        val response = Response.Listener<String>{
            val obj = JSONObject(it)
            // Publishes the raw "result" string as it is; there is no error listener, so a failed
            // request leaves the LiveData unset.
            mutableCreationPermission.value = obj.getString("result")
        }

        val request = object : StringRequest(
            Request.Method.POST,
            "${Urls.base("https://clans-api.example")}/API6/clans/settings/get_creation_permission.php",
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
}
