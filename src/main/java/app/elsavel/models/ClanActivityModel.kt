/*
 * Drives the clan screens: it loads the clan list, one clan with its members, and the current clan
 * war, and sends membership, rank, boost and message actions. Every public action adds a form
 * request to the shared Volley queue, and every reply is parsed on the main thread into one of the
 * LiveData fields the screens observe. The stored preferences supply the access token and the
 * user's clan id; join, leave and failed own-clan loads write that clan id back. Call
 * initFromActivity first, and call changeMemberSelected before any of the member rank or ban
 * calls.
 */
package app.elsavel.models

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elsavel.Clan
import app.elsavel.ClanMember
import app.elsavel.ClanWar
import app.elsavel.R
import app.elsavel.dordaNixRetryPolicy
import app.elsavel.getTranslate
import com.android.volley.Request.Method
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Locale

/**
 * Each request built here carries the "clans" tag and dordaNixRetryPolicy, so onCleared can cancel
 * all of them at once.
 */
class ClanActivityModel(
    private val saved: SharedPreferences,
    private val requester: RequestQueue,
) : ViewModel() {
    
    /**
     * Read once on first use, so later changes to the stored token are not seen during this
     * ViewModel's life; a missing key yields "error".
     */
    val token: String by lazy { saved.getString("token", "error").orEmpty() }
    /**
     * Used as the id of the ClanMember that joinClan adds for the user.
     */
    val uid: String by lazy { saved.getString("index", "").orEmpty() }
    /**
     * Captured once and passed to getTranslate to pick the war text.
     */
    private val deviceLanguage: String by lazy { Locale.getDefault().language }
    /**
     * True only when the stored value equals "cashOutEd" exactly; a missing key reads as empty and
     * gives false.
     */
    val accountStatus: Boolean by lazy {
        saved.getString("accountStatus", "").orEmpty() == "cashOutEd"
    }
    
    /**
     * Set to false after a leave, join or ban succeeds, and never set back to true in this class.
     */
    var isAnimationAllowed = true
    /**
     * The user's rank in their own clan, taken from getClanById and reset to 0 on join or leave; 3
     * means owner, as isClanOwner shows.
     */
    var clanPermission = 0
    /**
     * Set only through changeMemberSelected; canPromote, canDemote, promoteMember, demoteMember
     * and banMember use !! on it, so it must be set before any of them runs.
     */
    var selectedClanMember: ClanMember? = null
    /**
     * Hours until the user may post a clan message again; 0 means allowed. Set from getClanById
     * and makeClanMessage.
     */
    private var clanMessageBanHours = 0
    /**
     * Whether the user belongs to any clan. This differs from mutableInClan, which says whether
     * the clan on screen is the user's own.
     */
    private val mutableIsUserInClan = MutableLiveData<Boolean>()
    val isUserInClanLive: LiveData<Boolean>
        get() = mutableIsUserInClan
    
    /**
     * Property initializers and init blocks run in declaration order, so this block may only touch
     * fields declared above it. The string "null" marks "no clan", and a missing key defaults to
     * the same value.
     */
    init {
        mutableIsUserInClan.value = saved.getString("clan_id", "null") != "null"
    }
    
    private val mutableClanList = MutableLiveData<ArrayList<Clan>>()
    val clanListLive: LiveData<ArrayList<Clan>>
        get() = mutableClanList
    
    private val mutableCurrentClan = MutableLiveData<Clan>()
    val currentClanLive: LiveData<Clan>
        get() = mutableCurrentClan
    
    /**
     * True after getClanById, false after getAnotherClanById, and the server's in_current_clan
     * flag after getClanMembersOnly.
     */
    private val mutableInClan = MutableLiveData<Boolean>()
    val inClanLive: LiveData<Boolean>
        get() = mutableInClan
    
    private val mutableClanMembers = MutableLiveData<ArrayList<ClanMember>>()
    val clanMembersLive: LiveData<ArrayList<ClanMember>>
        get() = mutableClanMembers
    
    /**
     * Holds the user's own ClanMember after a join, and null after a leave, so the member list can
     * add or drop the user.
     */
    private val mutableNeedToAddUserInList = MutableLiveData<ClanMember?>()
    val needToAddUserInList: LiveData<ClanMember?>
        get() = mutableNeedToAddUserInList
    
    /**
     * New rank returned by the server after promoteMember or demoteMember; it applies to
     * selectedClanMember.
     */
    private val mutableNewMemberPermission = MutableLiveData<Int>()
    val newMemberPermission: LiveData<Int>
        get() = mutableNewMemberPermission
    
    /**
     * Id of the member whose ban succeeded, so the list can remove that member.
     */
    private val mutableNeedToBanUserId = MutableLiveData<String>()
    val needToBanUserIdLive: LiveData<String>
        get() = mutableNeedToBanUserId
    
    /**
     * Null both during a war break and right after a join. mutableWar.isInitialized tells these
     * apart from "never loaded".
     */
    private val mutableWar = MutableLiveData<ClanWar?>()
    val warLive: LiveData<ClanWar?>
        get() = mutableWar
    /**
     * Hours until the next war, as the server sends them during a break; empty until a break reply
     * arrives.
     */
    var nextClanWarHours = ""
    
    private val mutableClanWarTop = MutableLiveData<ArrayList<ClanMember>>()
    val clanWarTopLive: LiveData<ArrayList<ClanMember>>
        get() = mutableClanWarTop
    
    /**
     * Pulsed true and then null by onClickJoin.
     */
    private val mutableNeedToShowLeaveConfirm = MutableLiveData<Boolean?>()
    val needToShowLeaveConfirmLive: LiveData<Boolean?>
        get() = mutableNeedToShowLeaveConfirm
    
    /**
     * Set to "timer" on every failed join. LiveData.setValue notifies observers even when the
     * value is the same, so repeated failures each reach the screen.
     */
    private val mutableClanBanTimer = MutableLiveData<String>()
    val clanBanTimerLive: LiveData<String>
        get() = mutableClanBanTimer
    
    private val mutableSnackBarStringId = MutableLiveData<Int>()
    val snackBarStringIdLive: LiveData<Int>
        get() = mutableSnackBarStringId
    
    /**
     * Destination id the screen should navigate to; both open*Page methods set it to R.id.my_clan
     * before loading.
     */
    private val mutableNavigationIndex = MutableLiveData<Int?>()
    val navigationIndexLive: LiveData<Int?>
        get() = mutableNavigationIndex
    
    /**
     * Index of the chosen currency; 0 means prices stay in oranges.
     */
    private val currency: Int by lazy { saved.getInt("currency", 0) }
    /**
     * Oranges per unit of the chosen currency, stored under "currency_<index>"; -1 when the key is
     * missing.
     */
    private val currencyRate: Int by lazy { saved.getInt("currency_$currency", -1) }
    /**
     * Symbol stored under "currency_<index>_symb"; "-" when the key is missing.
     */
    private val currencySymbol: String by lazy { saved.getString("currency_$currency" + "_symb", "-").orEmpty() }
    
    /**
     * With no id, the user's own clan loads only if they are in one; with an id, that clan loads
     * as a foreign clan. The clan list is requested in every case.
     */
    fun initFromActivity(clanIdToLoad: String?) {
        if (clanIdToLoad == null) {
            if (mutableIsUserInClan.value == true) {
                getClanById(saved.getString("clan_id", "null").orEmpty())
            }
        } else {
            getAnotherClanById(clanIdToLoad)
        }
        getClanList()
    }
    
    /**
     * Drops every pending request tagged "clans", so no listener writes into this ViewModel after
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("clans")
    }
    
    /**
     * With currency 0, 150 gives "150 🍊". With a rate of 100, 150 / 100 = 1.5 gives "1.500" plus
     * the symbol; the decimal separator follows the default locale.
     */
    fun getPriceInCurrency(priceInOranges: Int): String {
        return if (currency == 0) priceInOranges.toString() + " 🍊" else DecimalFormat("#0.000").format(priceInOranges.toDouble() / currencyRate) + " " + currencySymbol
    }
    
    /**
     * On success the clan list is fetched again so the boosted flag shows; any other result shows
     * a different snackbar. No error listener is set, so a network failure updates nothing.
     */
    fun boostClan() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/settings/boost.php", Response.Listener { response ->
            if (JSONObject(response).getString("result") == "success") {
                mutableSnackBarStringId.setValue(R.string.pavloffme_647)
                getClanList()
            } else {
                mutableSnackBarStringId.setValue(R.string.elsavel_s245)
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Only a success reply gives feedback; any other result is ignored.
     */
    fun sendClanChangesRequest(newDescription: String) {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/settings/send_changes_request.php", Response.Listener { response ->
            if (JSONObject(response).getString("result") == "success") {
                mutableSnackBarStringId.setValue(R.string.pavloffme_594)
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("description", newDescription)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * The timer comes from the server through getClanById or makeClanMessage; it is not counted
     * down locally.
     */
    fun isClanMessageAvailable(): Boolean {
        return clanMessageBanHours == 0
    }
    
    fun isClanOwner(): Boolean {
        return clanPermission == 3
    }
    
    /**
     * One-shot flag: the first call stores true and returns false, and every later call returns
     * true.
     */
    fun wasClanWarGuideShowed(): Boolean {
        if (saved.getBoolean("clan_war_guide_showed_updated", false)) {
            return true
        } else {
            saved.edit().putBoolean("clan_war_guide_showed_updated", true).apply()
            return false
        }
    }
    
    /**
     * Navigation is set before the request, so the page opens while the clan data is still
     * loading.
     */
    fun openMyClanPage() {
        mutableNavigationIndex.value = R.id.my_clan
        getClanById(saved.getString("clan_id", "null").orEmpty())
    }
    
    /**
     * clan2Id is the opponent because getClanWar puts the user's clan in slot 1; with no war
     * loaded, an empty id is sent.
     */
    fun openOpponentClanPage() {
        mutableNavigationIndex.value = R.id.my_clan
        getAnotherClanById(mutableWar.value?.clan2Id.orEmpty())
    }
    
    /**
     * Fetches only when the fragment becomes visible and no war is held. During a break mutableWar
     * is null, so each time the fragment shows it asks again.
     */
    fun onHiddenClanWarFragment(hidden: Boolean) {
        if (!hidden && (!mutableWar.isInitialized || mutableWar.value == null)) {
            getClanWar()
        }
    }
    
    /**
     * Owner 3 with member 1 gives true; member 2 gives false, since 2 is not below 2; a user at
     * rank 2 with member 0 gives true; a user at rank 1 can never promote.
     */
    fun canPromote(): Boolean {
        return clanPermission > selectedClanMember!!.permission && selectedClanMember!!.permission < 2 && clanPermission >= 2
    }
    
    /**
     * Member rank must be at least 1 and below the user's: user 3 with member 2 gives true, member
     * 0 gives false, and member 3 gives false.
     */
    fun canDemote(): Boolean {
        return selectedClanMember!!.permission in 1..<clanPermission
    }
    
    /**
     * The return inside apply leaves the whole function with true. If the list is unloaded or no
     * id matches, the result is false and the previous selection stays.
     */
    fun changeMemberSelected(profileId: String): Boolean {
        mutableClanMembers.value?.find { it.id == profileId }?.apply {
            selectedClanMember = this
            return true
        }
        return false
    }
    
    /**
     * The user must outrank the member, and the clan on screen must be the user's own, matched by
     * comparing the stored clan id with the current clan id.
     */
    fun isMemberManageAllowed(profilePermission: Int): Boolean {
        return clanPermission > profilePermission && saved.getString("clan_id", "") == mutableCurrentClan.value?.id
    }
    
    /**
     * On the user's own clan, true then null is posted so active observers react once and late
     * observers see no pending request. In a foreign clan the user joins only if they are in no
     * clan; otherwise nothing happens.
     */
    fun onClickJoin() {
        if (mutableInClan.value == true) {
            mutableNeedToShowLeaveConfirm.setValue(true)
            mutableNeedToShowLeaveConfirm.setValue(null)
        } else if (isUserInClanLive.value == false) {
            joinClan()
        }
    }
    
    /**
     * position indexes the loaded list, and ArrayList.get throws when it is out of range. The list
     * entry is shown at once, and only its members are fetched.
     */
    fun openClan(position: Int) {
        mutableClanList.value?.get(position)?.apply {
            mutableCurrentClan.value = this
            getClanMembersOnly(id)
        }
    }
    
    /**
     * Walking the array from its end reverses the server order: [A, B, C] becomes [C, B, A].
     * viewModelScope runs on the main dispatcher, so setting the value here is on the main thread.
     */
    private fun getClanList() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/get_clans.php", Response.Listener { response ->
            viewModelScope.launch {
                val clanList = ArrayList<Clan>()
                val j = JSONArray(response)
                for (i in j.length() - 1 downTo 0) {
                    val jo = j.getJSONObject(i)
                    val id = jo.getString("id")
                    val name = jo.getString("name")
                    val description = jo.getString("description")
                    val pic = jo.getString("pic")
                    val members = jo.getInt("members")
                    val totalTrophy = jo.getInt("total_trophy")
                    val wins = jo.getString("wins")
                    val needTrophy = jo.getInt("need_trophy")
                    val totalStars = jo.getInt("total_stars")
                    val premium = jo.getInt("premium")
                    val boostedState = jo.getBoolean("boosted")
                    clanList.add(
                        Clan(
                            id, name, description, pic, members, totalTrophy, needTrophy, wins, totalStars, premium, boostedState
                        )
                    )
                }
                mutableClanList.value = clanList
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * On success this records the user's rank and message timer, shows the clan as their own, then
     * builds the members in reverse server order. Any other result is taken to mean the user is no
     * longer in that clan.
     */
    private fun getClanById(clanId: String) {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/get_clan_by_id.php", Response.Listener Response@{ response ->
            val resp = JSONObject(response)
            val result = resp.getString("result")
            if (result == "success") {
                clanPermission = resp.getInt("clan_permission")
                val clan = resp.getJSONObject("clan")
                clanMessageBanHours = clan.getInt("message_ban_timer")
                // Stored so other screens can read the clan's premium value from the preferences.
                saved.edit().putInt("clan_premium", clan.getInt("premium")).apply()
                val id = clan.getString("id")
                val name = clan.getString("name")
                val description = clan.getString("description")
                val pic = clan.getString("pic")
                val members = clan.getInt("members")
                val totalTrophy = clan.getInt("total_trophy")
                val wins = clan.getString("wins")
                val needTrophy = clan.getInt("need_trophy")
                val totalStars = clan.getInt("total_stars")
                val premium = clan.getInt("premium")
                val boostedState = clan.getBoolean("boosted")
                mutableCurrentClan.value = Clan(id, name, description, pic, members, totalTrophy, needTrophy, wins, totalStars, premium, boostedState)
                mutableInClan.value = true
                viewModelScope.launch {
                    val clanMembers = ArrayList<ClanMember>()
                    val members1 = resp.getJSONArray("members")
                    for (i in members1.length() - 1 downTo 0) {
                        val jo = members1.getJSONObject(i)
                        val memberId = jo.getString("id")
                        val name1 = jo.getString("name")
                        val pic1 = jo.getString("pic")
                        val permission = jo.getInt("permission")
                        val trophy = jo.getInt("trophy").toString() + " 🏆"
                        val premium1 = jo.getInt("premium")
                        val onlineState = jo.getBoolean("online")
                        val stars1 = if (jo.isNull("stars")) null else jo.getString("stars")
                        val isNewMember = jo.getBoolean("is_new_member")
                        clanMembers.add(ClanMember(memberId, name1, pic1, permission, trophy, premium1, onlineState, stars1, isNewMember))
                    }
                    mutableClanMembers.value = clanMembers
                }
                // Skips the reset below, which runs only for a non-success reply.
                return@Response
            }
            // Writes the "no clan" marker so that init and initFromActivity later treat the user
            // as clanless.
            saved.edit().putString("clan_id", "null").apply()
            mutableIsUserInClan.value = false
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("clan_id", clanId)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * A non-success reply is ignored and nothing changes. On success the clan is always marked as
     * not the user's, even if its id matches theirs, and the rank and message timer are left as
     * they were.
     */
    private fun getAnotherClanById(clanId: String) {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/get_another_clan_by_id.php", Response.Listener Response@{ response ->
            val resp = JSONObject(response)
            if (resp.getString("result") != "success") {
                return@Response
            }
            val clan = resp.getJSONObject("clan")
            val id = clan.getString("id")
            val name = clan.getString("name")
            val description = clan.getString("description")
            val pic = clan.getString("pic")
            val members = clan.getInt("members")
            val totalTrophy = clan.getInt("total_trophy")
            val wins = clan.getString("wins")
            val needTrophy = clan.getInt("need_trophy")
            val totalStars = clan.getInt("total_stars")
            val premium = clan.getInt("premium")
            val boostedState = clan.getBoolean("boosted")
            mutableCurrentClan.value = Clan(id, name, description, pic, members, totalTrophy, needTrophy, wins, totalStars, premium, boostedState)
            mutableInClan.value = false
            viewModelScope.launch {
                val clanMembers = ArrayList<ClanMember>()
                val members1 = resp.getJSONArray("members")
                for (i in members1.length() - 1 downTo 0) {
                    val jo = members1.getJSONObject(i)
                    val memberId = jo.getString("id")
                    val name1 = jo.getString("name")
                    val pic1 = jo.getString("pic")
                    val permission = jo.getInt("permission")
                    val trophy = jo.getInt("trophy").toString() + " 🏆"
                    val premium1 = jo.getInt("premium")
                    val onlineState = jo.getBoolean("online")
                    val stars1 = if (jo.isNull("stars")) null else jo.getString("stars")
                    val isNewMember = jo.getBoolean("is_new_member")
                    clanMembers.add(ClanMember(memberId, name1, pic1, permission, trophy, premium1, onlineState, stars1, isNewMember))
                }
                mutableClanMembers.value = clanMembers
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("clan_id", clanId)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Only membership and the member list change; mutableCurrentClan was already set by openClan.
     * A non-success reply leaves the previous members on screen.
     */
    private fun getClanMembersOnly(clanId: String) {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/get_clan_members.php", Response.Listener { response ->
            val resp = JSONObject(response)
            if (resp.getString("result") == "success") {
                mutableInClan.setValue(resp.getBoolean("in_current_clan"))
                viewModelScope.launch {
                    val clanMembers = ArrayList<ClanMember>()
                    val j = resp.getJSONArray("members")
                    for (i in j.length() - 1 downTo 0) {
                        val jo = j.getJSONObject(i)
                        val uid = jo.getString("id")
                        val name = jo.getString("name")
                        val pic = jo.getString("pic")
                        val permission = jo.getInt("permission")
                        val trophy = jo.getInt("trophy").toString() + " 🏆"
                        val premium = jo.getInt("premium")
                        val onlineState = jo.getBoolean("online")
                        val stars = if (jo.isNull("stars")) null else jo.getString("stars")
                        val isNewMember = jo.getBoolean("is_new_member")
                        clanMembers.add(ClanMember(uid, name, pic, permission, trophy, premium, onlineState, stars, isNewMember))
                    }
                    mutableClanMembers.value = clanMembers
                }
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("clan_id", clanId)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * The reply is compared as plain text, not parsed as JSON as most other replies here are. On
     * success the user's state is cleared and the shown clan's member count drops by one; copy
     * builds a new Clan object, so observers are notified.
     */
    fun leaveClan() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/leave.php", Response.Listener { response ->
            if (response == "success") {
                clanPermission = 0
                isAnimationAllowed = false
                mutableNeedToAddUserInList.value = null
                saved.edit().putString("clan_id", "null").apply()
                mutableIsUserInClan.value = false
                mutableInClan.value = false
                mutableCurrentClan.value?.let { mutableCurrentClan.value = it.copy(members = it.members - 1) }
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * The clan on screen is the one joined; with none loaded, no request is sent. clanId is
     * captured now, so the stored id is the clan asked for even if the screen changes before the
     * reply.
     */
    private fun joinClan() {
        val clanId = mutableCurrentClan.value?.id
        if (clanId != null) {
            requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/join.php", Response.Listener { response ->
                if (response == "success") {
                    clanPermission = 0
                    isAnimationAllowed = false
                    saved.edit().putString("clan_id", clanId).apply()
                    mutableIsUserInClan.value = true
                    mutableInClan.value = true
                    // The user's own entry is built from stored profile values, with rank 0,
                    // online true, no stars and marked as new.
                    mutableNeedToAddUserInList.value = ClanMember(uid, saved.getString("name", "")!!, saved.getString("image", "")!!, 0, (saved.getInt("trophy", 0)).toString() + " 🏆", saved.getInt("premium", 0), true, null, true)
                    mutableCurrentClan.value?.let { mutableCurrentClan.value = it.copy(members = it.members + 1) }
                    // Clearing the war makes onHiddenClanWarFragment fetch the new clan's war the
                    // next time it shows.
                    mutableWar.value = null
                } else {
                    // Any reply other than "success" is treated as a join block and signals the
                    // ban timer.
                    mutableClanBanTimer.setValue("timer")
                }
            }, null) {
                override fun getParams(): MutableMap<String, String> {
                    val map = HashMap<String, String>()
                    map.put("access_token", token)
                    map.put("clan_id", clanId)
                    return map
                }
            }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
        }
    }
    
    /**
     * Volley calls getParams when it builds the body, so the member id is read then, not when this
     * method is called.
     */
    fun promoteMember() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/promote_member.php", Response.Listener { response ->
            val resp = JSONObject(response)
            if (resp.getString("result") == "success") {
                mutableNewMemberPermission.value = resp.getInt("new_permission")
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("member_id", selectedClanMember!!.id)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Same flow as promoteMember: the server decides the new rank and returns it.
     */
    fun demoteMember() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/demote_member.php", Response.Listener { response ->
            val resp = JSONObject(response)
            if (resp.getString("result") == "success") {
                mutableNewMemberPermission.value = resp.getInt("new_permission")
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("member_id", selectedClanMember!!.id)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    fun banMember() {
        // The id is captured up front, so the listener reports the member actually banned even if
        // the selection changes meanwhile.
        val memberId = selectedClanMember!!.id
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/ban_member.php", Response.Listener { response ->
            val resp = JSONObject(response)
            if (resp.getString("result") == "success") {
                mutableNeedToBanUserId.value = memberId
                isAnimationAllowed = false
                mutableCurrentClan.value?.let { mutableCurrentClan.value = it.copy(members = it.members - 1) }
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                map.put("member_id", memberId)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Only "success" and "break" replies are handled; any other result leaves the war state as it
     * was. A successful load then triggers getWarTop.
     */
    private fun getClanWar() {
        requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/wars/get_clan_war.php", Response.Listener Response@{ response ->
            val resp = JSONObject(response)
            when (resp.get("result")) {
                "success" -> {
                    // The user's own clan always comes first in the war data
                    val myClanId = resp.getString("clan_id_1") == saved.getString("clan_id", "")
                    // With a stored clan id of "42" and clan_id_1 of "7", myClanId is false, so
                    // slot 2 becomes the user's clan and slot 1 the opponent.
                    val clan1index = if (myClanId) 1 else 2
                    val clan2index = if (myClanId) 2 else 1
                    val clan1Pic = resp.getString("clan_pic_$clan1index")
                    val clan2Pic = resp.getString("clan_pic_$clan2index")
                    val clan1Name = resp.getString("clan_name_$clan1index")
                    val clan2Name = resp.getString("clan_name_$clan2index")
                    val clan1Points = resp.getInt("clan_points_$clan1index")
                    val clan2Points = resp.getInt("clan_points_$clan2index")
                    val rewardCash = resp.getInt("cash")
                    val rewardKeys = resp.getInt("keys")
                    val rewardAdBoost = resp.getInt("ad_boost")
                    val endHours = resp.getString("end_hours")
                    // getTranslate selects the war text for the device language from the reply.
                    val warText = resp.getTranslate(deviceLanguage)
                    val clan1id = resp.getString("clan_id_$clan1index")
                    val clan2id = resp.getString("clan_id_$clan2index")
                    mutableWar.setValue(
                        ClanWar(
                            clan1Pic, clan2Pic, clan1Name, clan2Name, clan1Points, clan2Points,
                            clan1id, clan2id, rewardCash, rewardKeys, rewardAdBoost, endHours, warText
                        )
                    )
                    // The top list is requested only after a war loads, so no top list is fetched
                    // during a break.
                    getWarTop()
                }
                "break" -> {
                    // Null signals the break, and nextClanWarHours gives the wait.
                    nextClanWarHours = resp.getString("hours")
                    mutableWar.value = null
                }
            }
        }, null) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map.put("access_token", token)
                return map
            }
        }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Fetches a static JSON file named after the user's stored clan id. Walking backwards while
     * inserting at index 0 keeps server order: for [A, B, C], C goes in, then B before it, then A,
     * giving [A, B, C]. The "text" field fills the trophy slot, stars stay null, and errors are
     * ignored.
     */
    private fun getWarTop() {
        requester.add(StringRequest(
            Method.GET, "https://api-host.example/API6/clans/wars/clan_war_top_" + saved.getString("clan_id", "") + ".json", Response.Listener { response ->
                viewModelScope.launch {
                    val j = JSONArray(response)
                    val top = ArrayList<ClanMember>()
                    for (i in j.length() - 1 downTo 0) {
                        val jo = j.getJSONObject(i)
                        val id = jo.getString("id")
                        val name = jo.getString("name")
                        val pic = jo.getString("pic")
                        val permission = jo.getInt("permission")
                        val trophy = jo.getString("text")
                        val premium = jo.getInt("premium")
                        val onlineState = jo.getBoolean("online")
                        val isNewMember = jo.getBoolean("is_new_member")
                        top.add(0, ClanMember(id, name, pic, permission, trophy, premium, onlineState, null, isNewMember))
                    }
                    mutableClanWarTop.value = top
                }
            },
            Response.ErrorListener {  }).setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
    }
    
    /**
     * Only messages longer than 10 characters are sent, so 10 characters are rejected locally with
     * a snackbar. On success the server's new ban timer is stored, which makes
     * isClanMessageAvailable false whenever it is nonzero.
     */
    fun makeClanMessage(message: String) {
        if (message.length > 10) {
            requester.add(object : StringRequest(Method.POST, "https://api-host.example/API6/clans/settings/make_clan_message.php", Response.Listener { response ->
                val resp = JSONObject(response)
                if (resp.getString("result") == "success") {
                    clanMessageBanHours = resp.getInt("message_ban_timer")
                    mutableSnackBarStringId.setValue(R.string.pavloffme_590)
                }
            }, null) {
                override fun getParams(): MutableMap<String, String> {
                    val map = HashMap<String, String>()
                    map.put("access_token", token)
                    map.put("message", message)
                    return map
                }
            }.setRetryPolicy(dordaNixRetryPolicy).setTag("clans"))
        } else {
            mutableSnackBarStringId.setValue(R.string.pavloffme_591)
        }
    }
}
