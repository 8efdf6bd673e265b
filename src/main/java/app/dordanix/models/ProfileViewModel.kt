/*
 * Backs a profile screen. getProfile posts a profile id and the access token, parses the JSON
 * reply, and pushes each field into private MutableLiveData that is exposed read-only, plus two
 * Compose snapshot lists for stickers and partner stats. The other actions (report, clan invite,
 * like, subscribe, gift, premium pass) post to their own endpoints using the profileId stored by
 * the last getProfile call, so getProfile must run first. They report outcomes through statusLive
 * or snackbarStringLive, the latter as string resource ids. Every request carries the
 * "ProfileView" tag so onCleared can cancel them together.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.content.res.ColorStateList
import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.ClanInProfile
import app.dordanix.R
import app.dordanix.Sticker
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import org.json.JSONObject

/**
 * Built by Hilt, which supplies the shared Volley RequestQueue and the DataStore use case that
 * holds the currency code.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val requester: RequestQueue,
    private val dataStoreUseCase: DataStoreUseCase
) : ViewModel() {

    private val mutableName = MutableLiveData<String>()
    private val mutablePic = MutableLiveData<String>()
    private val mutableTag = MutableLiveData<String>()
    private val mutableSubs = MutableLiveData<Int>()
    private val mutableLikes = MutableLiveData<Int>()
    private val mutableOnline = MutableLiveData<Boolean>()
    private val mutablePremium = MutableLiveData<Int>()
    private val mutableIsSubscribed = MutableLiveData<Boolean>()
    private val mutableStatus = MutableLiveData<String>()
    private val mutableRefs = MutableLiveData<Int>()
    private val mutableRefCash = MutableLiveData<String>()
    private val mutableClanData = MutableLiveData<ClanInProfile>()
    private val mutableSnackbarString = MutableLiveData<Int>()
    private val mutableIsLegend = MutableLiveData<Boolean>()
    /**
     * Compose snapshot list replaced wholesale by getProfile, and only ever mutated on the Main
     * dispatcher.
     */
    val mutableStickerLive: SnapshotStateList<Sticker> = mutableStateListOf<Sticker>()
    var primaryProfileColor: ColorStateList? = null
    /**
     * Holds (name, count) pairs from the last profile reply, keeping only entries whose count is
     * above zero.
     */
    val mutablePartnerStats: SnapshotStateList<Pair<String,Int>> = mutableStateListOf<Pair<String,Int>>()
    /**
     * Stays null until the first DataStore value arrives from init, and is passed to formatCash as
     * it stands, null included.
     */
    private var currencyCode: String? = null

    /**
     * Empty until getProfile runs, so any action called earlier posts an empty id.
     */
    private var profileId = ""

    val nameLive: LiveData<String>
        get() = mutableName

    val picLive: LiveData<String>
        get() = mutablePic

    val tagLive: LiveData<String>
        get() = mutableTag

    val subsLive: LiveData<Int>
        get() = mutableSubs


    val likesLive: LiveData<Int>
        get() = mutableLikes

    val onlineLive: LiveData<Boolean>
        get() = mutableOnline


    val premiumLive: LiveData<Int>
        get() = mutablePremium

    val isSubscribedLive: LiveData<Boolean>
        get() = mutableIsSubscribed


    val statusLive: LiveData<String>
        get() = mutableStatus

    val refsLive: LiveData<Int>
        get() = mutableRefs

    val refCashLive: LiveData<String>
        get() = mutableRefCash

    val clanDataLive: LiveData<ClanInProfile>
        get() = mutableClanData

    val snackbarStringLive: LiveData<Int>
        get() = mutableSnackbarString

    val isLegendLive: LiveData<Boolean>
        get() = mutableIsLegend

    /**
     * Gift prices in oranges, indexed by getGiftPriceInCurrency; only indexes 0 to 2 are valid.
     */
    private val giftPrices = listOf(50,250,500)


    init {
        // Reads only the first emitted currency code, off the main thread; later changes in
        // DataStore are not picked up.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = dataStoreUseCase.getCurrencyCode().first()
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels every queued or in-flight request tagged "ProfileView", so no listener writes to
        // this ViewModel after it is cleared.
        requester.cancelAll("ProfileView")
    }

    fun canSendInvite(): Boolean{
        if (AppState.clanId.value != null){ //если я в клане - форсим
            // A viewed profile with no clan maps to "0", which never equals a real clan id string,
            // so such a user counts as invitable.
            val cid: String = mutableClanData.value?.id ?: "0"
            // For example, my clan 7 against their "0" gives true, while my clan 7 against their
            // "7" gives false.
            if (cid != AppState.clanId.value.toString()){ // проверяем, не он это в другом клане просто
                return true // он не в моём клане, можно зазывать
            }
        }
        return false
    }

    /**
     * The success listener ignores the body, so any reply shows the same snackbar, and the error
     * listener is null.
     */
    fun applyProfileReport(report: String){
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/profile/profile_report.php",Response.Listener { response: String ->
            mutableSnackbarString.value = R.string.elsavel_s422
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["profile_id"] = profileId
                map["report_text"] = report
                map["access_token"] = AppState.accessToken
                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }

    fun getProfile(profileId: String) {
        // Stored before the request is built so getParams and all later actions (like, sub, gift,
        // invite, report) target this profile.
        this.profileId = profileId

        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/get_profile.php",Response.Listener { response: String ->
            val jsonObject = JSONObject(response)
            if (jsonObject["result"] == "success"){
                // Partner stats
                viewModelScope.launch(Dispatchers.IO) {
                    // Parsing runs on IO, but the JSONObject was built on the Volley callback
                    // thread and is only read here.
                    val array = jsonObject.getJSONArray("partner_stats")
                    val listOfPairs = mutableListOf<Pair<String,Int>>()
                    // Walking backwards and inserting at index 0 keeps the server order while
                    // dropping zero counts. For example, [A:2, B:0, C:5] gives [C], then B is
                    // skipped, then the list becomes [A, C].
                    for (i in array.length() - 1 downTo 0){
                        val j = array.getJSONObject(i)
                        if (j.getInt("count") > 0){
                            listOfPairs.add(0,Pair(j.getString("name"),j.getInt("count")))
                        }
                    }
                    // Snapshot lists are changed on Main so that clear and addAll reach the UI as
                    // one update.
                    withContext(Dispatchers.Main){
                        mutablePartnerStats.clear()
                        mutablePartnerStats.addAll(listOfPairs)
                    }
                }
                // Identity Card
                mutableName.value = jsonObject.getString("name")
                mutableTag.value = jsonObject.getString("tag")
                mutableLikes.value = jsonObject.getInt("likes")
                mutableOnline.value = jsonObject.getBoolean("online")
                mutablePremium.value = jsonObject.getInt("premium")
                mutableRefs.value = jsonObject.getInt("refs")
                mutableIsSubscribed.value = jsonObject.getBoolean("is_subscribed")
                mutablePic.value = jsonObject.getString("pic")
                mutableIsLegend.value = jsonObject.getBoolean("is_legend")
                mutableSubs.value = jsonObject.getInt("subs")

                // The server value is shown as text followed by a space and a fixed suffix
                // character, not as a number.
                mutableRefCash.value = jsonObject.getString("ref_cash") + " \uD83C\uDF4A"

                // The server sends the literal text "null" when there are no stickers, and in that
                // case the old sticker list is left untouched.
                if (jsonObject.getString("stickers") != "null") {
                    viewModelScope.launch(Dispatchers.IO) {
                        val listOfStickers = mutableListOf<Sticker>()
                        val source = jsonObject.getString("stickers")
                        // The format is pairs joined by ">", with "<" inside each pair. Inserting
                        // at index 0 reverses the order, so "a<b>c<d" becomes [Sticker(c,d),
                        // Sticker(a,b)].
                        for (element in source.split(">")) {
                            listOfStickers.add(
                                0, Sticker(
                                    element.split("<")[0],
                                    element.split("<")[1]
                                )
                            )
                        }
                        withContext(Dispatchers.Main) {
                            mutableStickerLive.clear()
                            mutableStickerLive.addAll(listOfStickers)
                        }
                    }
                }
                // A null clan value is what canSendInvite treats as "not in a clan".
                if (jsonObject.getBoolean("in_clan")){
                    val o = jsonObject.getJSONObject("clan_data")
                    mutableClanData.value = ClanInProfile(o.getString("id"),o.getString("pic"),o.getString("name"),o.getInt("permission_in_clan"))
                }else{
                    mutableClanData.value = null
                }
            }else{
                // Any result other than "success" leaves every other field at its previous value.
                mutableStatus.value = "profile_is_null"
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["id"] = profileId
                map["access_token"] = AppState.accessToken

                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }

    fun sendClanInvite(){
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/profile/send_clan_invite.php",Response.Listener { response: String ->
            Log.e("vm",response)
            val jsonObject = JSONObject(response)
            if (jsonObject.getString("result") == "success"){
                mutableSnackbarString.value = R.string.pavloffme_612
            }else{
                // Only these two error codes produce a snackbar; any other error is silent.
                if (jsonObject["error"] == "clan_error"){
                    mutableSnackbarString.value = R.string.pavloffme_446
                }else if (jsonObject["error"] == "cash_error"){
                    mutableSnackbarString.value = R.string.elsavel_s245
                }
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["profile_id"] = profileId
                map["access_token"] = AppState.accessToken
                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }


    /**
     * Re-fetches the profile already stored in profileId, and is used after unsubscribing and
     * after gift sends.
     */
    fun updateProfile(){
        getProfile(profileId)
    }

    fun postLike() {
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/postLike.php",Response.Listener { response: String ->
            val jsonObject = JSONObject(response)
            if (jsonObject.getString("result") == "success"){
                // Like success is signalled through statusLive rather than a snackbar, and the
                // like count is not refreshed here.
                mutableStatus.value = "like_success"
            }else{
                mutableSnackbarString.value = R.string.elsavel_s179
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["id"] = profileId
                map["access_token"] = AppState.accessToken
                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }

    fun postSub(){
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/subs/Sub.php",Response.Listener { response: String ->
            val jsonObject = JSONObject(response)
            // The endpoint toggles. "subscribed" goes to statusLive, "unsubscribed" refreshes the
            // profile and shows a snackbar, and any other result does nothing.
            if (jsonObject.getString("result") == "subscribed"){
                mutableStatus.value = "subscribed"
            }else{
                if (jsonObject.getString("result") == "unsubscribed"){
                    updateProfile()
                    mutableSnackbarString.value = R.string.elsavel_s351
                }
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map: MutableMap<String, String> = HashMap()
                map["id"] = profileId
                map["access_token"] = AppState.accessToken
                return map
            }
        }
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }

    fun postGift(mId: Int){
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/SendGift.php",Response.Listener { response: String ->
            mutableSnackbarString.value = if(response == "success") {
                updateProfile()
                R.string.elsavel_s349
            } else{
                R.string.elsavel_s245
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["profile_id"] = profileId
                map["access_token"] = AppState.accessToken
                map["gift_id"] = mId.toString()
                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }

    fun postPremiumPass(){
        val mRequest: StringRequest = object : StringRequest(Method.POST, "${Urls.base("https://api.service.example")}/API6/SendPremiumGift.php",Response.Listener { response: String ->
            Log.e("vm",response)
            // Every body other than "success", including "user->cash", gets the same snackbar id.
            mutableSnackbarString.value = if(response == "success") {
                updateProfile()
                R.string.elsavel_s349
            } else if(response == "user->cash") {
                R.string.elsavel_s245
            } else{
                R.string.elsavel_s245
            }
        }, null){

            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["profile_id"] = profileId
                map["access_token"] = AppState.accessToken
                return map
            }
        }
        mRequest.retryPolicy = dordaNixRetryPolicy
        mRequest.tag = "ProfileView"
        requester.add(mRequest)
    }


    fun needToShowPremiumPassBanner(): Boolean{
        // True only when the account flag is set and the premium day count is exactly 0.
        return AppState.accountStatus && AppState.premiumDays.value == 0
    }

    fun getPriceInCurrency(priceInOranges: Int): String{
        // Converts an orange amount to display text using the cached currency code, which may
        // still be null.
        return AppState.formatCash(currencyCode, priceInOranges.toDouble())
    }

    fun getGiftPriceInCurrency(index: Int): String{
        // For example, index 1 gives 250 oranges, which is then formatted. An index outside 0..2
        // throws IndexOutOfBoundsException.
        return getPriceInCurrency(giftPrices[index])
    }
}
