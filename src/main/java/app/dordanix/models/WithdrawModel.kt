/*
 * Backs a withdrawal screen. It shows the cached balance and order-hint flag from
 * SharedPreferences at once, then queues Volley requests for a fresh balance and the list of
 * withdrawal methods. The UI selects a method, a sum and optional details into private fields, and
 * confirmOrder checks them before sendOrder posts the withdrawal. Every outcome reaches the UI
 * only through the read-only LiveData getters. Order history is loaded only when first shown, and
 * is refreshed after a withdrawal or repeat only once it exists. Every request carries the tag
 * "Withdraw", so onCleared cancels them all together.
 */
package app.dordanix.models

import dagger.hilt.android.lifecycle.HiltViewModel
import app.dordanix.Urls
import android.content.SharedPreferences
import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.OrderManager
import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.objects.Order
import app.dordanix.objects.WithdrawalMethod
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

/**
 * Hilt injects the preferences, the shared Volley queue and the data-store use case; the selection
 * fields below are shared state that sendOrder reads when its request is built.
 */
@HiltViewModel
class WithdrawModel @Inject constructor(
    private val saved: SharedPreferences,
    private val requester: RequestQueue,
    private val dataStoreUseCase: DataStoreUseCase
): ViewModel() {

    /**
     * Fixed withdrawal amounts; the UI refers to them by index, so getWithdrawalSumInCurrency
     * throws IndexOutOfBoundsException for any index outside 0..5.
     */
    val sumList = listOf(250,500,1000,2500,5000,10000)

    /**
     * Filled asynchronously in init, so it stays null until the first data-store value arrives,
     * and formatCash receives that null if asked earlier.
     */
    var currencyCode: String? = null; private set
    private var selectedWithdrawalMethod: WithdrawalMethod? = null
    /**
     * Set only when the server answers "need 10 tasks" and includes part_list; otherwise it keeps
     * its earlier value or stays null.
     */
    private var partVerifiersList: String? = null
    private var selectedAdditionalInfo: String? = null
    private var selectedSum: Int? = null

    /**
     * Holds a repeat result only for a moment, because repeatOrder sets it and clears it again
     * straight away.
     */
    private val mutableRepeatResultLive = MutableLiveData<JSONObject?>()

    /**
     * Internal rather than private, so other code in the module can post to these directly.
     */
    internal val mutablePaymentListLive = MutableLiveData<ArrayList<WithdrawalMethod>>()
    internal val mutableOrderHistoryLive = MutableLiveData<ArrayList<Order>>()
    internal val mutableOrderHistoryStatus = MutableLiveData<Boolean>()

    private val mutableErrorResponseLive = MutableLiveData<Boolean>()
    private val mutableBalanceLive = MutableLiveData<String>()
    private val mutableNeedShowOrderHint = MutableLiveData<Boolean>()
    private val mutableSavedAccount = MutableLiveData<String?>()
    private val mutableAccountFieldError = MutableLiveData<Int?>()
    private val mutableNeedToSelectDetails = MutableLiveData<Boolean>()
    private val mutableSnackBarResId = MutableLiveData<Int>()
    private val mutableSnackBarWithCustomText = MutableLiveData<String>()
    private val mutableNeedToVerifyAccountDialogData = MutableLiveData<Int>()

    /**
     * Read once, on the first getPaymentInformation call; a locale change later in this
     * ViewModel's life does not change the lang parameter.
     */
    private val deviceLanguage by lazy { Locale.getDefault().language }
    val withdrawalMethod get() = selectedWithdrawalMethod

    val verifiersList get() = partVerifiersList

    val repeatResultLive: LiveData<JSONObject?> get() = mutableRepeatResultLive

    val paymentPaymentListLive: LiveData<ArrayList<WithdrawalMethod>> get() = mutablePaymentListLive
    val orderHistoryLive: LiveData<ArrayList<Order>> get() = mutableOrderHistoryLive
    val orderHistoryStatusLive: LiveData<Boolean> get() = mutableOrderHistoryStatus

    val errorResponseLive: LiveData<Boolean> get() = mutableErrorResponseLive
    val balanceLive: LiveData<String> get() = mutableBalanceLive
    val needShowOrderHintLive: LiveData<Boolean> get() = mutableNeedShowOrderHint

    val savedAccountLive: LiveData<String?> get() = mutableSavedAccount
    val accountFieldErrorLive: LiveData<Int?> get() = mutableAccountFieldError
    val needToSelectDetailsLive: LiveData<Boolean> get() = mutableNeedToSelectDetails
    val snackBarResIdLive: LiveData<Int> get() = mutableSnackBarResId
    val snackBarWithCustomText: LiveData<String> get() = mutableSnackBarWithCustomText
    val needToVerifyAccountDialogData: LiveData<Int> get() = mutableNeedToVerifyAccountDialogData

    init {
        // Runs on the IO dispatcher, and first() takes only the first emitted currency code, so
        // later changes in the data store are not picked up.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = dataStoreUseCase.getCurrencyCode().first()
        }
        viewModelScope.launch {
            // The cached balance is shown before the network reply; "0" is used when nothing has
            // been saved yet.
            mutableBalanceLive.value = saved.getString("bal", "0") ?: "0"
            // Only the presence of the key counts, so the hint stays hidden once
            // onClickHideOrderHint has written it, whatever value is stored.
            mutableNeedShowOrderHint.value = !saved.contains("order_hint_view")
            updateBalance()
            getPaymentInformation()
        }
    }

    /**
     * Adapter handed to the order list, so its cancel and repeat buttons reach this model's
     * request methods.
     */
    val withdrawInterface = object : OrderManager {
        override fun cancel(orderId: String) {
            cancelOrder(orderId)
        }
        override fun repeat(orderId: String) {
            repeatOrder(orderId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes every pending request queued by this model, because each one is tagged
        // "Withdraw".
        requester.cancelAll("Withdraw")
    }

    fun onHiddenOrderHistory(isHidden: Boolean) {
        // isInitialized stays false until a history response sets a value, so each un-hide sends a
        // new request until one succeeds, and none after that.
        if (!isHidden && !mutableOrderHistoryLive.isInitialized) {
            getHistory()
        }
    }

    /**
     * Accounts are stored under the method id with no prefix; "" means nothing is saved.
     */
    private fun getSavedAccount(payId: String)
        = saved.getString(payId, "") ?: ""

    fun getWithdrawalSumInCurrency(indexOfSum: Int) = AppState.formatCash(currencyCode, sumList[indexOfSum].toDouble())

    fun onClickHideOrderHint() {
        saved.edit().putBoolean("order_hint_view", true).apply()
        mutableNeedShowOrderHint.value = false
    }

    /**
     * If no method is selected or it has no additionalInfo list, the earlier selection is kept,
     * and "Error" is returned when nothing was ever chosen; an out-of-range index throws.
     */
    fun selectAdditionalInfo(additionalInfoIndex: Int): String {
        withdrawalMethod?.additionalInfo?.let { selectedAdditionalInfo = it[additionalInfoIndex] }
        return selectedAdditionalInfo ?: "Error"
    }

    fun selectWithdrawalMethod(withdrawalMethod: WithdrawalMethod)
    {
        // Switching method drops the old details, so details chosen for one method are never sent
        // with another.
        selectedWithdrawalMethod = withdrawalMethod
        selectedAdditionalInfo = null
        // An empty saved account is posted as null, so the field shows nothing rather than an
        // empty value.
        getSavedAccount(withdrawalMethod.id).let {
            mutableSavedAccount.value = if (it == "") null else it
        }
        mutableAccountFieldError.value = null
        mutableNeedToSelectDetails.value = false
    }

    /**
     * Turns the method's inputType string into Android keyboard flags; an unknown value or no
     * selected method falls back to plain text.
     */
    fun getInputType() = when (withdrawalMethod?.inputType) {
        "number" -> InputType.TYPE_CLASS_NUMBER
        "phone" -> InputType.TYPE_CLASS_PHONE
        "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> InputType.TYPE_CLASS_TEXT
    }

    fun selectSum(sum: Int) {
        selectedSum = sum
    }

    fun cancelOrder(orderId: String) {
        val request = object: StringRequest(
            Method.POST,
            "${Urls.base("https://backend.example")}/API6/cancel_order.php",

            {
                // The balance is refreshed whatever the response body says, since a cancel may
                // return funds.
                updateBalance()
            }, null)
        {
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("access_token", AppState.accessToken)
                put("order_id", orderId)
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }

    /**
     * Checks run in order: a null or all-whitespace account sets the field error, then details are
     * required only when the method has an additionalInfo list. A true result means the request
     * was queued, not that the withdrawal succeeded.
     */
    fun confirmOrder(account: String?): Boolean {
        if (account == null) {
            mutableAccountFieldError.value = R.string.pavloffme_686
            return false
        }
        // Catches input such as "   ", which is not empty but has no visible character.
        if (!account.any { !it.isWhitespace() }) {
            mutableAccountFieldError.value = R.string.pavloffme_686
            return false
        }
        mutableAccountFieldError.value = null
        if (withdrawalMethod?.additionalInfo != null) {
            if (selectedAdditionalInfo == null) {
                mutableNeedToSelectDetails.value = true
                return false
            }
        }
        // The method prefix is put in front of the account, so prefix "ab" and account "123" are
        // sent as "ab123".
        sendOrder(withdrawalMethod?.prefix?.let { it + account } ?: account)
        return true
    }

    private fun sendOrder(account: String) {
        val request = object: StringRequest(Method.POST,
            "${Urls.base("https://backend.example")}/API6/Payments/make_withdrawal.php",

            { response ->
                Json.parseToJsonElement(response).let { parsedResponse ->
                    if (parsedResponse is JsonObject) {
                        parsedResponse["result"]?.jsonPrimitive?.content?.let {
                            when (it) {
                                "success" -> {
                                    // The prefix is stripped before saving, so
                                    // selectWithdrawalMethod later offers the account as the user
                                    // typed it.
                                    saved.edit().putString(withdrawalMethod!!.id, account.removePrefix(withdrawalMethod!!.prefix ?: "")).apply()
                                    selectedAdditionalInfo = null

                                    // History is reloaded only if it was already fetched;
                                    // otherwise it loads when first shown.
                                    if (mutableOrderHistoryLive.isInitialized) {
                                        getHistory()
                                    }
                                    updateBalance()
                                }
                                "not_enough" -> {
                                    mutableSnackBarResId.value = R.string.elsavel_s157
                                }
                                "need 10 tasks" -> {
                                    // Stores the part_list text for verifiersList and posts
                                    // need_tasks as the verify dialog count; if need_tasks is
                                    // missing or not an int, no dialog is triggered.
                                    parsedResponse["part_list"]?.jsonPrimitive?.content?.let { partList -> partVerifiersList = partList }
                                    parsedResponse["need_tasks"]?.jsonPrimitive?.intOrNull?.let { needTasks -> mutableNeedToVerifyAccountDialogData.value = needTasks }
                                }
                                else -> {
                                    // Any other result string is shown to the user as it stands.
                                    mutableSnackBarWithCustomText.value = it
                                }
                            }
                        }
                    }
                }
            }, null)
        {
            // Parameters are built when Volley sends the request, and both withdrawalMethod and
            // selectedSum are read with !!, so a method must be selected and selectSum called
            // before confirmOrder.
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("accessToken", AppState.accessToken)
                put("payId", withdrawalMethod!!.id)
                put("sumSelected", selectedSum!!.toString())
                selectedAdditionalInfo?.let {
                    put("details", it)
                }
                put("account", account)
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }

    private fun updateBalance() {
        val request = object: StringRequest(Method.POST,
            "${Urls.base("https://backend.example")}/API6/update_only_balance.php",

            { response ->
                JSONObject(response).let {
                    // On success the cash value is both cached under "bal" and published;
                    // return@let skips the error flag, which is set for any other status.
                    if (it.getString("status") == "success") {
                        saved.edit().putString("bal", it.getString("cash")).apply()
                        mutableBalanceLive.value = it.getString("cash")
                        return@let
                    }
                    mutableErrorResponseLive.value = true
                }
            }, null
        ) {
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("access_token", AppState.accessToken)
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }

    private fun getPaymentInformation() {
        val request = object: StringRequest(
            Method.POST,
            "${Urls.base("https://backend.example")}/API6/Payments/get_withdrawal_methods.php",

            { response ->
                viewModelScope.launch {
                    // ignoreUnknownKeys lets the server add fields without making decoding fail.
                    val parser = Json {
                        ignoreUnknownKeys = true
                    }
                    val result = parser.decodeFromString<ArrayList<WithdrawalMethod>>(response)
                    mutablePaymentListLive.value = result
                }
            }, null
        )
        {
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("access_token", AppState.accessToken)
                put("lang", deviceLanguage)
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }

    private fun getHistory() {
        val request = object: StringRequest(
            Method.POST,
            "${Urls.base("https://backend.example")}/API6/Payments/get_withdrawal_history.php",

            { response ->
                viewModelScope.launch {
                    val parser = Json { ignoreUnknownKeys = true }
                    parser.decodeFromString<ArrayList<Order>>(response).let {
                        mutableOrderHistoryLive.value = it
                        // The status is true only when at least one order exists, so the UI can
                        // choose between the list and an empty state.
                        mutableOrderHistoryStatus.value = (it.size != 0)
                    }
                }
            }, null
        )
        {
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("access_token", AppState.accessToken)
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }

    private fun repeatOrder(orderId: String) {
        val request = object: StringRequest(Method.POST,
            "${Urls.base("https://backend.example")}/API6/repeat_order.php",
            { response ->
                JSONObject(response).let {
                    // The result is compared as Any, so the check passes only when the value is
                    // the string "success"; history and balance then refresh as in sendOrder.
                    if (it.get("result") == "success") {
                        if (mutableOrderHistoryLive.isInitialized) {
                            getHistory()
                        }
                        updateBalance()
                    }

                    // The result is published whether or not it succeeded, and setValue reaches
                    // active observers at once, so they receive the object and then the null, and
                    // must ignore the null.
                    mutableRepeatResultLive.value = it
                    // Clear the value so observers receive the result only once
                    mutableRepeatResultLive.value = null
                }
            }, null)
        {
            override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
                put("access_token", AppState.accessToken)
                put("order_id", orderId)
            }

        }
        // Same retry policy and tag as every other request here, so onCleared cancels it too.
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Withdraw"
        requester.add(request)
    }
}
