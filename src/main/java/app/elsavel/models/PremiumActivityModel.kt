/*
 * Holds the state of the premium purchase screen for one of three subscription kinds, chosen by a
 * name string: "clan_premium", "own_clan", or any other name, which is treated as the personal
 * pass. initModel sets the kind, reads the remaining days from SharedPreferences and fills in the
 * price text. The getters then return texts, images, features and payment links that branch on
 * that same name. The chosen plan index is shared by the price text and the pay request, so
 * changePlanDordaNixPay must run before payByDordaNixPay for the chosen plan to be paid. Dialog
 * changes, price text and pay results reach the screen through LiveData, and every network request
 * is tagged "Premium" so that onCleared cancels it.
 */
package app.elsavel.models

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.elsavel.PremiumFeature
import app.elsavel.R
import app.elsavel.dordaNixRetryPolicy
import app.elsavel.pluralizeRU
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import java.text.DecimalFormat
import org.json.JSONException
import org.json.JSONObject

class PremiumActivityModel(private val saved: SharedPreferences, private val requester: RequestQueue): ViewModel() {
    /**
     * Read on first use. A missing key yields "error" and a stored null yields an empty string,
     * and either one is still sent as the token.
     */
    val accessToken by lazy {saved.getString("token", "error") ?: ""}
    /**
     * The currency index, its rate and its symbol are read once, at construction, so this instance
     * does not see later changes to those preferences.
     */
    private val currency = saved.getInt("currency", 0)
    private val currencyRate = saved.getInt("currency_$currency", 0)
    private val currencySymbol = saved.getString("currency_${currency}_symb", "-")
    /**
     * Index into premiumPrice, shared by the price text and the "rate" parameter of the pay
     * request; it starts at the first plan.
     */
    private var planInDordaNixPay = 0
    private var premiumPrice = listOf(1350, 3025, 16200)
    /**
     * Days left: 0 shows the activation text, -1 marks the one-time own_clan purchase, and 9999 or
     * more counts as eternal access.
     */
    private var premiumDays = 0
    /**
     * Until initModel replaces it, this default sends every getter to its last branch.
     */
    private var subName = "premium_pass"
    private val mutableDialogManagerLive = MutableLiveData<PremiumDialog>()
    val dialogManagerLive: LiveData<PremiumDialog> = mutableDialogManagerLive
    private val mutablePriceTextLive = MutableLiveData<String>()
    val priceTextLive: LiveData<String> = mutablePriceTextLive
    private val mutablePayByDordaNixPayResultLive = MutableLiveData<String>()
    val payByDordaNixPayResultLive: LiveData<String> = mutablePayByDordaNixPayResultLive

