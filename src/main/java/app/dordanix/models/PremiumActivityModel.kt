/*
 * Backs a subscription purchase screen that serves three offers chosen by a key string:
 * "clan_premium", "own_clan", or any other value for the personal pass. initModel must run first:
 * it stores the key, loads the days left and a list of plan prices, and posts the formatted price
 * of the current plan. The getters map the same key to text, images, colours and feature lists for
 * the view. payByDordaNixPay sends the chosen plan index with the key and token, and on "success"
 * moves the dialog LiveData to RESTART or RETURN_TO_CLAN_CREATION. Both network requests carry the
 * tag "Premium", so onCleared cancels any still pending.
 */
package app.dordanix.models

import app.dordanix.Urls
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.PremiumFeature
import app.dordanix.R
import app.dordanix.dordaNixRetryPolicy
import app.dordanix.pluralizeRU
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * Fields start with values for the personal pass, and initModel overwrites subName, premiumDays
 * and premiumPrice, so any getter read before initModel sees these defaults, for example
 * premiumDays 0.
 */
@HiltViewModel
class PremiumActivityModel @Inject constructor(
    private val saved: SharedPreferences,
    private val requester: RequestQueue,
    private val dataStoreUseCase: DataStoreUseCase
) : ViewModel() {
    /**
     * Holds the dialog the screen should show; network callbacks and dialogSwitch both write it,
     * and Volley delivers its callbacks on the main thread, which the .value assignment needs.
     */
    private val mutableDialogManagerLive = MutableLiveData<PremiumDialog>()
    val dialogManagerLive: LiveData<PremiumDialog> = mutableDialogManagerLive
    enum class PremiumDialog {
        PAY_SELECT,
        DORDANIX_PAY,
        NONE,
        RESTART,
        RETURN_TO_CLAN_CREATION,
    }

    private val mutablePriceTextLive = MutableLiveData<String>()
    val priceTextLive: LiveData<String> = mutablePriceTextLive
    /**
     * Index into premiumPrice for the selected plan, sent to the server as "rate"; it starts at 0
     * and only changePlanDordaNixPay changes it.
     */
    private var planInDordaNixPay = 0
    /**
     * Receives any payment reply other than "success"; clearResults overwrites it.
     */
    private val mutablePayByDordaNixPayResultLive = MutableLiveData<String>()
    val payByDordaNixPayResultLive: LiveData<String> = mutablePayByDordaNixPayResultLive
    private var premiumPrice = listOf(1350, 3025, 16200)
    private var subName = "premium_pass"
    /**
     * 0 means not active, -1 marks the one-time "own_clan" purchase, and 9999 or more counts as
     * eternal access.
     */
    private var premiumDays: Int = 0
    /**
     * getSubFeatures returns these same ArrayList instances, not copies, so a caller that edits
     * the list changes what later calls return.
     */
    private val premiumFeatures = arrayListOf(
        PremiumFeature(
            R.drawable.lightning_stand,
            "Меньше заданий для вывода",
            "Возможность просматривать в 2 раза больше рекламы, прежде чем добавится задание к выводу"
        ),
        PremiumFeature(
            R.drawable.face_outlined,
            "Уникальность", "Звездочка Premium рядом с ником, специальный шрифт, а также возможность загружать свои аватарки"
        ),
        PremiumFeature(
            R.drawable.new_mail_outlined,
            "Незваные гости",
            "Уведомления о каждом посещении Вашего профиля, а также возможность включения \"Невидимки\""
        ),
        PremiumFeature(
            R.drawable.support_agent_outlined, "Поддержка", "Приоритетная очередь в поддержке"
        ),
        PremiumFeature(
            R.drawable.clock_outlined,
            "Обоюдность",
            "Подписка работает в обоих приложениях, а данные в них обновляются в 3 раза быстрее"
        ),
        PremiumFeature(R.drawable.nature_outlined, "Без спама", "Отключение рекламных диалогов и банеров, а также пуш-рассылки")
    )
    private val clanPremiumFeatures = arrayListOf(
        PremiumFeature(
            R.drawable.person_outlined,
            "Расширенный клан",
            "Количество мест в клане увеличивается вдвое, до 150 человек"
        ),
        PremiumFeature(
            R.drawable.pen,
            "Безграничные обращения",
            "Возможность обращаться к клану в любой момент"
        ),
        PremiumFeature(
            R.drawable.eye,
            "Всевидящее око",
            "Возможность просматривать ⭐️ пользователей в клановой войне у других кланов"
        ),
        PremiumFeature(
            R.drawable.nature_outlined, "Привлекательность",
            "Пользователи вступают в Premium кланы намного охотнее. " +
                    "Около названия клана появится иконка, а также клан будет поднят в топ"
        )
    )
    private val ownClanFeatures = arrayListOf(
        PremiumFeature(
            R.drawable.attach_money,
            "Монетизация клана",
            "Получайте 5% с дохода соклановцев и 15% с банка Клановой Войны"
        ),
        PremiumFeature(
            R.drawable.nature_outlined, "Большая семья",
            "Развивайте свой клан, чтобы одерживать победы на другими"
        ),
        PremiumFeature(
            R.drawable.stadia_controller, "Клановые Войны",
            "Соревнуйтесь с другими кланами каждую неделю и получайте денежные призы"
        ),
        PremiumFeature(
            R.drawable.forum_outlined, "Клановый чат",
            "Общайтесь со своими соклановцами в чате клана"
        )
    )

    /**
     * Cancelling by tag stops both payment and permission requests, so their listeners do not run
     * after the model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("Premium")
    }

    /**
     * For the own_clan offer this asks the server again on every resume, so permission granted
     * while the screen was paused moves the dialog to RETURN_TO_CLAN_CREATION.
     */
    fun onActivityResume() {
        if(subName == "own_clan")
            getClanCreationPermission()
    }

    /**
     * Example: initModel("clan_premium") with 30 stored under "clan_premium" gives premiumDays 30
     * and three prices, and the price text then shows premiumPrice[0] until a plan change.
     */
    fun initModel(subName: String) {
        this.subName = subName
        if(subName == "clan_premium") {
            premiumDays = saved.getInt("clan_premium", 0)
            premiumPrice = listOf(6336, 14190, 76032)
        } else if(subName == "own_clan") {
            // -1 is the marker that getSubDaysLeftText turns into the one-time purchase text.
            premiumDays = -1
            premiumPrice = listOf(5000)
        } else {
            // Takes the shared value once; later changes to AppState.premiumDays do not reach this
            // model until initModel runs again.
            premiumDays = AppState.premiumDays.value
            premiumPrice = listOf(1118, 2662, 14256)
        }

        // Shows the price of the selected plan in the user's currency
        viewModelScope.launch(Dispatchers.Main) {
            // first() takes one value from the currency flow and stops collecting, so the price
            // text is set once per call.
            val crncyCode = dataStoreUseCase.getCurrencyCode().first()
            // planInDordaNixPay must be a valid index into premiumPrice; the "own_clan" list has
            // only index 0, so only plan 0 is valid for it.
            mutablePriceTextLive.value = AppState.formatCash(crncyCode, premiumPrice[planInDordaNixPay].toDouble())
        }
    }
    /**
     * Kept apart from premiumPrice; for own_clan both lists have a single entry, matching the
     * single plan index 0.
     */
    fun getSubPrice(): List<Int> {
        return when(subName) {
            "clan_premium" -> listOf(288, 645, 3456)
            "own_clan" -> listOf(240)
            else -> listOf(54, 121, 648)
        }
    }
    
    fun getSubDescriptionStringId(): Int {
        return when(subName) {
            "clan_premium" -> R.string.pavloffme_602
            "own_clan" -> R.string.pavloffme_653
            else -> R.string.pavloffme_601
        }
    }
    
    fun getSubPic(): Int {
        return when(subName) {
            "clan_premium" -> R.drawable.clan_premium
            "own_clan" -> R.drawable.own_clan
            else -> R.drawable.premium_star
        }
    }

    fun getSubName(): Int {
        return when(subName) {
            "clan_premium" -> R.string.pavloffme_clan_premium
            "own_clan" -> R.string.pavloffme_651
            else -> R.string.pavloffme_premium_pass
        }
    }

    fun getSubFeatures(): ArrayList<PremiumFeature> {
        return when(subName) {
            "clan_premium" -> clanPremiumFeatures
            "own_clan" -> ownClanFeatures
            else -> premiumFeatures
        }
    }
    
    fun getSubTintColor(): Int {
        return when(subName) {
            "own_clan"-> R.color.success_green
            else -> R.color.purple_200
        }
    }

    /**
     * Branch order matters: 0 and -1 are caught before the catch-all, so pluralizeRU gets every
     * other value below 9999, for example 21.
     */
    fun getSubDaysLeftText(): String {
        return when {
            premiumDays == 0 ->  "Требуется активация"
            premiumDays == -1 -> "Единоразовая покупка"
            premiumDays >= 9999 -> "У Вас вечный доступ"
            else -> pluralizeRU(premiumDays, "день", "дня", "дней")
        }
    }

    /**
     * The renewal text appears only when premiumDays is above 0; own_clan always gets its fixed
     * text whatever the days value.
     */
    fun getBuyButtonText(): String {
        return when {
            subName == "clan_premium" -> if(premiumDays > 0) "Продлить" else "Купить от 288₽"
            subName == "own_clan" -> "Купить за 200₽"
            else -> if(premiumDays > 0) "Продлить" else "Купить от 54₽"
        }

    }

    // Visibility value: hidden when access is eternal, shown otherwise
    fun isEternalAccess(): Int = if(premiumDays >= 9999) View.GONE else View.VISIBLE

    /**
     * Each call starts its own coroutine, so after quick repeated calls the one that finishes last
     * sets both the plan index and the price text.
     */
    fun changePlanDordaNixPay(newValue: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Set inside the coroutine, so payByDordaNixPay sends the new plan as "rate" only once
            // this block has run on the main thread.
            planInDordaNixPay = newValue
            val crncyCode = dataStoreUseCase.getCurrencyCode().first()
            mutablePriceTextLive.value = AppState.formatCash(crncyCode, premiumPrice[planInDordaNixPay].toDouble())
        }
    }

    /**
     * Lets the view set the dialog itself, for example to NONE after closing one.
     */
    fun dialogSwitch(dialog: PremiumDialog) {
        mutableDialogManagerLive.value = dialog
    }

    fun payByDordaNixPay() {
        // The reply is compared as plain text: only exactly "success" changes the dialog, and any
        // other text goes to payByDordaNixPayResultLive for the view to show.
        val listener = Response.Listener<String> {
            if (it == "success")
                mutableDialogManagerLive.value =
                    if(subName == "own_clan") PremiumDialog.RETURN_TO_CLAN_CREATION
                    else PremiumDialog.RESTART
            else
                mutablePayByDordaNixPayResultLive.value = it
        }
        // Network errors are only logged, so neither the dialog nor the result LiveData changes on
        // failure.
        val errorListener = Response.ErrorListener {
            Log.e("pay_error", it.toString())
        }
        val postRequest = object : StringRequest(
            Method.POST,
            "${Urls.base("https://api-host.example")}/API6/premium/payByDordaNixPay.php",
            listener, errorListener
        ) {
            // Volley calls getParams when it builds the body, so the plan, token and key are read
            // when the request is sent.
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["rate"] = planInDordaNixPay.toString()
                params["access_token"] = AppState.accessToken
                params["sub_name"] = subName
                return params
            }
        }
        postRequest.retryPolicy = dordaNixRetryPolicy
        postRequest.tag = "Premium"
        requester.add(postRequest)
    }

    /**
     * Asks the server whether clan creation is allowed; the reply is parsed as JSON, and only a
     * "result" of "can" changes the dialog, while other values leave it as it is.
     */
    private fun getClanCreationPermission() {
        val listener = Response.Listener<String> {
            val json = JSONObject(it)
            Log.e("vm", it)
            if (json.getString("result") == "can") {
                mutableDialogManagerLive.value = PremiumDialog.RETURN_TO_CLAN_CREATION
            }
        }
        val postRequest = object : StringRequest(
            Method.POST, "${Urls.base("https://api-host.example")}/API6/clans/settings/get_creation_permission.php", listener, null
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = AppState.accessToken
                return params
            }
        }
        postRequest.retryPolicy = dordaNixRetryPolicy
        postRequest.tag = "Premium"
        requester.add(postRequest)
    }

    /**
     * LiveData keeps its last value and hands it to each new observer, so overwriting it stops an
     * old payment reply from being delivered again.
     */
    fun clearResults() {
        mutablePayByDordaNixPayResultLive.value = "cleared"
    }
}
