/*
 * Backs a task-exchange screen where users complete listed tasks and task owners manage their own,
 * keeping all screen state in Compose snapshot state and LiveData. Each action posts a form
 * request through the injected Volley queue tagged "MegaSeo", and the response listener updates
 * the lists or pushes a value to a LiveData that the UI observes. SharedPreferences holds the
 * user's hidden and pinned task ids as ';'-joined strings, and the task list filters and orders
 * against them on every reload. Construction counts hidden tasks and loads the task list, and
 * onCleared cancels every tagged request so no listener runs after the model is gone.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.objects.BurseManagerTaskObject
import app.dordanix.objects.BurseTaskObject
import app.dordanix.v2.data.service.AppState
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class MegaSeoActivityModel @Inject constructor(
    private val requester: RequestQueue,
    val saved: SharedPreferences
) : ViewModel() {

    /**
     * Tasks the user can complete, with pinned ones first; Compose recomposes on every add, remove
     * or clear, and the list is rebuilt by getTaskList and trimmed by checkTask, hideTask and
     * changeTaskPinState.
     */
    val taskListLive = mutableStateListOf<BurseTaskObject>()
    /**
     * The user's own tasks, rebuilt by getManagerTaskList; the owner actions address entries by
     * index into this list.
     */
    val managerTaskListLive = mutableStateListOf<BurseManagerTaskObject>()
    val adBalance = mutableDoubleStateOf(0.0)
    /**
     * Private writable count behind the read-only hiddenTasksLive, so only this model changes it.
     */
    private val _hiddenTasksLive = mutableIntStateOf(0)
    val hiddenTasksLive: State<Int> = _hiddenTasksLive

    /**
     * One-shot UI signals: the Int carries a string resource id for a toast, and the String
     * channels carry a task id, dialog text or a raw server reply.
     */
    private val _showToastLive = MutableLiveData<Int>()
    private val _showRatingFragmentLive = MutableLiveData<String>()
    private val _showStatDialogLive = MutableLiveData<String>()
    private val _addTaskResultLive = MutableLiveData<String>()
    private val _dordaNixPayResultLive = MutableLiveData<String>()

    /**
     * Scratch list of pinned tasks gathered during a reload; getTaskList clears it before each
     * rebuild, then copies its items to the top of taskListLive.
     */
    val pinnedTasks = ArrayList<BurseTaskObject>()

    /**
     * The lazy values are read from preferences once per model instance, so a currency change
     * saved later is not seen until a new model is created; with currency 3 the keys become
     * "currency_3" and "currency_3_symb".
     */
    private val currency by lazy { saved.getInt("currency", 0) }
    private val currencyRate by lazy { saved.getInt("currency_$currency", 0) }
    private val currencySymbol by lazy { saved.getString("currency_${currency}_symb", "-")!! }


    val screen = mutableStateOf("main")
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewTaskObject: MutableState<BurseTaskObject>
    /**
     * Fields of the task-creation form; isTaskWithErrors checks them and postMegaSeoTask sends
     * them.
     */
    val taskName = mutableStateOf("")
    val taskCond = mutableStateOf("")
    val taskKey = mutableStateOf("")
    val taskLink = mutableStateOf("")
    val taskPrice = mutableStateOf("")
    val taskCount = mutableStateOf("")
    val ipLimitedState = mutableStateOf(false)
    val isContactNeeded = mutableStateOf(false)
    val isAutoKey = mutableStateOf(false)
    val contactLink = mutableStateOf("")

    val showToastLive: LiveData<Int> = _showToastLive

    val showRatingFragmentLive: LiveData<String> = _showRatingFragmentLive

    val showStatDialogLive: LiveData<String> = _showStatDialogLive

    val addTaskResultLive: LiveData<String> = _addTaskResultLive

    val dordaNixPayResultLive: LiveData<String> = _dordaNixPayResultLive


    override fun onCleared() {
        super.onCleared()
        // Volley does not deliver a response for a cancelled request, so pending listeners cannot
        // touch this model's state after it is cleared.
        requester.cancelAll("MegaSeo")
    }

    /**
     * Converts an amount in app units to the user's currency by dividing by the stored rate, for
     * example 100 with a rate of 20 gives "5.0" followed by the symbol; a rate of 0 means no
     * conversion is stored, and the raw amount is shown with the orange sign instead.
     */
    fun getPriceInCurrency(priceInAppCurrency: Int): String {
        if (currencyRate != 0) {
            val df = DecimalFormat("#0.0")
            val priceInUserCurrency = priceInAppCurrency / currencyRate.toDouble()
            return "${df.format(priceInUserCurrency)} $currencySymbol"
        } else {
            return "$priceInAppCurrency 🍊"
        }
    }

    fun validateLink(linkToCheck: String): Boolean {
        if (!linkToCheck.startsWith("https://")) return false
        return Regex("^(https://)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(/.*)?\$").matches(linkToCheck)
    }

    /**
     * Returns true when any form rule fails: name of 5 to 25 characters, condition of at least 25,
     * key of at least 6, a valid trimmed link, an integer count of at least 10, an integer price
     * of at least 5, and a valid contact link when one is required. For example, count "9" or
     * "abc" alone makes the form invalid.
     */
    fun isTaskWithErrors(): Boolean {

        return taskName.value.length < 5 || taskName.value.length > 25 ||
                taskCond.value.length < 25 ||
                taskKey.value.length < 6 ||
                !validateLink(taskLink.value.trim()) ||
                (taskCount.value.toIntOrNull() == null || taskCount.value.toInt() < 10) ||
                (taskPrice.value.toIntOrNull() == null || taskPrice.value.toInt() < 5) ||
                (isContactNeeded.value && !validateLink(contactLink.value))
    }

    fun linkError() {

    }

    /**
     * Asks the server to move addCashCount units into the ad balance; no error listener is passed,
     * so a failed request produces no callback here.
     */
    fun addAdCashByDordaNixPay() {

        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/addByMainCash.php",
            Response.Listener { response ->
                _dordaNixPayResultLive.value = response

                // Observers active at this moment have already received the reply synchronously,
                // and resetting the value keeps an observer that attaches later from reacting to
                // the old reply again.
                _dordaNixPayResultLive.value = "cleared"

                // Only a "success" reply refreshes the shown ad balance.
                if (response == "success") getAdBalance_2()
            },

            null
        ) {
            // Volley calls getParams when it builds the body, so addCashCount is read at send
            // time, not when this method is called.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["count"] = addCashCount.toString()
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * Amount sent by addAdCashByDordaNixPay; starts at 1 until the UI changes it.
     */
    var addCashCount = 1

    /**
     * Fetches the ad balance, and the reply body is parsed as a plain number into adBalance.
     */
    fun getAdBalance_2() {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/getMegaSeoBalance.php",
            Response.Listener { response ->
                adBalance.doubleValue = response.toDouble()
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * Replaces the user's own task list with the server's; the literal reply "null" leaves the
     * current list untouched.
     */
    fun getManagerTaskList() {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/getMyTasks.php",
            Response.Listener { response ->
                if (response != "null") {
                    // Volley delivers responses on the main thread, and the coroutine in
                    // viewModelScope also runs there, so the snapshot list is changed from a
                    // single thread.
                    viewModelScope.launch {
                        managerTaskListLive.clear()
                        val responseArray = JSONArray(response)
                        // Walking the array backwards while inserting at index 0 keeps the server
                        // order: for [A, B, C], adding C, then B, then A at the front gives [A, B,
                        // C].
                        for (i in responseArray.length() - 1 downTo 0) {
                            responseArray.getJSONObject(i).apply {
                                val id = getString("id")
                                val title = getString("title")
                                val message = getString("message")
                                val status = getInt("status")
                                val type = getString("type")
                                // count, pause and adHours are wrapped in state so taskAddCount,
                                // taskPause and taskAdvert can update one entry in place and
                                // recompose it without a reload.
                                val count = mutableIntStateOf(getInt("count"))
                                val comment = getString("comment")
                                val price = getDouble("price")
                                val pause = mutableIntStateOf(getInt("pause"))
                                val adHours = mutableIntStateOf(getInt("ad_hours"))

                                managerTaskListLive.add(
                                    0,
                                    BurseManagerTaskObject(
                                        id,
                                        title,
                                        message,
                                        status,
                                        type,
                                        count,
                                        comment,
                                        price,
                                        pause,
                                        adHours
                                    )
                                )
                            }
                        }
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * Sends a rating for the task whose id checkTask last put into _showRatingFragmentLive, so it
     * is meant to follow a successful check; with no value yet the id "1" is sent. No listeners
     * are passed, so the reply is not read.
     */
    fun sendRatingForTask(rating: Float) {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/SendRating.php",
            null,
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["task_id"] = _showRatingFragmentLive.value ?: "1"
                params["rating"] = rating.toString()
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * The task at the position is taken when this is called, and that same task is checked and
     * removed even if the list shifts before the reply arrives.
     */
    fun checkTask(position: Int) {
        // position must be a valid index into taskListLive when this is called, or the lookup
        // throws.
        val task = taskListLive[position]
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/checkTask.php",
            Response.Listener { response ->
                task.enteredKeyWord.value = ""
                // The entered keyword is cleared on every reply. "success", "error:count" and
                // "ip_in_list" drop the task from the list, while "error:task_pass" keeps it so
                // the user can enter the keyword again.
                when (response) {
                    "success" -> {
                        // Setting the task id here opens the rating step and supplies the id that
                        // sendRatingForTask sends.
                        _showRatingFragmentLive.value = task.id
                        taskListLive.remove(task)
                    }

                    "error:count" -> {
                        _showToastLive.value = R.string.pavloffme_444
                        taskListLive.remove(task)
                    }

                    "error:task_pass" -> {
                        _showToastLive.value = R.string.pavloffme_443
                    }

                    "ip_in_list" -> {
                        _showToastLive.value = R.string.pavloffme_445
                        taskListLive.remove(task)
                    }

                    else -> {
                        _showToastLive.value = R.string.pavloffme_446
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["task_id"] = task.id
                // The keyword is read when the body is built, so it is the text entered by then.
                params["task_pass"] = task.enteredKeyWord.value
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy

        req.tag = "MegaSeo"
        requester.add(req).tag = "MegaSeo"
    }

    /**
     * Flips the pin flag of the task at position and stores the change in the ';'-joined
     * "pinned_tasks" string. Unpinning leaves the task where it is, while pinning moves it to the
     * top of the list.
     */
    fun changeTaskPinState(position: Int) {
        viewModelScope.launch {
            taskListLive[position].pinned.value = !taskListLive[position].pinned.value
            if (!taskListLive[position].pinned.value) {

                var pinnedListString = saved.getString("pinned_tasks", "")!!

                val deleteID = taskListLive[position].id

                // Splitting, removing and joining drops the id's first match, for example "a;b;c"
                // without "b" becomes "a;c"; if no entry matches, the string is written back
                // unchanged.
                val pinnedList = pinnedListString.split(";").toMutableList()
                pinnedList.remove(deleteID)
                pinnedListString = pinnedList.joinToString(";")

                saved.edit().putString("pinned_tasks", pinnedListString).apply()
            } else {
                val currentData = saved.getString("pinned_tasks", "")
                // An empty string gets the bare id so the stored value never starts with ';';
                // otherwise the id is appended, for example "a" becomes "a;b".
                if (currentData != "") {
                    val newPinned = "$currentData;${taskListLive[position].id}"
                    saved.edit().putString("pinned_tasks", newPinned).apply()
                } else {
                    saved.edit().putString("pinned_tasks", taskListLive[position].id).apply()
                }

                // The keyword field and dropdown are reset before the task object is moved, so the
                // moved entry shows a fresh state.
                taskListLive[position].enteredKeyWord.value = ""
                taskListLive[position].dropDownMenuState.value = false

                // A newly pinned task moves to the top of the list
                taskListLive.removeAt(position).run {
                    taskListLive.add(0, this)
                }
            }
        }
    }

    /**
     * Appends taskId to "hidden_tasks" and removes the entry at position, so the caller must pass
     * the id of that same entry; the hidden count is then recomputed from the stored string.
     */
    fun hideTask(taskId: String, position: Int) {
        viewModelScope.launch {
            val currentData = saved.getString("hidden_tasks", "")
            if (currentData != "") {
                val newHidden = "$currentData;${taskId}"
                saved.edit().putString("hidden_tasks", newHidden).apply()
            } else {
                saved.edit().putString("hidden_tasks", taskId).apply()
            }

            taskListLive.removeAt(position)

            _hiddenTasksLive.intValue = calculateHiddenTasks()
        }
    }

    /**
     * Removes all hidden ids, sets the count to 0 and reloads the task list so the hidden tasks
     * appear again.
     */
    fun clearHiddenTasks() {
        viewModelScope.launch {
            saved.edit().remove("hidden_tasks").apply()
            _hiddenTasksLive.intValue = 0
            getTaskList()
        }
    }

    /**
     * Counts the ';'-separated entries of "hidden_tasks": "a;b" gives 2, and a missing or empty
     * value gives 0.
     */
    private fun calculateHiddenTasks(): Int {
        val data = saved.getString("hidden_tasks", "")

        if (data != "") {
            val hiddenTasks = saved.getString("hidden_tasks", " ; ")!!.split(";")
            return hiddenTasks.size
        } else {
            return 0
        }

    }

    /**
     * Kotlin runs initializers in source order, so this block sees every property declared above
     * it; it shows the stored hidden count and starts the first task load.
     */
    init {
        viewModelScope.launch {
            _hiddenTasksLive.intValue = calculateHiddenTasks()
            getTaskList()
        }
    }


    /**
     * Reloads the completable tasks, leaving out ids in "hidden_tasks" and setting ids in
     * "pinned_tasks" apart as pinned; the reply "null_tasks" leaves the current list as it is.
     */
    private fun getTaskList() {
        val jsonRequest = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/getTasks.php",
            Response.Listener { response ->
                if (response != "null_tasks") {
                    viewModelScope.launch {
                        // Both lists are cleared before the rebuild so a reload never duplicates
                        // entries.
                        taskListLive.clear()
                        pinnedTasks.clear()
                        val hiddenList = saved.getString("hidden_tasks", " ; ")!!.split(";")
                        val pinnedList = saved.getString("pinned_tasks", " ; ")!!.split(";")
                        val array = JSONArray(response)
                        // Backward iteration with inserts at index 0 keeps the server order within
                        // the regular tasks and within pinnedTasks.
                        for (i in array.length() - 1 downTo 0) {
                            array.getJSONObject(i).apply {
                                if (!hiddenList.contains(getString("id"))) {
                                    if (!pinnedList.contains(getString("id"))) {
                                        val title = getString("title")
                                        val message = getString("message")
                                        val link = getString("link")
                                        val price = getDouble("price")
                                        val id = getString("id")
                                        val type = getString("type")
                                        val adHours = getInt("ad_hours")
                                        val contactLink =
                                            if (!isNull("contact_link")) getString("contact_link") else "null"
                                        val rating = getDouble("rating")
                                        val isCashOutFriendly = getBoolean("is_cash_out_friendly")

                                        taskListLive.add(
                                            0,
                                            BurseTaskObject(
                                                title,
                                                message,
                                                link,
                                                price,
                                                id,
                                                type,
                                                adHours = adHours,
                                                contactLink = contactLink,
                                                rating = rating,
                                                isCashOutFriendly = isCashOutFriendly
                                            )
                                        )
                                    } else {
                                        val title = getString("title")
                                        val message = getString("message")
                                        val link = getString("link")
                                        val price = getDouble("price")
                                        val id = getString("id")
                                        val type = getString("type")
                                        val adHours = getInt("ad_hours")
                                        // Tasks found in the pinned list are built with pinned set
                                        // to true, so the pin toggle starts from the right state.
                                        val isPinned = mutableStateOf(true)
                                        val contactLink =
                                            if (!isNull("contact_link")) getString("contact_link") else "null"
                                        val rating = getDouble("rating")
                                        val isCashOutFriendly = getBoolean("is_cash_out_friendly")

                                        pinnedTasks.add(
                                            0, BurseTaskObject(
                                                title,
                                                message,
                                                link,
                                                price,
                                                id,
                                                type,
                                                adHours = adHours,
                                                pinned = isPinned,
                                                contactLink = contactLink,
                                                rating = rating,
                                                isCashOutFriendly = isCashOutFriendly
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Pinned tasks go on top of the regular ones
                        if (pinnedTasks.size != 0) {
                            // Each pinned task is inserted at index 0 in turn, so pinned tasks
                            // appear above all regular ones in reverse of their server order:
                            // pinnedTasks [P1, P2] ends as [P2, P1, ...].
                            for (x in pinnedTasks) {
                                taskListLive.add(0, x)
                            }
                        }
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                return params
            }
        }

        jsonRequest.retryPolicy = dordaNixRetryPolicy
        jsonRequest.tag = "MegaSeo"

        requester.add(jsonRequest)
    }

    /**
     * The task object is captured up front, so the success reply removes that object even if
     * indexes have shifted. A count of 0 shows the same toast as the server's "error:count_is_0"
     * without sending a request.
     */
    fun taskDelete(position: Int) {
        val task = managerTaskListLive[position]
        if (managerTaskListLive[position].count.value == 0) {
            _showToastLive.value = R.string.elsavel_s237
            return
        }

        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/deleteTask.php",
            Response.Listener<String> { response ->
                when (response) {
                    "error:count_is_0" -> {
                        _showToastLive.value = R.string.elsavel_s237
                    }

                    "success" -> {
                        _showToastLive.value = R.string.elsavel_s236
                        managerTaskListLive.remove(task)
                        // A successful delete refreshes the balance, since the server may have
                        // changed it.
                        getAdBalance_2()
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["taskId"] = task.ID
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * The server replies with the new pause state, "success:1" or "success:0", and the local flag
     * is set to match. The entry is looked up by position both when the body is built and when the
     * reply arrives, so the list must keep its order in between.
     */
    fun taskPause(position: Int) {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/setPause.php",
            { response ->
                when (response) {
                    "success:1" -> {
                        _showToastLive.value = R.string.elsavel_s231
                        managerTaskListLive[position].pause.value = 1
                    }

                    "success:0" -> {
                        _showToastLive.value = R.string.elsavel_s232
                        managerTaskListLive[position].pause.value = 0
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["taskId"] = managerTaskListLive[position].ID
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * Fetches a task's stats and builds labelled multi-line text for the stats dialog; the reply
     * "task_blocked" shows nothing. Each field is taken with get and printed through its string
     * form, so numbers and strings both fit.
     */
    fun taskInfo(position: Int) {

        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/GetStats.php",
            Response.Listener<String> { response ->
                if (response != "task_blocked") {
                    val responseJson = JSONObject(response)
                    val message = responseJson.get("message")
                    val link = responseJson.get("link")
                    val price = responseJson.get("price")
                    val pass = responseJson.get("pass")
                    val count = responseJson.get("count")
                    val originalCount = responseJson.get("original_amount")

                    _showStatDialogLive.value =
                        "Условие:\n$message\n\nСсылка:\n$link\n\nНаграда за исполнение:\n$price 🍊\n\nКлюч слово:\n$pass\n\nИсполнения:\n$count/${originalCount}"
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["task_id"] = managerTaskListLive[position].ID
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * Requests a boost for the task at position; the reply is a JSON object whose "result" field
     * is checked.
     */
    fun taskAdvert(position: Int) {

        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/boost_task.php",
            Response.Listener<String> { response ->
                Log.e("vm", response)
                val json = JSONObject(response)
                when (json.getString("result")) {
                    "success" -> {
                        _showToastLive.value = R.string.pavloffme_458
                        // On success the local ad hours grow by 24 and the balance is reloaded, so
                        // the card updates without refetching the task list.
                        managerTaskListLive[position].adHours.value += 24
                        getAdBalance_2()
                    }

                    "fail" -> {
                        _showToastLive.value = R.string.elsavel_s245
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["task_id"] = managerTaskListLive[position].ID
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

    /**
     * count is sent as given and also parsed with toInt on success to update the local counter,
     * for example 5 plus "10" gives 15.
     */
    fun taskAddCount(position: Int, count: String) {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/addCount.php",
            Response.Listener<String> { response ->
                when (response) {
                    "success" -> {
                        _showToastLive.value = R.string.elsavel_s244
                        managerTaskListLive[position].count.value += count.toInt()
                        getAdBalance_2()
                    }

                    "error:balance" -> {
                        _showToastLive.value = R.string.elsavel_s245
                    }
                }

                // Every reply, whatever its value, is passed on so the add dialog can react;
                // clearAddResult later resets it.
                _addTaskResultLive.value = response
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["taskId"] = managerTaskListLive[position].ID
                params["count"] = count
                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)

    }

    /**
     * Replaces the last add result with "Cleared" so an observer that attaches later does not act
     * on an old reply.
     */
    fun clearAddResult() {
        _addTaskResultLive.value = "Cleared"
    }

    /**
     * Sends the task form to the server. On "success" the form fields and flags are reset, while
     * contactLink keeps its text; "access denied" and "error:cash" show toasts.
     */
    fun postMegaSeoTask() {
        val req = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api.service.example")}/API6/MegaSeo/createTask.php",
            Response.Listener { response ->
                when (response) {
                    "success" -> {
                        taskName.value = ""
                        taskCond.value = ""
                        taskKey.value = ""
                        taskLink.value = ""
                        taskCount.value = ""
                        taskPrice.value = ""
                        ipLimitedState.value = false
                        isAutoKey.value = false
                        isContactNeeded.value = false
                    }

                    "access denied" -> {
                        _showToastLive.value = R.string.elsavel_s317
                    }

                    "error:cash" -> {
                        _showToastLive.value = R.string.elsavel_s279
                    }
                }
            },
            null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["access_token"] = AppState.accessToken
                params["title"] = taskName.value.trim()
                params["message"] = taskCond.value.trim()
                params["pass"] = taskKey.value.trim()
                params["price"] = taskPrice.value.trim()
                params["count"] = taskCount.value.trim()
                params["link"] = taskLink.value.trim()
                // Boolean flags are sent as "1" or "0".
                params["ip_limited"] = if (ipLimitedState.value) "1" else "0"
                // contact_link is always sent as typed and is replaced by its trimmed text only
                // when a contact is required.
                params["contact_link"] = contactLink.value
                params["is_auto_key"] = if (isAutoKey.value) "1" else "0"
                if (isContactNeeded.value) {
                    params["contact_link"] = contactLink.value.trim()
                }

                return params
            }
        }

        req.retryPolicy = dordaNixRetryPolicy
        req.tag = "MegaSeo"

        requester.add(req)
    }

}
