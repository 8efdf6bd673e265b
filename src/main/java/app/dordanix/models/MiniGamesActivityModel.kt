/*
 * Backs the mini-games screen with live data: the game list, the ticket count, a first-visit hint
 * flag, a top-ten leaderboard, the player's rocket count and a daily countdown string.
 * Construction fires the game-list and ticket requests and settles the hint flag, while the
 * leaderboard and countdown start only when the top fragment is shown. Volley callbacks parse
 * JSON, then push results into MutableLiveData on the main thread, sometimes after building lists
 * on Dispatchers.IO. The activity's pause, resume and fragment-visibility calls start and stop the
 * countdown coroutine, and onCleared cancels the requests tagged with the class name.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.MiniGame
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.getTranslate
import app.dordanix.objects.TopObject
import app.dordanix.v2.data.service.AppState
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class MiniGamesActivityModel @Inject constructor(
    private val saved: SharedPreferences,
    private val requester: RequestQueue
) : ViewModel() {

    /**
     * Holds the games in reverse of the server's order, since getMiniGames walks the array from
     * its end.
     */
    private val mutableMiniGames = MutableLiveData<ArrayList<MiniGame>>()
    val miniGamesLive: LiveData<ArrayList<MiniGame>> get() = mutableMiniGames

    private val mutableMainHintVisibility = MutableLiveData<Boolean>()
    val mainHintVisibilityLive: LiveData<Boolean> get() = mutableMainHintVisibility

    private val mutableTopList = MutableLiveData<ArrayList<TopObject>>()
    val topListLive: LiveData<ArrayList<TopObject>> get() = mutableTopList

    /**
     * Points to the latest countdown coroutine, so stopCountdown can cancel it.
     */
    private var countdownTimer: Job? = null
    private val mutableCountdownDataLive = MutableLiveData<String>()
    val countdownDataLive: LiveData<String> get() = mutableCountdownDataLive

    private val mutableRockets = MutableLiveData<Int>()
    val rocketsLive: LiveData<Int> get() = mutableRockets
    /**
     * Set from the rockets response and read by callers outside this class; it is a plain field,
     * not LiveData.
     */
    var userPic = ""

    private val mutableTickets = MutableLiveData<Int>()
    val ticketsLive: LiveData<Int> get() = mutableTickets

    /**
     * Starts as true, so onResumeActivity does not start the countdown until the top fragment has
     * been reported visible.
     */
    private var lastTopFragmentHiddenStatus = true

    /**
     * Read once, on first use, so a locale change after that is not seen by getMiniGames or
     * getMiniGameLink.
     */
    private val deviceLanguage: String by lazy {
        Locale.getDefault().language
    }

    init {
        getMiniGames()
        getTickets()

        // Only the key's presence is checked, so the hint shows on the first model creation and
        // stays hidden from then on.
        if (saved.contains("minigames_hint")) {
            mutableMainHintVisibility.value = false

        } else {
            mutableMainHintVisibility.value = true
            saved.edit().putBoolean("minigames_hint", true).apply()
        }
    }

    /**
     * Only requests tagged "MiniGamesActivityModel" (games, rockets, tickets) are cancelled here;
     * the leaderboard request carries a different tag.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("MiniGamesActivityModel")
    }

    /**
     * A status of false means the fragment is now visible: the leaderboard is refreshed and the
     * countdown starts; true stops the countdown.
     */
    fun onHiddenMiniGamesTopFragment(status: Boolean) {
        if (!status) {
            getMiniGamesTop()
            startCountdown()

        } else stopCountdown()
        lastTopFragmentHiddenStatus = status
    }

    fun onPauseActivity() {
        stopCountdown()
    }

    fun onResumeActivity() {
        if (!lastTopFragmentHiddenStatus) startCountdown()
    }

    // Counts down once a second to the next 18:30 UTC.
    private fun startCountdown() {
        // Builds today's 18:30:00 UTC and keeps the current millisecond field, because
        // Calendar.MILLISECOND is not reset.
        val targetTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.HOUR_OF_DAY, 18)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }

        countdownTimer = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Once the target has passed it moves a day ahead, so at 19:00 UTC the countdown
                // shows 23:30:00 rather than a negative time.
                if (currentTime.after(targetTime)) {
                    targetTime.add(Calendar.DAY_OF_MONTH, 1)
                }

                // Worked example: at 17:00:00 UTC the diff is 5,400,000 ms, giving 1 hour, 30
                // minutes and 0 seconds, formatted as "01:30:00".
                val diff = targetTime.timeInMillis - currentTime.timeInMillis
                val hours = diff / (1000 * 60 * 60)
                val minutes = (diff % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (diff % (1000 * 60)) / 1000

                val countdownData = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // LiveData.value must be set on the main thread, so the loop switches back to Main
                // before each update.
                withContext(Dispatchers.Main) {
                    mutableCountdownDataLive.value = countdownData
                }

                delay(1000)
            }
        }
    }

    private fun stopCountdown() {
        countdownTimer?.cancel()
    }

    private fun getMiniGames() {
        val listener = Response.Listener<String> {
            val jsonObject = JSONObject(it)

            // Nothing is posted unless the status is "success". There is no error listener, so on
            // a failed request the games LiveData stays empty.
            if (jsonObject.getString("status") == "success") {
                viewModelScope.launch(Dispatchers.IO) {
                    val array = ArrayList<MiniGame>()

                    val miniGamesJSONArray = jsonObject.getJSONArray("games")

                    // Walks from the last index down to 0, so the last server entry becomes the
                    // first MiniGame in the list.
                    for (i in miniGamesJSONArray.length() - 1 downTo 0) {
                        val `object` = miniGamesJSONArray.getJSONObject(i)

                        val name = getTranslate(`object`, deviceLanguage)
                        val pic = `object`.getString("pic")
                        val link = `object`.getString("tag")

                        array.add(MiniGame(name, link, pic))
                    }

                    withContext(Dispatchers.Main) {
                        mutableMiniGames.value = array
                    }
                }
            }
        }

        // Sent as POST with the access token as a form parameter. The tag lets onCleared cancel
        // the request.
        requester.add(object : StringRequest(
            Method.POST, "${Urls.base("https://gameapi.example")}/API6/minigames/info/get_games.php", listener, null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                return map
            }
        }.apply {
            retryPolicy = dordaNixRetryPolicy
            tag = "MiniGamesActivityModel"
        })
    }

    /**
     * Adds "_en" or "_uk" to the page name for those two languages and uses the bare name
     * otherwise; tag "x" on a German device gives ".../minigames/x.php?access_token=...".
     */
    fun getMiniGameLink(tag: String): String {
        if (deviceLanguage == "en") {
            return "${Urls.base("https://gameapi.example")}/API6/minigames/" + tag + "_en.php?access_token=" + AppState.accessToken

        } else if (deviceLanguage == "uk") {
            return "${Urls.base("https://gameapi.example")}/API6/minigames/" + tag + "_uk.php?access_token=" + AppState.accessToken

        } else return "${Urls.base("https://gameapi.example")}/API6/minigames/" + tag + ".php?access_token=" + AppState.accessToken
    }

    private fun getMiniGamesTop() {
        // Clears the whole request-queue cache before the GET, so the leaderboard JSON is fetched
        // again instead of served from Volley's response cache.
        requester.cache.clear()
        // Tagged "MainActivity", so cancelAll in onCleared does not cancel this request.
        requester.add(StringRequest(
            Request.Method.GET, "${Urls.base("https://gameapi.example")}/API6/tops/miniGamesTop.json", {
                viewModelScope.launch(Dispatchers.IO) {
                    val jsonArray = JSONArray(it)

                    var showMoreStatus = false

                    val array = ArrayList<TopObject>()
                    val arraySize = minOf(10, jsonArray.length())

                    // This reads at most the first ten entries, or fewer if the array holds fewer.
                    for (i in 0 until arraySize) {
                        val jsonObject = jsonArray.getJSONObject(i)

                        // Compares the entry id with the current user's id as text. A match means
                        // the user is already in the top ten.
                        if (jsonObject.getString("id") == AppState.userId.toString()) {
                            showMoreStatus = true
                        }

                        val pic = jsonObject.getString("pic")
                        val name = jsonObject.getString("name")
                        val text = jsonObject.getString("text")
                        val verif = jsonObject.getInt("verif")
                        val premium = jsonObject.getInt("premium")
                        val online = jsonObject.getBoolean("online_status")
                        val id = jsonObject.getString("id")

                        array.add(TopObject(pic, name, text, verif, id, online, premium))
                    }

                    // LiveData is replaced, and rockets refreshed, only when the new list is not
                    // equal to the current one by ArrayList equality.
                    if (array != mutableTopList.value) {
                        withContext(Dispatchers.Main) {
                            mutableTopList.value = array
                            // The rockets request goes out only when the user is not among the
                            // entries read; otherwise rockets are set to -1.
                            if (!showMoreStatus) getRockets()
                            else mutableRockets.value = -1
                        }
                    }
                }
            }, {})
            .apply {
                retryPolicy = dordaNixRetryPolicy
            }).tag = "MainActivity"
    }

    /**
     * Sets both userPic and the rockets LiveData from one response; a non-"success" status leaves
     * both unchanged.
     */
    internal fun getRockets() {
        val listener = Response.Listener<String> {
            val jsonObject = JSONObject(it)

            if (jsonObject.getString("status") == "success") {
                val pic = jsonObject.getString("pic")
                userPic = pic

                val rockets = jsonObject.getInt("rockets")
                mutableRockets.value = rockets
            }
        }

        requester.add(object : StringRequest(
            Method.POST, "${Urls.base("https://gameapi.example")}/API6/minigames/info/get_rockets.php", listener, null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                return map
            }
        }.apply {
            retryPolicy = dordaNixRetryPolicy
            tag = "MiniGamesActivityModel"
        })
    }

    /**
     * Called once from init and public so callers can refresh the count; tickets update only on a
     * "success" status.
     */
    fun getTickets() {
        val listener = Response.Listener<String> {
            val jsonObject = JSONObject(it)

            if (jsonObject.getString("status") == "success") {
                val tickets = jsonObject.getInt("tickets")
                mutableTickets.value = tickets
            }
        }

        requester.add(object : StringRequest(
            Method.POST, "${Urls.base("https://gameapi.example")}/API6/minigames/info/get_tickets.php", listener, null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["access_token"] = AppState.accessToken
                return map
            }
        }.apply {
            retryPolicy = dordaNixRetryPolicy
            tag = "MiniGamesActivityModel"
        })
    }
}
