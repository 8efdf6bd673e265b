/*
 * Backs the global, clan and support chat screens: it picks a set of endpoint addresses for the
 * chat type, polls the message list through the shared Volley queue and publishes the results
 * through LiveData. startViewModel sets the addresses and the permission fetch, and
 * createMessageAdapter creates the lateinit adapter, so both must run before polling or any
 * response arrives. getMessageList parses the JSON array off the main thread, then replaces the
 * adapter's list on Main and drives the scroll and ban signals. Adapter actions (reply, ban, warn,
 * delete, report, rating) come back through the listener and become POST requests. Every request
 * carries the "global_chat" tag, so onCleared cancels all of them at once.
 */
package app.dordanix.models

import app.dordanix.Urls
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.AnswerMessage
import app.dordanix.GlobalChatListener
import app.dordanix.GlobalMessage
import app.dordanix.R
import app.dordanix.VolleyMultipartRequest
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.adapters.GlobalChatAdapter
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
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

/**
 * Hilt builds this with the app's RequestQueue, and every network call below is enqueued on that
 * one queue.
 */
@HiltViewModel
class GlobalChatModel @Inject constructor(
    private val requester: RequestQueue,
    private val dataStoreUseCase: DataStoreUseCase,
) : ViewModel() {

    /**
     * Set to true when the permission endpoint answers -1 or when the message fetch answers
     * "access is denied"; the fetch path acts only while the value is not already true.
     */
    private val mutableBanLive = MutableLiveData<Boolean>()
    val banLive: LiveData<Boolean> = mutableBanLive

    /**
     * Adapter position the screen should scroll to; 0 is the first element of the list exactly as
     * the server returned it.
     */
    private val mutableScrollToLive = MutableLiveData<Int>()
    val scrollToLive: LiveData<Int> = mutableScrollToLive

    /**
     * True while a text or image send is in flight; both the success and error listeners reset it
     * to false.
     */
    private val mutableSendingStatusLive = MutableLiveData<Boolean>()
    val sendingStatusLive: LiveData<Boolean> = mutableSendingStatusLive

    /**
     * Carries a string resource id that the screen shows as a short message.
     */
    private val mutableToastShowLive = MutableLiveData<Int>()
    val toastShowLive: LiveData<Int> = mutableToastShowLive

    /**
     * openProfile sets an id and then null right away; setValue notifies active observers
     * synchronously, so they see a one-shot event and must ignore the null; tapping the same
     * profile again still emits.
     */
    private val mutableNeedToOpenProfile = MutableLiveData<String>()
    val needToOpenProfileLive: LiveData<String> = mutableNeedToOpenProfile

    /**
     * Read from AppState on first use and then fixed for the life of this model, because lazy
     * never re-reads.
     */
    val accessToken: String by lazy {
        AppState.accessToken
    }
    /**
     * Compared with each message's "sender" field to mark the user's own messages and own reply
     * targets.
     */
    val id: String by lazy {
        AppState.userId.toString()
    }
    /**
     * Holds only the Job from the latest startMessageUpdateJob call, which is the loop
     * stopMessageUpdateJob cancels.
     */
    private var messageUpdateJob: Job? = null

    /**
     * Reply target; the send requests read it inside getParams, that is, when Volley builds the
     * body, not when sendMessage is called.
     */
    private val mutableAnswerMessage = MutableLiveData<AnswerMessage>()
    val answerMessageLive: LiveData<AnswerMessage> = mutableAnswerMessage

    /**
     * URL of the image to show full screen; closeImageViewer resets it to close the viewer.
     */
    private val mutableOpenImage = MutableLiveData<String>()
    val openImageLive: LiveData<String> = mutableOpenImage

    private val mutableRules = MutableLiveData<String>()
    val rulesLive: LiveData<String> = mutableRules

    /**
     * Only the support chat fills this, from the "in_work" flag of the chat status call.
     */
    private val mutableInWorkStatus = MutableLiveData<Boolean>()
    val inWorkStatusLive: LiveData<Boolean> = mutableInWorkStatus

    /**
     * First is the clan picture, second is the clan name.
     */
    private val mutableClanPicAndName = MutableLiveData<Pair<String, String>>()
    val clanPicAndNameLive: LiveData<Pair<String, String>> = mutableClanPicAndName

    /**
     * Set by a delete response so that the next applied message list does not trigger the
     * auto-scroll; the apply step then clears it.
     */
    private var needToSkipScrollOnce = false
    var isScrolling = false
    /**
     * Value sent as "count" on every fetch. loadMoreMessages adds 35 each time (50, 85, 120…), and
     * scrollToMessageById may raise it further. Nothing here lowers it, so each poll fetches the
     * whole enlarged window again.
     */
    private var countOfMessagesNeedToLoad = 50
    private var isMessagesLoading = false
    private var rulesIndex = 0
    /**
     * Toggled by the UI; when false, new messages at the head do not pull the view to position 0.
     */
    private var isNeedToScrollEnabled = true
    /**
     * Id at index 0 of the last list that caused an auto-scroll; a poll with the same head id does
     * not scroll again.
     */
    private var lastMessageId = ""
    /**
     * Fixed zone in which the server's timestamps are parsed.
     */
    private val serverTimeZone: TimeZone by lazy {
        TimeZone.getTimeZone(
            "Europe/Moscow",
        )
    }
    /**
     * Device zone at first use, looked up again by its id; later changes to the device zone are
     * not seen.
     */
    private val userTimeZone: TimeZone by lazy {
        TimeZone.getTimeZone(
            Calendar.getInstance().timeZone.id,
        )
    }
    /**
     * Assigned only in createMessageAdapter; reading it earlier, for example from a fast
     * permission or message response, throws UninitializedPropertyAccessException.
     */
    lateinit var messageAdapter: GlobalChatAdapter
        private set

    // request addresses
    var chatType = "global"
    /**
     * Defaults equal the global branch of startViewModel; the support branch there leaves
     * delete_message as it was before the call.
     */
    var get_messages = "${Urls.base("https://backend.example")}/API6/chat/get_messages.php"
    var send_text_message = "${Urls.base("https://backend.example")}/API6/chat/SendTextMessage.php"
    var send_image_message = "${Urls.base("https://backend.example")}/API6/chat/SendImageMessage.php"
    var delete_message = "${Urls.base("https://backend.example")}/API6/chat/delete_message.php"
    var get_permission_level = "${Urls.base("https://backend.example")}/API6/chat/GetPermissionLevel.php"
    var get_chat_status = "${Urls.base("https://backend.example")}/API6/support/GetChatStatusUser2.php"

    /**
     * Cancelling by tag stops pending Volley requests from delivering to a cleared model;
     * coroutines in viewModelScope are cancelled by the scope itself.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("global_chat")
    }

    /**
     * Any chatType other than "clan" or "support" selects the global addresses. The value is
     * stored before the adapter is created, and createMessageAdapter passes it to the adapter.
     */
    fun startViewModel(chatType: String = "global") {
        this.chatType = chatType
        if (chatType == "clan") {
            get_messages = "${Urls.base("https://backend.example")}/API6/clans/chat/get_messages.php"
            send_text_message = "${Urls.base("https://backend.example")}/API6/clans/chat/send_text_message.php"
            send_image_message = "${Urls.base("https://backend.example")}/API6/clans/chat/send_image_message.php"
            delete_message = "${Urls.base("https://backend.example")}/API6/clans/chat/delete_message.php"
            get_permission_level =
                "${Urls.base("https://backend.example")}/API6/clans/chat/get_permission_level.php"
        } else if (chatType == "support") {
            get_messages =
                "${Urls.base("https://backend.example")}/API6/support/get_messages.php"
            send_text_message =
                "${Urls.base("https://backend.example")}/API6/support/sendMessage.php"
            send_image_message =
                "${Urls.base("https://backend.example")}/API6/support/SendImageMessage.php"
            get_permission_level =
                "${Urls.base("https://backend.example")}/API6/support/get_user_permission.php"
            get_chat_status = "${Urls.base("https://backend.example")}/API6/support/GetChatStatusUser2.php"
        } else {
            get_messages = "${Urls.base("https://backend.example")}/API6/chat/get_messages.php"
            send_text_message = "${Urls.base("https://backend.example")}/API6/chat/SendTextMessage.php"
            send_image_message = "${Urls.base("https://backend.example")}/API6/chat/SendImageMessage.php"
            delete_message = "${Urls.base("https://backend.example")}/API6/chat/delete_message.php"
            get_permission_level = "${Urls.base("https://backend.example")}/API6/chat/GetPermissionLevel.php"
        }

        // The IO coroutine only enqueues requests; Volley still delivers their responses on the
        // main thread. The status call is enqueued before the permission call, but their replies
        // may arrive in either order.
        viewModelScope.launch(Dispatchers.IO) {
            if (chatType == "support") {
                getChatStatus()
            }
            getPermissionLevel()
        }
    }

    /**
     * Posts only the access token; the LiveData is updated only when "result" is "success", and
     * any other reply is ignored, as is any failure, since no error listener is given.
     */
    fun getClanInfo() {
        val listener = Response.Listener<String> { response ->
            val jsonObject = JSONObject(response)
            if (jsonObject.get("result") == "success") {
                mutableClanPicAndName.value =
                    Pair(jsonObject.getString("pic"), jsonObject.getString("name"))
            }
        }

        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            "${Urls.base("https://backend.example")}/API6/clans/chat/get_clan_info_for_chat.php",
            listener,
            null,
        ) {
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                params["access_token"] = accessToken
                return params
            }
        }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * Runs on the main dispatcher of viewModelScope and ticks every 1.5 s until cancelled or
     * cleared; a tick is skipped while an earlier fetch is still outstanding.
     */
    fun startMessageUpdateJob() {
        messageUpdateJob = viewModelScope.launch {
            while (true) {
                if (!isMessagesLoading) {
                    getMessageList()
                }
                delay(1500)
            }
        }
    }

    /**
     * Looks only in the loaded list; if the replied-to message is not loaded, nothing happens,
     * whereas scrollToMessageById loads more.
     */
    fun scrollToReplyMessage() {
        viewModelScope.launch {
            mutableAnswerMessage.value?.messageId?.let { messageId ->
                messageAdapter.list.find { it.id == messageId }?.let {
                    mutableScrollToLive.setValue(messageAdapter.list.indexOf(it))
                }
            }
        }
    }

    fun changeNeedToScrollBottomState(state: Boolean) {
        isNeedToScrollEnabled = state
    }

    /**
     * position must be a valid index into the adapter's current list, which the next poll may
     * replace.
     */
    fun answer(position: Int) {
        val globalMessage = messageAdapter.list[position]
        mutableAnswerMessage.value =
            AnswerMessage(
                globalMessage.userName,
                globalMessage.text,
                globalMessage.id,
                globalMessage.type,
            )
    }

    /**
     * If a fetch is already outstanding, no new request is made; the next poll tick uses the
     * larger count.
     */
    fun loadMoreMessages() {
        countOfMessagesNeedToLoad += 35
        isScrolling = false
        if (!isMessagesLoading) {
            getMessageList()
        }
    }

    /**
     * Does nothing if the loop was never started; a request already enqueued still completes and
     * is applied.
     */
    fun stopMessageUpdateJob() {
        messageUpdateJob?.cancel()
    }

    fun closeImageViewer() {
        mutableOpenImage.value = null
    }

    /**
     * When the target is loaded, it scrolls straight to it. Otherwise it treats ids as integers
     * and asks for head id minus target id plus 20 messages. Example: head 1000, target 900, count
     * 85 → 120 > 85, so the count becomes 120. After one poll period it searches again and, if the
     * target is still missing, calls itself; that call raises the count only if the head id has
     * moved, otherwise it ends without scrolling.
     */
    private fun scrollToMessageById(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val message = messageAdapter.list.find { it.id == messageId }

            message?.let {
                withContext(Dispatchers.Main) {
                    mutableScrollToLive.value = messageAdapter.list.indexOf(it)
                }
            } ?: run {
                // load enough messages to reach the target one, then look again
                val neededCountOfMessages = messageAdapter.list[0].id.toInt() - messageId.toInt() + 20
                // When the window is already large enough but the target is absent, this branch is
                // skipped and no scroll happens.
                if (neededCountOfMessages > countOfMessagesNeedToLoad) {
                    countOfMessagesNeedToLoad = neededCountOfMessages
                    // Gives the 1.5 s poll loop a chance to fetch with the enlarged count before
                    // the list is searched again.
                    delay(1500)
                    val messageAfterUpdate = messageAdapter.list.find { it.id == messageId }
                    if (messageAfterUpdate != null) {
                        withContext(Dispatchers.Main) {
                            mutableScrollToLive.value =
                                messageAdapter.list.indexOf(messageAfterUpdate) + 1
                        }
                    } else {
                        scrollToMessageById(messageId)
                    }
                }
            }
        }
    }

    /**
     * Wires the adapter's callbacks back into this model. The adapter gets the chatType value
     * current at creation, while openProfile reads chatType each time it runs.
     */
    fun createMessageAdapter(dustCallback: (view: View) -> Unit) {
        messageAdapter = GlobalChatAdapter(
            object : GlobalChatListener {
                override fun scrollToMessageById(messageId: String) {
                    this@GlobalChatModel.scrollToMessageById(messageId)
                }

                override fun openProfile(profileId: String) {
                    // Profile id "4" and every support-chat sender are excluded from opening a
                    // profile.
                    if (profileId == "4" || chatType == "support") {
                        return
                    }
                    mutableNeedToOpenProfile.value = profileId
                    mutableNeedToOpenProfile.value = null
                }

                override fun openImage(pic: String) {
                    mutableOpenImage.value = pic
                }

                override fun reply(position: Int) {
                    answer(position)
                }

                override fun banUser(userId: String, reason: String) {
                    this@GlobalChatModel.banUser(userId, reason)
                }

                override fun warnUser(userId: String) {
                    this@GlobalChatModel.warnUser(userId)
                }

                override fun deleteMessage(messageId: String) {
                    this@GlobalChatModel.deleteMessage(messageId)
                }

                override fun report(messageId: String) {
                    this@GlobalChatModel.report(messageId)
                }

                override fun sendRating(rating: Float, messageId: String) {
                    this@GlobalChatModel.sendRating(rating, messageId)
                }
            },
            chatType,
            dustCallback,
        )
    }

    /**
     * Any successful reply triggers a refetch so the rating shows; this refetch does not check
     * isMessagesLoading, and errors are ignored.
     */
    private fun sendRating(rating: Float, messageId: String) {
        val listener =
            Response.Listener<String> {
                getMessageList()
            }
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST,
                "${Urls.base("https://backend.example")}/API6/support/SendRating.php",
                listener,
                null,
            ) {
                override fun getParams(): Map<String, String>? {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["rating"] = rating.toString()
                    params["message_id"] = messageId
                    params["access_token"] = accessToken
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        requester.add(stringRequest).tag = "global_chat"
    }

    private fun getMessageList() {
        // Stays true until a parsed list has been applied on Main. The polling loop and
        // loadMoreMessages skip fetching while it is set. A "access is denied" reply leaves it
        // set, while a failed request clears it.
        isMessagesLoading = true
        // Any body other than the exact denial string is parsed as a JSON array on the IO
        // dispatcher.
        val listener =
            Response.Listener<String> { response ->
                Log.e("getMessages $chatType", response)
                if (response != "access is denied") {
                    viewModelScope.launch(Dispatchers.IO) {
                        val tempList = mutableListOf<GlobalMessage>()
                        val array = JSONArray(response)
                        // Walking from the end and inserting at index 0 keeps the server's order:
                        // for [a,b,c], i=2 gives [c], i=1 gives [b,c] and i=0 gives [a,b,c].
                        for (i in array.length() - 1 downTo 0) {
                            val `object` = array.getJSONObject(i)
                            val isMy = `object`.getString("sender") == id
                            val msgText = `object`.getString("text")
                            val type = `object`.getString("type")
                            val messageId = `object`.getString("message_id")
                            // A literal "null" time is kept as it is; any other value becomes
                            // HH:mm in the device zone.
                            val time = if (`object`.getString("time") != "null") {
                                convertServerTimeToUserTime(`object`.getString("time"))
                            } else {
                                "null"
                            }
                            val pic = `object`.getString("pic")
                            val name = `object`.getString("name")
                            val premium = `object`.getBoolean("premium")
                            val permissionLevel = `object`.getInt("permission")
                            val senderId = `object`.getString("sender")
                            val isReported = `object`.getInt("is_reported") == 1
                            var replyMessage: GlobalMessage? = null
                            // A reply field other than "null" is read as a nested object with the
                            // same keys, built without a reply of its own and as not reported, so
                            // quoting goes only one level deep.
                            if (`object`.get("reply") != "null") {
                                val jsonReply = `object`.getJSONObject("reply")
                                val isReplyMy = jsonReply.getString("sender") == id
                                val replyMsgText = jsonReply.getString("text")
                                val replyType = jsonReply.getString("type")
                                val replyMessageId = jsonReply.getString("message_id")
                                // A missing reply time becomes "error", unlike the "null" kept for
                                // the message itself.
                                val replyTime = if (jsonReply.getString("time") != "null") {
                                    convertServerTimeToUserTime(jsonReply.getString("time"))
                                } else {
                                    "error"
                                }
                                val replyPic = jsonReply.getString("pic")
                                val replyName = jsonReply.getString("name")
                                val replyPremium = jsonReply.getBoolean("premium")
                                val replyPermissionLevel = jsonReply.getInt("permission")
                                val replySenderId = jsonReply.getString("sender")
                                replyMessage = GlobalMessage(
                                    isReplyMy,
                                    replyMsgText,
                                    replyType,
                                    replyMessageId,
                                    replyTime,
                                    replyPic,
                                    replyName,
                                    replyPremium,
                                    replyPermissionLevel,
                                    replySenderId,
                                    null,
                                    false,
                                )
                            }
                            // post_pic becomes null both when the key is absent and when it holds
                            // "null".
                            val globalMessage = GlobalMessage(
                                isMy,
                                msgText,
                                type,
                                messageId,
                                time,
                                pic,
                                name,
                                premium,
                                permissionLevel,
                                senderId,
                                replyMessage,
                                isReported,
                                if (`object`.optString(
                                        "post_pic",
                                        "null",
                                    ) == "null"
                                ) {
                                    null
                                } else {
                                    `object`.getString("post_pic")
                                },
                            )
                            tempList.add(0, globalMessage)
                        }
                        // The whole list is replaced on Main, where the adapter and LiveData are
                        // touched.
                        withContext(Dispatchers.Main) {
                            messageAdapter.list = tempList
                            if (!needToSkipScrollOnce) {
                                tempList.getOrNull(0)?.let {
                                    // Auto-scroll needs scrolling enabled and a new head id; e.g.
                                    // head ids 1000, 1000, 1001 across three polls scroll only on
                                    // the first and third.
                                    if (isNeedToScrollEnabled && lastMessageId != it.id) {
                                        lastMessageId = it.id
                                        mutableScrollToLive.value = 0
                                    }
                                }
                            } else {
                                needToSkipScrollOnce = false
                            }
                            // Cleared only after the list is applied, so the poll loop cannot
                            // start a second parse in the meantime.
                            isMessagesLoading = false
                        }
                    }
                } else {
                    // The first denial sets the ban flag and stops polling; later denials do
                    // nothing.
                    if (mutableBanLive.value != true) {
                        mutableBanLive.value = true
                        stopMessageUpdateJob()
                    }
                }
            }
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST,
                get_messages,
                listener,
                Response.ErrorListener { isMessagesLoading = false },
            ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["access_token"] = accessToken
                    // Offset is always 0, so every fetch returns the first count messages from the
                    // server's start.
                    params["offset"] = "0"
                    params["count"] = countOfMessagesNeedToLoad.toString()
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        requester.add(stringRequest).tag = "global_chat"
    }

    /**
     * Only the exact reply "success" shows the toast; other replies and failures are silent.
     */
    private fun banUser(userId: String, reason: String) {
        val listener =
            Response.Listener<String> { response ->
                if (response == "success") {
                    mutableToastShowLive.value = R.string.pavloffme_585
                }
            }

        val stringRequest =
            object :
                StringRequest(
                    Method.POST,
                    "${Urls.base("https://backend.example")}/API6/chat/BlockUser.php",
                    listener,
                    null,
                ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["sender_id"] = userId
                    params["access_token"] = accessToken
                    params["reason"] = reason
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * Same flow as banUser, without a reason; only "success" shows its toast.
     */
    private fun warnUser(senderId: String) {
        val listener =
            Response.Listener<String> { response ->
                if (response == "success") {
                    mutableToastShowLive.value = R.string.pavloffme_581
                }
            }

        val stringRequest =
            object :
                StringRequest(
                    Method.POST,
                    "${Urls.base("https://backend.example")}/API6/chat/WarnUser.php",
                    listener,
                    null,
                ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["sender_id"] = senderId
                    params["access_token"] = accessToken
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * "success" and "removed" map to two different toasts; any other reply or failure shows
     * nothing.
     */
    private fun report(messageId: String) {
        val listener = Response.Listener<String> { response ->
            if (response == "success") {
                mutableToastShowLive.value = R.string.elsavel_s422
            } else if (response == "removed") {
                mutableToastShowLive.value = R.string.pavloffme_580
            }
        }

        val stringRequest =
            object :
                StringRequest(
                    Method.POST,
                    "${Urls.base("https://backend.example")}/API6/chat/report_message.php",
                    listener,
                    null,
                ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["message_id"] = messageId
                    params["access_token"] = accessToken
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * Any reply sets the skip-scroll flag; the removed message disappears only when the next poll
     * applies a fresh list.
     */
    private fun deleteMessage(messageId: String) {
        val listener =
            Response.Listener<String> {
                needToSkipScrollOnce = true
            }

        val stringRequest =
            object :
                StringRequest(
                    Method.POST,
                    delete_message,
                    listener,
                    null,
                ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["message_id"] = messageId
                    params["access_token"] = accessToken
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * A non-numeric reply counts as 0. -1 raises the ban flag; any other level goes to the
     * adapter, so the adapter must exist before this reply arrives.
     */
    private fun getPermissionLevel() {
        val listener =
            Response.Listener<String> { response ->
                if ((response.toIntOrNull() ?: 0) == -1) {
                    mutableBanLive.value = true
                } else {
                    messageAdapter.setPermission(response.toIntOrNull() ?: 0)
                }
            }

        val stringRequest =
            object :
                StringRequest(
                    Method.POST,
                    get_permission_level,
                    listener,
                    null,
                ) {
                override fun getParams(): Map<String, String> {
                    val params = mutableMapOf<String, String>()
                    params["access_token"] = accessToken
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        stringRequest.tag = "global_chat"
        requester.add(stringRequest)
    }

    /**
     * Any successful HTTP reply counts as sent: the reply target is cleared, the list is refetched
     * and the sending flag is reset. On error only the flag is reset, and the reply target is kept
     * for another try.
     */
    fun sendMessage(text: String, isSticker: Boolean = false) {
        mutableSendingStatusLive.value = true
        val listener =
            Response.Listener<String> {
                mutableAnswerMessage.value = null
                getMessageList()
                mutableSendingStatusLive.value = false
            }
        val errorListener = Response.ErrorListener {
            mutableSendingStatusLive.value = false
        }
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST,
                send_text_message,
                listener,
                errorListener,
            ) {
                override fun getParams(): Map<String, String?>? {
                    val params: MutableMap<String, String?> = HashMap()
                    // Trims every leading and trailing character at or below the space code,
                    // including tabs and newlines.
                    params["message_text"] = text.trim { it <= ' ' }
                    params["access_token"] = accessToken
                    mutableAnswerMessage.value?.let {
                        params["reply_to"] = it.messageId
                    }
                    // The flag is sent only for stickers; plain text omits the key.
                    if (isSticker)
                        params["is_sticker"] = "true"
                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        requester.add(stringRequest).tag = "global_chat"
    }

    fun sendImageMessage(image: ByteArray) {
        // Images of 1,048,576 bytes or more are rejected before any request, with a toast instead.
        if (image.size < 1048576) {
            mutableSendingStatusLive.value = true
            val listener =
                Response.Listener<NetworkResponse> { response: NetworkResponse ->
                    val result =
                        JSONObject(String(response.data, Charsets.UTF_8))
                    // The sending flag is reset whatever "result" says; only "success" triggers a
                    // refetch.
                    if (result.getString("result") == "success") {
                        getMessageList()
                    }
                    mutableSendingStatusLive.value = false
                }
            val errorListener = Response.ErrorListener {
                mutableSendingStatusLive.value = false
            }

            val multipartRequest: VolleyMultipartRequest =
                object : VolleyMultipartRequest(
                    Method.POST,
                    send_image_message,
                    listener,
                    errorListener,
                ) {
                    override fun getParams(): Map<String, String?>? {
                        val params: MutableMap<String, String?> = HashMap()
                        params["access_token"] = accessToken
                        mutableAnswerMessage.value?.let {
                            params["reply_to"] = it.messageId
                        }
                        return params
                    }

                    public override fun getByteData(): Map<String, DataPart> {
                        val params: MutableMap<String, DataPart> =
                            HashMap()
                        // The bytes go out as the multipart part "imageFile" under a fixed file
                        // name, whatever the image's real format.
                        params["imageFile"] = DataPart("imageFile.jpeg", image)
                        return params
                    }
                }
            multipartRequest.retryPolicy = dordaNixRetryPolicy
            multipartRequest.tag = "global_chat"

            requester.add(multipartRequest)
        } else {
            mutableToastShowLive.value = R.string.elsavel_s360
        }
    }

    /**
     * "in_work" equal to "1" gives true and any other value false; errors are swallowed, so the
     * LiveData keeps its previous value.
     */
    private fun getChatStatus() {
        val listener =
            Response.Listener { response: String ->
                val jsonObject = JSONObject(response)
                val status = jsonObject.getString("in_work")
                mutableInWorkStatus.value = status == "1"
            }
        val errorListener = Response.ErrorListener { }
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, get_chat_status, listener, errorListener) {
                override fun getParams(): Map<String, String>? {
                    val params = mutableMapOf<String, String>()
                    params["access_token"] = accessToken

                    return params
                }
            }
        stringRequest.retryPolicy = dordaNixRetryPolicy
        val request = requester.add(stringRequest)
        request.tag = "global_chat"
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the server zone and prints only HH:mm in the device zone, so
     * the day is dropped. For a device three hours behind the server zone, a server time of
     * 12:30:00 becomes "09:30". Fresh formatters on each call mean parsing coroutines never share
     * one; a null parse result yields "error".
     */
    private fun convertServerTimeToUserTime(serverTime: String): String {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        serverFormat.timeZone = serverTimeZone

        val userFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        userFormat.timeZone = userTimeZone

        val date = serverFormat.parse(serverTime)
        return if (date != null) {
            userFormat.format(date)
        } else {
            "error"
        }
    }
}
