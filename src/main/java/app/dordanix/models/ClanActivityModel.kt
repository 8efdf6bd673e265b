/*
 * Keeps the state behind the clan screens (the clan list, the clan on view with its members, the
 * user's own clan and rank, and the current or last clan event) and exposes each piece as
 * read-only LiveData backed by a private MutableLiveData. Every server call is a Volley
 * StringRequest tagged "clans" and added to the injected RequestQueue. Its listener parses the
 * reply and writes the results into those holders. Loads of one clan set the clan header first and
 * then rebuild the member list in a viewModelScope coroutine. Actions such as joining, leaving or
 * banning patch the cached clan and flags in place instead of reloading them.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.Clan
import app.dordanix.ClanMember
import app.dordanix.ClanWar
import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.objects.ClanGame
import app.dordanix.objects.ClanWarServerResponse
import app.dordanix.objects.LastClanGame
import app.dordanix.objects.LastClanWar
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONArray
import org.json.JSONObject

/**
 * Injected by Hilt: SharedPreferences keeps guide flags and the clan premium value, the
 * RequestQueue runs every request, and DataStoreUseCase supplies the currency code.
 */
@HiltViewModel
class ClanActivityModel @Inject constructor(
    private val saved: SharedPreferences, private val requester: RequestQueue,
    private val dataStoreUseCase: DataStoreUseCase
) : ViewModel() {
    /**
     * Used only for the clan event reply; ignoreUnknownKeys lets the server add fields without
     * breaking decoding into ClanWarServerResponse and its payload types.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val mutableClanGame = MutableLiveData<ClanGame>()
    private val mutableLastClanWar = MutableLiveData<LastClanWar>()
    private val mutableLastClanGame = MutableLiveData<LastClanGame>()
    /**
     * True when the signed-in user belongs to any clan. This differs from mutableInClan, which
     * says whether the clan now on screen is the user's own.
     */
    private val mutableIsUserInClan = MutableLiveData<Boolean>()
    private val mutableClanList = MutableLiveData<ArrayList<Clan>>()
    private val mutableCurrentClan = MutableLiveData<Clan>()
    /**
     * Set true by getClanById, false by getAnotherClanById, and taken from the server's
     * in_current_clan flag in getClanMembersOnly. onClickJoin uses it to choose between leaving
     * and joining.
     */
    private val mutableInClan = MutableLiveData<Boolean>()
    private val mutableClanMembers = MutableLiveData<ArrayList<ClanMember>>()
    /**
     * Holds a member entry built locally for the user after a successful join, so it can be added
     * to the shown list without a reload. It is reset to null on leave.
     */
    private val mutableNeedToAddUserInList = MutableLiveData<ClanMember?>()
    private val mutableNewMemberPermission = MutableLiveData<Int>()
    /**
     * Carries the id of a member the server has just banned.
     */
    private val mutableNeedToBanUserId = MutableLiveData<String?>()
    private val mutableWar = MutableLiveData<ClanWar?>()
    private val mutableClanWarTop = MutableLiveData<ArrayList<ClanMember>>()
    /**
     * One-shot signal. onClickJoin sets it to true and clears it right away.
     */
    private val mutableNeedToShowLeaveConfirm = MutableLiveData<Boolean?>()
    /**
     * Set to the fixed text "timer" whenever the join reply is anything other than "success".
     */
    private val mutableClanBanTimer = MutableLiveData<String?>()
    /**
     * Resource id of the message to show. Each call that sets it replaces the previous one.
     */
    private val mutableSnackBarStringId = MutableLiveData<Int?>()
    /**
     * Menu id to navigate to. Each open...ClanPage method sets it to R.id.my_clan before starting
     * the load.
     */
    private val mutableNavigationIndex = MutableLiveData<Int?>()

    val clanGameLive: LiveData<ClanGame> = mutableClanGame
    val lastClanWarLive: LiveData<LastClanWar> = mutableLastClanWar
    val lastClanGameLive: LiveData<LastClanGame> = mutableLastClanGame
    val isUserInClanLive: LiveData<Boolean> = mutableIsUserInClan
    val clanListLive: LiveData<ArrayList<Clan>> = mutableClanList
    val currentClanLive: LiveData<Clan> = mutableCurrentClan
    val inClanLive: LiveData<Boolean> = mutableInClan
    val clanMembersLive: LiveData<ArrayList<ClanMember>> = mutableClanMembers
    val needToAddUserInList: LiveData<ClanMember?> = mutableNeedToAddUserInList
    val newMemberPermission: LiveData<Int> = mutableNewMemberPermission
    val needToBanUserIdLive: LiveData<String?> = mutableNeedToBanUserId
    val warLive: LiveData<ClanWar?> = mutableWar
    val clanWarTopLive: LiveData<ArrayList<ClanMember>> = mutableClanWarTop
    val needToShowLeaveConfirmLive: LiveData<Boolean?> = mutableNeedToShowLeaveConfirm
    val clanBanTimerLive: LiveData<String?> = mutableClanBanTimer
    val snackBarStringIdLive: LiveData<Int?> = mutableSnackBarStringId
    val navigationIndexLive: LiveData<Int?> = mutableNavigationIndex

    /**
     * The user's rank in their own clan, set from get_clan_by_id and reset to 0 on join or leave.
     * The checks here treat 3 as owner and 2 as the lowest rank that may promote.
     */
    var clanPermission = 0

    /**
     * Hours left before another clan message may be posted. It is filled from the clan load and
     * from the make_clan_message reply, and 0 means posting is allowed.
     */
    private var clanMessageBanHours = 0
    /**
     * Member that promote, demote, ban and the can... checks act on. It must be set, normally
     * through changeMemberSelected, before any of them is called, or the !! throws.
     */
    var selectedClanMember: ClanMember? = null
    /**
     * Only ever set to false here: after a join, a leave or a ban, when the data changes in place
     * instead of arriving fresh.
     */
    var isAnimationAllowed = true
    /**
     * Filled only from the event reply when no clan war or clan game is running. It stays "" until
     * then, or when the server leaves it out.
     */
    var nextClanWarHours = ""
        private set

    init {
        // Takes the starting in-clan state from AppState's clan id without any network call;
        // getClanById later sets it to false if the server rejects that id.
        mutableIsUserInClan.value = AppState.clanId.value != null
    }

    /**
     * With no clan id given, the user's own clan is loaded, but only when they are in one. With an
     * id, that clan is loaded as someone else's, so mutableInClan ends up false. The full clan
     * list is fetched in both cases.
     */
    fun initFromActivity(clanIdToLoad: String?) {
        if (clanIdToLoad == null) {
            if (mutableIsUserInClan.value == true) getClanById(AppState.clanId.value.toString())
        } else getAnotherClanById(clanIdToLoad)
        getClanList()
    }

    /**
     * Every request here carries the "clans" tag, so this cancels all of them. Volley then
     * delivers no response for them, so no listener writes to a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("clans")
    }

    /**
     * Suspends until the currency code flow emits its first value, then passes it with the price
     * to AppState.formatCash.
     */
    suspend fun getPriceInCurrency(priceInOranges: Int) = AppState.formatCash(
        dataStoreUseCase.getCurrencyCode().first(), priceInOranges.toDouble()
    )

    /**
     * Shows a success or failure message from the "result" field. On success the clan list is
     * fetched again so the clans shown reflect the boost.
     */
    fun boostClan() {
        val listener = Response.Listener<String> { response ->
            if (JSONObject(response).getString("result") == "success") {
                mutableSnackBarStringId.value = R.string.pavloffme_647
                getClanList()
            } else mutableSnackBarStringId.value = R.string.elsavel_s245
        }
        // No error listener is passed, so a failed request leaves every LiveData as it was.
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/settings/boost.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Sends the new description to the server. Only a success reply changes anything here, and it
     * only sets the snackbar message; the cached clan's description is left as it was.
     */
    fun sendClanChangesRequest(newDescription: String) {
        val listener = Response.Listener<String> { response ->
            if (JSONObject(response).getString("result") == "success")
                mutableSnackBarStringId.value = R.string.pavloffme_594
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/settings/send_changes_request.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["description"] = newDescription
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    fun isClanMessageAvailable() = clanMessageBanHours == 0

    fun isClanOwner() = clanPermission == 3

    /**
     * Reads and marks in one step: the first call stores true and returns false, and every later
     * call returns true. Calling it only to check the flag also uses up the first showing.
     */
    fun wasClanWarGuideShowed(): Boolean {
        if (saved.getBoolean("clan_war_guide_showed_updated", false)) return true
        else {
            val editor = saved.edit()
            editor.putBoolean("clan_war_guide_showed_updated", true)
            editor.apply()
            return false
        }
    }

    /**
     * Unlike the war guide, this flag is only read here; setClanGameGuideView must be called to
     * mark it.
     */
    fun wasClanGameGuideShowed() = saved.getBoolean("clan_game_guide_showed", false)

    fun setClanGameGuideView() {
        val editor = saved.edit()
        editor.putBoolean("clan_game_guide_showed", true)
        editor.apply()
    }

    fun openMyClanPage() {
        mutableNavigationIndex.value = R.id.my_clan
        // AppState.clanId.value is turned into a string, so this expects the user to be in a clan
        // when it is called.
        getClanById(AppState.clanId.value.toString())
    }

    fun openOpponentClanPage() {
        mutableNavigationIndex.value = R.id.my_clan
        // The opponent is taken from the loaded war. With no war loaded, an empty id is sent to
        // the server.
        getAnotherClanById(mutableWar.value?.clan2Id ?: "")
    }

    fun openClanPageFromOtherFragment(clanId: String) {
        mutableNavigationIndex.value = R.id.my_clan
        getAnotherClanById(clanId)
    }

    /**
     * Runs when the war screen is shown. The event is fetched only when no war is cached (never
     * set, or cleared to null), so going back and forth between screens does not resend the
     * request.
     */
    fun onHiddenClanWarFragment(hidden: Boolean) {
        if (!hidden)
            if (!mutableWar.isInitialized || mutableWar.value == null) getClanWar()
    }

    /**
     * Example: owner 3 with a member at 1 gives true; owner 3 with a member at 2 gives false,
     * because promotion stops at 2; rank 2 with a member at 0 gives true; rank 1 always gives
     * false.
     */
    fun canPromote() = (clanPermission > selectedClanMember!!.permission
            && selectedClanMember!!.permission < 2 && clanPermission >= 2)

    /**
     * True when the member's rank is at least 1 and below the user's. Example: user at 3 and
     * member at 2 gives true; member at 0 gives false, as there is nothing lower; user at 2 and
     * member at 2 gives false.
     */
    fun canDemote() = (selectedClanMember!!.permission in 1 until clanPermission)

    /**
     * Searches only the last loaded member list. If the id is not there, or no list is loaded yet,
     * it returns false and keeps the previous selection.
     */
    fun changeMemberSelected(profileId: String): Boolean {
        val member = mutableClanMembers.value?.find {
            it.id == profileId
        } ?: return false
        selectedClanMember = member
        return true
    }

    /**
     * A rank check alone is not enough: the clan on screen must also be the user's own, matched by
     * comparing AppState's clan id text with the current clan's id.
     */
    fun isMemberManageAllowed(profilePermission: Int) =
        clanPermission > profilePermission && AppState.clanId.value.toString() == mutableCurrentClan.value?.id

    /**
     * Setting true and then null at once lets active observers react a single time, since setValue
     * notifies them synchronously. The null stops the true from being replayed to an observer that
     * attaches later. Joining is tried only when the user is known to be in no clan.
     */
    fun onClickJoin() {
        if (mutableInClan.value == true) {
            mutableNeedToShowLeaveConfirm.value = true
            mutableNeedToShowLeaveConfirm.value = null
        } else if (mutableIsUserInClan.value == false) joinClan()
    }

    /**
     * Position indexes the cached clan list, which getClanList stores in reverse server order. The
     * clan header is taken from that list and only the members are fetched.
     */
    fun openClan(position: Int) {
        val clan = mutableClanList.value?.get(position)
        if (clan != null) {
            mutableCurrentClan.value = clan
            getClanMembersOnly(clan.id)
        }
    }

    /**
     * Replaces the whole clan list. The loop runs from the last element to the first, so the
     * server's order is reversed: a reply [A, B, C] becomes [C, B, A].
     */
    private fun getClanList() {
        val listener = Response.Listener<String> { response ->
            viewModelScope.launch {
                val clanList = ArrayList<Clan>()
                val array = JSONArray(response)
                for (i in array.length() - 1 downTo 0) {
                    val clan = array.getJSONObject(i)
                    val id = clan.getString("id")
                    val name = clan.getString("name")
                    val desc = clan.getString("description")
                    val pic = clan.getString("pic")
                    val members = clan.getInt("members")
                    val trophy = clan.getInt("total_trophy")
                    val wars = clan.getString("wins")
                    val needTrophyToJoin = clan.getInt("need_trophy")
                    val totalStars = clan.getInt("total_stars")
                    val premDays = clan.getInt("premium")
                    val boosted = clan.getBoolean("boosted")
                    clanList.add(
                        Clan(
                            id, name, desc, pic, members, trophy, needTrophyToJoin, wars,
                            totalStars, premDays, boosted
                        )
                    )
                }
                mutableClanList.value = clanList
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/get_clans.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Loads the user's own clan. The user's rank and the message cooldown are set here, the clan's
     * premium value is written to SharedPreferences, and inClan is set to true before the members
     * arrive.
     */
    private fun getClanById(clanId: String) {
        val listener = Response.Listener<String> { response ->
            val json = JSONObject(response)
            if (json.getString("result") == "success") {
                clanPermission = json.getInt("clan_permission")
                val clan = json.getJSONObject("clan")
                clanMessageBanHours = clan.getInt("message_ban_timer")
                val editor = saved.edit()
                editor.putInt("clan_premium", clan.getInt("premium"))
                editor.apply()
                val id = clan.getString("id")
                val name = clan.getString("name")
                val desc = clan.getString("description")
                val pic = clan.getString("pic")
                val members = clan.getInt("members")
                val trophy = clan.getInt("total_trophy")
                val wars = clan.getString("wins")
                val needTrophyToJoin = clan.getInt("need_trophy")
                val totalStars = clan.getInt("total_stars")
                val premDays = clan.getInt("premium")
                val isBoosted = clan.getBoolean("boosted")
                mutableCurrentClan.value = Clan(
                    id, name, desc, pic, members, trophy, needTrophyToJoin,
                    wars, totalStars, premDays, isBoosted
                )
                mutableInClan.value = true
                viewModelScope.launch {
                    val membersJson = json.getJSONArray("members")
                    val clanMembers = ArrayList<ClanMember>()
                    // Walks the array backwards and appends, so members come out in reverse server
                    // order. The same holds in the other two member loaders.
                    for (i in membersJson.length() - 1 downTo 0) {
                        val memberJson = membersJson.getJSONObject(i)
                        val userId = memberJson.getString("id")
                        val userName = memberJson.getString("name")
                        val avatarUrl = memberJson.getString("pic")
                        val permission = memberJson.getInt("permission")
                        // The trophy count is stored as display text with a trophy sign appended,
                        // for example 250 becomes "250 🏆".
                        val userTrophy = memberJson.getInt("trophy").toString() + " 🏆"
                        val premDays = memberJson.getInt("premium")
                        val isOnline = memberJson.getBoolean("online")
                        // A JSON null "stars" becomes a Kotlin null instead of the string "null"
                        // that getString would return.
                        val userStars = if (memberJson.isNull("stars")) null else
                            memberJson.getString("stars")
                        val isNewMember = memberJson.getBoolean("is_new_member")
                        clanMembers.add(
                            ClanMember(
                                userId, userName, avatarUrl, permission, userTrophy, premDays,
                                isOnline, userStars, isNewMember
                            )
                        )
                    }
                    mutableClanMembers.value = clanMembers
                }
            } else {
                AppState.setClanId(null)
                mutableIsUserInClan.value = false
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/get_clan_by_id.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["clan_id"] = clanId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Same parsing as getClanById, but it leaves the user's rank and the cooldown alone and marks
     * the clan as not the user's own. A failure reply changes nothing.
     */
    private fun getAnotherClanById(clanId: String) {
        val listener = Response.Listener<String> { response ->
            val json = JSONObject(response)
            if (json.getString("result") == "success") {
                val clan = json.getJSONObject("clan")
                val id = clan.getString("id")
                val name = clan.getString("name")
                val desc = clan.getString("description")
                val pic = clan.getString("pic")
                val members = clan.getInt("members")
                val trophy = clan.getInt("total_trophy")
                val wars = clan.getString("wins")
                val needTrophyToJoin = clan.getInt("need_trophy")
                val totalStars = clan.getInt("total_stars")
                val premDays = clan.getInt("premium")
                val boosted = clan.getBoolean("boosted")
                mutableCurrentClan.value = Clan(
                    id, name, desc, pic, members, trophy, needTrophyToJoin, wars,
                    totalStars, premDays, boosted
                )
                mutableInClan.value = false
                viewModelScope.launch {
                    val membersJson = json.getJSONArray("members")
                    val clanMembers = ArrayList<ClanMember>()
                    for (i in membersJson.length() - 1 downTo 0) {
                        val memberJson = membersJson.getJSONObject(i)
                        val userId = memberJson.getString("id")
                        val userName = memberJson.getString("name")
                        val avatarUrl = memberJson.getString("pic")
                        val permission = memberJson.getInt("permission")
                        val userTrophy = memberJson.getInt("trophy").toString() + " 🏆"
                        val premDays = memberJson.getInt("premium")
                        val isOnline = memberJson.getBoolean("online")
                        val userStars = if (memberJson.isNull("stars")) null else
                            memberJson.getString("stars")
                        val isNewMember = memberJson.getBoolean("is_new_member")
                        clanMembers.add(
                            ClanMember(
                                userId, userName, avatarUrl, permission, userTrophy, premDays,
                                isOnline, userStars, isNewMember
                            )
                        )
                    }
                    mutableClanMembers.value = clanMembers
                }
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/get_another_clan_by_id.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["clan_id"] = clanId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Used when a clan is opened from the list, whose header is already cached. The server says
     * whether the clan is the user's own, and only the members are replaced.
     */
    private fun getClanMembersOnly(clanId: String) {
        val listener = Response.Listener<String> { response ->
            val json = JSONObject(response)
            if (json.getString("result") == "success") {
                mutableInClan.value = json.getBoolean("in_current_clan")
                viewModelScope.launch {
                    val membersJson = json.getJSONArray("members")
                    val clanMembers = ArrayList<ClanMember>()
                    for (i in membersJson.length() - 1 downTo 0) {
                        val memberJson = membersJson.getJSONObject(i)
                        val userId = memberJson.getString("id")
                        val userName = memberJson.getString("name")
                        val avatarUrl = memberJson.getString("pic")
                        val permission = memberJson.getInt("permission")
                        val userTrophy = memberJson.getInt("trophy").toString() + " 🏆"
                        val premDays = memberJson.getInt("premium")
                        val isOnline = memberJson.getBoolean("online")
                        val userStars = if (memberJson.isNull("stars")) null else
                            memberJson.getString("stars")
                        val isNewMember = memberJson.getBoolean("is_new_member")
                        clanMembers.add(
                            ClanMember(
                                userId, userName, avatarUrl, permission, userTrophy, premDays,
                                isOnline, userStars, isNewMember
                            )
                        )
                    }
                    mutableClanMembers.value = clanMembers
                }
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/get_clan_members.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["clan_id"] = clanId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * The reply is compared as plain text with "success", not parsed as JSON. On success the
     * user's clan state is cleared locally, and the cached member count drops by one, for example
     * 12 to 11, through a copy.
     */
    fun leaveClan() {
        val listener = Response.Listener<String> { response ->
            if (response == "success") {
                clanPermission = 0
                isAnimationAllowed = false
                mutableNeedToAddUserInList.value = null
                AppState.setClanId(null)
                mutableIsUserInClan.value = false
                mutableInClan.value = false
                mutableCurrentClan.value?.let {
                    mutableCurrentClan.value = it.copy(members = it.members - 1)
                }
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/leave.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Needs a clan on screen and returns at once otherwise. The clan id string is captured now, so
     * a later change of clan on screen does not change the request or the stored id.
     */
    private fun joinClan() {
        val clanId = mutableCurrentClan.value?.id ?: return
        val listener = Response.Listener<String> { response ->
            if (response == "success") {
                clanPermission = 0
                isAnimationAllowed = false
                // toInt requires the clan id to be numeric text; anything else throws here, after
                // the server has already accepted the join.
                AppState.setClanId(clanId.toInt())
                mutableIsUserInClan.value = true
                mutableInClan.value = true
                // Builds the user's own entry with rank 0, online, no stars and the new-member
                // mark, so the screen can add it without another load.
                mutableNeedToAddUserInList.value = ClanMember(
                    AppState.userId.toString(), AppState.name.value,
                    AppState.pic.value, 0, AppState.trophy.value.toString() +
                            " 🏆", AppState.premiumDays.value, true, null, true
                )
                mutableCurrentClan.value?.let {
                    mutableCurrentClan.value = it.copy(members = it.members + 1)
                }
                // Clearing the cached war makes onHiddenClanWarFragment fetch the event again for
                // the newly joined clan.
                mutableWar.value = null
            } else mutableClanBanTimer.value = "timer"
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/join.php", listener,
            null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["clan_id"] = clanId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * The server returns the member's new rank, which is published through newMemberPermission.
     * The member's id is read from selectedClanMember when Volley asks for the request body.
     */
    fun promoteMember() {
        val listener = Response.Listener<String> { response ->
            val json = JSONObject(response)
            if (json.getString("result") == "success")
                mutableNewMemberPermission.value = json.getInt("new_permission")
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/promote_member.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["member_id"] = selectedClanMember!!.id
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Works like promoteMember, but it also logs the raw reply and any Volley error under the "vm"
     * tag.
     */
    fun demoteMember() {
        val listener = Response.Listener<String> { response ->
            Log.e("vm", response.toString())
            val json = JSONObject(response)
            if (json.getString("result") == "success")
                mutableNewMemberPermission.value = json.getInt("new_permission")
        }
        val errorListener = Response.ErrorListener { response ->
            Log.e("vm", response.toString())
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/demote_member.php",
            listener, errorListener
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["member_id"] = selectedClanMember!!.id
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    fun banMember() {
        // The id is captured before the request is queued, so the request body and the banned-id
        // signal name the same member even if the selection changes meanwhile.
        val userId = selectedClanMember!!.id
        val listener = Response.Listener<String> { response ->
            val json = JSONObject(response)
            if (json.getString("result") == "success") {
                mutableNeedToBanUserId.value = userId
                isAnimationAllowed = false
                mutableCurrentClan.value?.let {
                    mutableCurrentClan.value = it.copy(members = it.members - 1)
                }
            }
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/ban_member.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                params["member_id"] = userId
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Decodes the reply into ClanWarServerResponse and branches on its result text. A running war
     * or clan game clears the last-war data, and each "last" or "no event" case clears the current
     * war and stores the hours until the next war. Any other result text changes nothing.
     */
    private fun getClanWar() {
        val listener = Response.Listener<String> { response ->
            val eventObj: ClanWarServerResponse = json.decodeFromString(response)
            when (eventObj.result) {
                "CLAN_WAR" -> {
                    mutableLastClanWar.value = null
                    mutableWar.value = json.decodeFromJsonElement<ClanWar>(
                        eventObj.data as JsonElement
                    )
                    // The war top list is fetched only once a running war has been confirmed,
                    // since its file is named by the user's clan id.
                    getWarTop()
                }

                "CLAN_GAME" -> {
                    mutableLastClanWar.value = null
                    mutableClanGame.value = json.decodeFromJsonElement<ClanGame>(
                        eventObj.data as JsonElement
                    )
                }

                "NO_LAST_EVENT" -> {
                    nextClanWarHours = eventObj.nextClanWarHours ?: ""
                    mutableWar.value = null
                }

                "LAST_CLAN_WAR" -> {
                    nextClanWarHours = eventObj.nextClanWarHours ?: ""
                    mutableWar.value = null
                    mutableLastClanWar.value = json.decodeFromJsonElement<LastClanWar>(
                        eventObj.data as JsonElement
                    )
                }

                "LAST_CLAN_GAME" -> {
                    nextClanWarHours = eventObj.nextClanWarHours ?: ""
                    mutableWar.value = null
                    mutableLastClanGame.value = json.decodeFromJsonElement<LastClanGame>(
                        eventObj.data as JsonElement
                    )
                }
            }
            JSONObject(response)
        }
        val request = object : StringRequest(
            Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/wars/get_clan_event.php",
            listener, null
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    /**
     * Reads a file named after the user's clan id with GET. Parsing runs on the IO dispatcher, and
     * only the final write moves back to Main, where LiveData.value may be set.
     */
    private fun getWarTop() {
        val listener = Response.Listener<String> { response ->
            viewModelScope.launch(Dispatchers.IO) {
                val array = JSONArray(response)
                val nonReversedList = ArrayList<ClanMember>()
                // Walks backwards and inserts at index 0, which brings back the server order: [A,
                // B, C] is built as [C], then [B, C], then [A, B, C].
                for (i in array.length() - 1 downTo 0) {
                    val clan = array.getJSONObject(i)
                    val id = clan.getString("id")
                    val name = clan.getString("name")
                    val pic = clan.getString("pic")
                    val permission = clan.getInt("permission")
                    // The text field takes the member's display text slot, which the clan loaders
                    // fill with trophies; stars are left null.
                    val text = clan.getString("text")
                    val premDays = clan.getInt("premium")
                    val isOnline = clan.getBoolean("online")
                    val isNewMember = clan.getBoolean("is_new_member")
                    nonReversedList.add(
                        0, ClanMember(
                            id, name, pic, permission, text, premDays, isOnline,
                            null, isNewMember
                        )
                    )
                }
                withContext(Dispatchers.Main) {
                    mutableClanWarTop.value = nonReversedList
                }
            }
        }
        // The empty trailing lambda is the error listener, so a failed fetch leaves the previous
        // top list unchanged.
        val request = StringRequest(
            Request.Method.GET, "${Urls.base("https://api.gameserver.example")}/API6/clans/wars/clan_war_top_" +
                    AppState.clanId.value.toString() + ".json", listener
        ) { }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "clans"
        requester.add(request)
    }

    fun makeClanMessage(message: String) {
        // Only messages longer than 10 characters are sent: 10 characters are refused with a
        // message, 11 are sent. On success the cooldown from the reply is stored, and
        // isClanMessageAvailable turns false while it is above 0.
        if (message.length > 10) {
            val listener = Response.Listener<String> { response ->
                val json = JSONObject(response)
                if (json.getString("result") == "success") {
                    clanMessageBanHours = json.getInt("message_ban_timer")
                    mutableSnackBarStringId.value = R.string.pavloffme_590
                }
            }
            val request = object : StringRequest(
                Method.POST, "${Urls.base("https://api.gameserver.example")}/API6/clans/settings/make_clan_message.php",
                listener, null
            ) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["access_token"] = AppState.accessToken
                    params["message"] = message
                    return params
                }
            }
            request.retryPolicy = dordaNixRetryPolicy
            request.tag = "clans"
            requester.add(request)
        } else mutableSnackBarStringId.value = R.string.pavloffme_591
    }
}