    enum class PremiumDialog {
        PAY_SELECT,
        DORDANIX_PAY,
        NONE,
        RESTART,
        RETURN_TO_CLAN_CREATION
    }
    /**
     * Returned by getSubFeatures for any name other than the two clan kinds; the same list
     * instance is handed out each time.
     */
    private val premiumFeatures = arrayListOf(
        PremiumFeature(R.drawable.diamond_outlined, "Быстрые выплаты", "Вывод в течение 24 часов, больше не нужно ждать субботу"),
        PremiumFeature(R.drawable.zero_outlined, "Никакой комиссии", "Комиссия 0% на все способы вывода"),
        PremiumFeature(R.drawable.face_outlined, "Уникальность", "Звездочка Premium рядом с ником, специальный шрифт, а также возможность загружать свои аватарки"),
        PremiumFeature(R.drawable.gift_outlined, "Розыгрыши +", "Бесконечное количество ключей для участия в розыгрышах"),
        PremiumFeature(R.drawable.new_mail_outlined, "Незваные гости", "Уведомления о каждом посещении Вашего профиля, а также возможность включения \"Невидимки\""),
        PremiumFeature(R.drawable.support_agent_outlined, "Поддержка", "Приоритетная очередь в поддержке"),
        PremiumFeature(R.drawable.clock_outlined, "Обоюдность", "Подписка работает в обоих приложениях, а данные в них обновляются в 3 раза быстрее"),
        PremiumFeature(R.drawable.nature_outlined, "Без спама", "Отключение рекламных диалогов и банеров, а также пуш-рассылки")
    )
    private val clanPremiumFeatures = arrayListOf(
        PremiumFeature(R.drawable.person_outlined, "Расширенный клан", "Количество мест в клане увеличивается вдвое, до 150 человек"),
        PremiumFeature(R.drawable.pen, "Безграничные обращения", "Возможность обращаться к клану в любой момент"),
        PremiumFeature(R.drawable.eye, "Всевидящее око", "Возможность просматривать ⭐️ пользователей в клановой войне у других кланов"),
        PremiumFeature(R.drawable.nature_outlined, "Привлекательность", "Пользователи вступают в Premium кланы намного охотнее. Около названия клана появится иконка, а также клан будет поднят в топ")
    )
    private val ownClanFeatures = arrayListOf(
        PremiumFeature(R.drawable.attach_money, "Монетизация клана", "Получайте 5% с дохода соклановцев и 15% с банка Клановой Войны"),
        PremiumFeature(R.drawable.nature_outlined, "Большая семья", "Развивайте свой клан, чтобы одерживать победы на другими"),
        PremiumFeature(R.drawable.stadia_controller, "Клановые Войны", "Соревнуйтесь с другими кланами каждую неделю и получайте денежные призы"),
        PremiumFeature(R.drawable.forum_outlined, "Клановый чат", "Общайтесь со своими соклановцами в чате клана")
    )
    /**
     * Cancels every queued request tagged "Premium", so that pay and permission responses are not
     * delivered once the model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        requester.cancelAll("Premium")
    }
    /**
     * Rechecks clan creation permission each time the screen resumes, but only for own_clan, so a
     * permission granted while the user was away is noticed on return.
     */
    fun onActivityResume() {
        if (subName == "own_clan") {
            getClanCreationPermission()
        }
    }
    /**
     * Must run before the getters, because they branch on subName and premiumDays. It takes the
     * days from SharedPreferences and sets the plan prices for each kind.
     */
    fun initModel(subName: String) {
        this.subName = subName
        if (subName == "clan_premium") {
            premiumDays = saved.getInt("clan_premium", 0)
            premiumPrice = listOf(6336, 14190, 76032)
        } else if (subName == "own_clan") {
            premiumDays = -1
            premiumPrice = listOf(5000)
        } else {
            premiumDays = saved.getInt("premium", 0)
            premiumPrice = listOf(1118, 2662, 14256)
        }
        // Price is DordaNix amount divided by the stored rate, one decimal place: 1118 at rate 10
        // shows "111.8" plus the symbol. A rate of 0 means no conversion, so the raw amount is
        // shown with an icon instead.
        mutablePriceTextLive.value = if (currencyRate != 0) {
            val decimalFormat = DecimalFormat("#0.0")
            // planInDordaNixPay keeps its value across calls and must be a valid index into
            // premiumPrice; for "own_clan" that list holds only index 0.
            decimalFormat.format(premiumPrice[planInDordaNixPay].toFloat() / currencyRate) + " $currencySymbol"
        } else {
            premiumPrice[planInDordaNixPay].toString() + " \uD83C\uDF4A"
        }
    }
    /**
     * Plan prices in list order for the same kinds as initModel; own_clan has a single entry, 240.
     */
    fun getSubPrice(): List<Int> {
        return if (this.subName == "clan_premium") {
            listOf(288, 645, 3456)
        } else if (this.subName == "own_clan") {
            listOf(2 * 120)
        } else {
            listOf(54, 121, 648)
        }
    }
    fun getSubDescriptionStringId(): Int {
        return if (this.subName == "clan_premium") {
            R.string.pavloffme_602
        } else if (this.subName == "own_clan") {
            R.string.pavloffme_653
        } else {
            R.string.pavloffme_601
        }
    }
    fun getSubPic(): Int {
        return if (this.subName == "clan_premium") {
            R.drawable.clan_premium
        } else if (this.subName == "own_clan") {
            R.drawable.own_clan
        } else {
            R.drawable.premium_star
        }
    }
    /**
     * Returns a string resource id, not the stored name string.
     */
    fun getSubName(): Int {
        return if (this.subName == "clan_premium") {
            R.string.pavloffme_clan_premium
        } else if (this.subName == "own_clan") {
            R.string.pavloffme_651
        } else {
            R.string.pavloffme_premium_pass
        }
    }
    fun getSubFeatures(): ArrayList<PremiumFeature> {
        return if (this.subName == "clan_premium") {
            clanPremiumFeatures
        } else if (this.subName == "own_clan") {
            ownClanFeatures
        } else {
            premiumFeatures
        }
    }
    /**
     * Green for own_clan, purple for both premium kinds.
     */
    fun getSubTintColor(): Int {
        return if (this.subName == "own_clan") {
            R.color.success_green
        } else R.color.purple_200
    }
    /**
     * For example, premiumDays of 9999 gives the eternal text, while 3 is passed to pluralizeRU
     * with the three word forms. Any negative value other than -1 also goes to pluralizeRU.
     */
    fun getSubDaysLeftText(): String {
        return when (premiumDays) {
            0 -> {
                "Требуется активация"
            }
            -1 -> {
                "Единоразовая покупка"
            }
            else -> if (premiumDays >= 9999) "У Вас вечный доступ" else pluralizeRU(premiumDays, "день", "дня", "дней")
        }
    }
    /**
     * The label depends on whether any days remain; own_clan always shows the same fixed label.
     */
    fun getBuyButtonText(): String {
        return if (this.subName == "clan_premium") {
            if (premiumDays > 0) "Продлить" else "Купить от 288₽"
        } else if (this.subName == "own_clan") {
            "Купить за 200₽"
        } else {
            if (premiumDays > 0) "Продлить" else "Купить от 54₽"
        }
    }
    /**
     * Returns a visibility constant despite its name: GONE hides the view when access is eternal,
     * and VISIBLE is returned otherwise.
     */
    fun isEternalAccess(): Int {
        return if (premiumDays >= 9999) View.GONE else View.VISIBLE
    }
    /**
     * Builds the pay endpoint address from the token and a plan number. For the personal pass, the
     * plan0, plan1 and other button ids map to plan numbers 0, 4 and 3, not 0, 1 and 2, while
     * own_clan ignores viewPlanId.
     */
    fun getPaymentLink(viewPlanId: Int): String {
        return if (this.subName == "clan_premium") {
            when (viewPlanId) {
                R.id.plan0 -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=0&sub=clan_premium"
                R.id.plan1 -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=1&sub=clan_premium"
                else -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=2&sub=clan_premium"
            }
        } else if (this.subName == "own_clan") {
            "https://backend.example/API6/premium/pay.php?access_token=$accessToken&sub=own_clan&plan=0"
        } else {
            when (viewPlanId) {
                R.id.plan0 -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=0"
                R.id.plan1 -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=4"
                else -> "https://backend.example/API6/premium/pay.php?access_token=$accessToken&plan=3"
            }
        }
    }
    /**
     * Stores the new plan index and recomputes the price text the same way initModel does.
     * newValue must be a valid index: 0 to 2 for the premium kinds, only 0 for own_clan. Example:
     * clan_premium index 2 at rate 100 gives 76032 / 100 = 760.32, shown as "760.3".
     */
    fun changePlanDordaNixPay(newValue: Int) {
        planInDordaNixPay = newValue
        mutablePriceTextLive.value = if (currencyRate != 0) {
            val decimalFormat = DecimalFormat("#0.0")
            decimalFormat.format(premiumPrice[planInDordaNixPay].toFloat() / currencyRate) + " $currencySymbol"
        } else {
            premiumPrice[planInDordaNixPay].toString() + " \uD83C\uDF4A"
        }
    }
    /**
     * Lets the view set any dialog directly, including NONE.
     */
    fun dialogSwitch(dialog: PremiumDialog) {
        mutableDialogManagerLive.value = dialog
    }
    /**
     * Sends the plan index, the token and the sub name as form parameters. Volley delivers the
     * response on the main thread, which lets the listener set LiveData values directly. No error
     * listener is given, so a failed request produces no LiveData update.
     */
    fun payByDordaNixPay() {
        val request: StringRequest = object : StringRequest(Method.POST, "https://backend.example/API6/premium/payByDordaNixPay.php", { response: String ->
            if (response == "success") {
                // Only the exact string "success" counts as paid; any other body goes to
                // payByDordaNixPayResultLive as is.
                mutableDialogManagerLive.value = if (this.subName == "own_clan") PremiumDialog.RETURN_TO_CLAN_CREATION else PremiumDialog.RESTART
            } else mutablePayByDordaNixPayResultLive.value = response
        }, null) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Named "rate" but carries the plan index. Volley calls getParams when the request
                // is sent, so the index is read then, not when the request is built.
                params["rate"] = planInDordaNixPay.toString()
                params["access_token"] = accessToken.toString()
                params["sub_name"] = subName
                return params
            }
        }
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Premium"
        requester.add(request)
    }
    /**
     * Asks the server whether the user may now create a clan; only a JSON body whose "result" is
     * "can" switches the dialog to RETURN_TO_CLAN_CREATION.
     */
    private fun getClanCreationPermission() {
        val request: StringRequest = object : StringRequest(Method.POST, "https://backend.example/API6/clans/settings/get_creation_permission.php", { response: String? ->
            val autorization = try { JSONObject(response!!) } catch (e: JSONException) { JSONObject() }
            Log.e("vm", response)
            if (autorization.optString("result") == "can") {
                mutableDialogManagerLive.value = PremiumDialog.RETURN_TO_CLAN_CREATION
            }
        }, null) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["access_token"] = accessToken.toString()
                return params
            }
        }
        // Uses the same retry policy and tag as the pay request, so onCleared cancels this request
        // too.
        request.retryPolicy = dordaNixRetryPolicy
        request.tag = "Premium"
        requester.add(request)
    }
    /**
     * Overwrites the last pay result with the literal "cleared". LiveData re-delivers its latest
     * value to new observers, so after this they get "cleared" instead of the previous server
     * message.
     */
    fun clearResults() {
        mutablePayByDordaNixPayResultLive.value = "cleared"
    }
}
