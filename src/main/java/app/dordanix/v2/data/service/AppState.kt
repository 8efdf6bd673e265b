/*
 * Holds the signed-in user's profile, balance and settings as one process-wide singleton, and
 * drives which dialogs the main navigation screen shows. setUserData fills most fields from a
 * server response on the main thread. The sessions setter and setSeries both read and copy
 * mainNavigationState to raise dialog flags, and onMainNavigationEvent clears them. Observable
 * values are exposed as read-only StateFlows over private MutableStateFlows, so screens collect
 * them while only the setters here write them. The remaining helpers format money, counts and
 * durations for the default locale and check runtime permissions.
 */
package app.dordanix.v2.data.service

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.icu.text.CompactDecimalFormat
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

import app.dordanix.logic.DordaNixApplication
import app.dordanix.v2.domain.model.DordaNixUserDataResponse
import app.dordanix.v2.domain.model.ClanRec
import app.dordanix.v2.domain.model.Currency
import app.dordanix.v2.domain.model.PushTemplate
import app.dordanix.v2.domain.model.SeriesAwardClaimed
import app.dordanix.v2.domain.model.PushTemplateData
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenEvent
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenState

import java.text.NumberFormat
import java.util.Locale

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

object AppState {

    /**
     * Backed by Compose snapshot state, so composables reading mainNavigationState recompose when
     * a copy is assigned; every change replaces the whole immutable state object via copy.
     */
    private val mainNavigationStateHolder= mutableStateOf(MainNavigationScreenState())
    var mainNavigationState: MainNavigationScreenState
        get() = mainNavigationStateHolder.value
        internal set(value) { mainNavigationStateHolder.value = value }

    /**
     * Created with no replay and no buffer, so emit suspends until collectors take the screen, and
     * a screen emitted while nobody collects is not kept for later subscribers.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    suspend fun navigateTo(screen: AppNavigationScreen) = withContext(Dispatchers.Main) {
        _navigationEvent.emit(screen)
    }

    private val _notificationsPermitted = MutableStateFlow(false)
    val notificationsPermitted: StateFlow<Boolean> = _notificationsPermitted.asStateFlow()

    /**
     * Stays -1 until setUserData runs.
     */
    var userId = -1
        private set
    var currencies = emptyList<Currency>()
        private set
    var refCode = ""
        private set
    private val _name = MutableStateFlow("No name")
    val name: StateFlow<String> = _name.asStateFlow()

    private val _pic = MutableStateFlow("")
    val pic: StateFlow<String> = _pic.asStateFlow()
    private val _tag = MutableStateFlow<String?>(null)
    val tag: StateFlow<String?> = _tag.asStateFlow()
    private val _balance = MutableStateFlow(0.0)
    val balance: StateFlow<Double> = _balance.asStateFlow()
    private val _clanId = MutableStateFlow<Int?>(null)
    val clanId: StateFlow<Int?> = _clanId.asStateFlow()
    private val _refPercent = MutableStateFlow(20)
    val refPercent: StateFlow<Int> = _refPercent.asStateFlow()

    private val _series = MutableStateFlow(0)
    val series: StateFlow<Int> = _series.asStateFlow()

    private val _invisibleMode = MutableStateFlow(false)
    val invisibleMode: StateFlow<Boolean> = _invisibleMode.asStateFlow()

    private val _premiumDays = MutableStateFlow(0)
    val premiumDays: StateFlow<Int> = _premiumDays.asStateFlow()

    private val _claimedSeriesAwards = MutableStateFlow(emptyList<SeriesAwardClaimed>())
    val claimedSeriesAwards: StateFlow<List<SeriesAwardClaimed>> = _claimedSeriesAwards.asStateFlow()

    private val _adBonusDays = MutableStateFlow(0u)
    val adBonusDays: StateFlow<UInt> = _adBonusDays.asStateFlow()

    private val _trophy = MutableStateFlow(0)
    val trophy: StateFlow<Int> = _trophy.asStateFlow()

    private val _keys = MutableStateFlow(0)
    val keys: StateFlow<Int> = _keys.asStateFlow()

    private val _pushSettings = MutableStateFlow(emptyList<PushTemplate>())
    val pushSettings: StateFlow<List<PushTemplate>> = _pushSettings.asStateFlow()

    var premiumPlans: Map<Int, Double> = emptyMap()
        private set
    var reason: String? = null
    /**
     * Reading email before setUserData has run throws UninitializedPropertyAccessException.
     */
    lateinit var email: String
        private set
    var accountStatus = false
        private set
    var chatPermission: Int = 0
        private set
    var clanRec: ClanRec? = null
        private set

    var seasonIndex: Int = 0
        private set

    // Session counts trigger the promotion, VPN hint and social network dialogs
    var sessions: UInt = 0u
        /**
         * Only the first matching branch sets a flag, checked in order. Example: at 120 sessions
         * with accountStatus true and the application-level store check false, the VPN hint is
         * raised and the social dialog is not. At 20 the social dialog opens, and at 15 or 30 only
         * the VPN hint can open. A value of 0 raises nothing.
         */
        private set(value) {
            if (value == 1u) {
                mainNavigationState = mainNavigationState.copy(seriesPromotionBottomSheetState = true)
            }
            else if (value % 15u == 0u && value != 0u && accountStatus && !DordaNixApplication.isRuStoreVersion()) {
                mainNavigationState = mainNavigationState.copy(vpnHintState = true)
            }
            else if (value == 20u || (value != 0u && value % 120u == 0u)) {
                mainNavigationState = mainNavigationState.copy(socialNetDialogState = true)
            }
            field = value
        }


    /**
     * Each event only clears or sets its own flag; the clan dismissal also drops clanRec so the
     * sheet has nothing to show if it is reopened.
     */
    fun onMainNavigationEvent(event: MainNavigationScreenEvent) {
        when(event) {
            is MainNavigationScreenEvent.DismissSeriesPromotionDialog -> {
                mainNavigationState = mainNavigationState.copy(seriesPromotionBottomSheetState = false)
            }
            is MainNavigationScreenEvent.DismissSeriesNewDialog ->   {
                mainNavigationState = mainNavigationState.copy(seriesNewBottomSheetState = false)
            }
            is MainNavigationScreenEvent.DismissSeriesNullDialog ->  {
                mainNavigationState = mainNavigationState.copy(seriesNullBottomSheetState = false)
            }
            is MainNavigationScreenEvent.DismissClanRecDialog -> {
                mainNavigationState = mainNavigationState.copy(clanRecBottomSheetState = false)
                clanRec = null
            }
            is MainNavigationScreenEvent.VpnHintCloseOnClick -> {
                mainNavigationState = mainNavigationState.copy(vpnHintState = false)
            }
            is MainNavigationScreenEvent.DismissSocialNetDialog -> {
                mainNavigationState = mainNavigationState.copy(socialNetDialogState = false)
            }
            is MainNavigationScreenEvent.ShowSocialNetDialog -> {
                mainNavigationState = mainNavigationState.copy(socialNetDialogState = true)
            }
        }
    }

    fun setAdBonusDays(newValue: UInt) {
        _adBonusDays.value = newValue
    }

    fun setClanId(clanId: Int?) {
        _clanId.value = clanId
    }

    fun setName(name: String) {
        _name.value = name
    }

    fun setTag(tag: String) {
        _tag.value = tag
    }

    fun setPic(pic: String) {
        _pic.value = pic
    }

    fun setBalance(balance: Double) {
        _balance.value = balance
    }

    fun setKeys(keys: Int) {
        _keys.value = keys
    }

    /**
     * Dialogs open only when the value actually changes: dropping to 0 shows the lost-series
     * sheet, and any other new value shows the new-series sheet. setUserData writes _series
     * directly, so loading data never triggers these sheets.
     */
    fun setSeries(series: Int) {
        if (series != _series.value) {
            _series.value =  series
            if (series == 0) {
                mainNavigationState = mainNavigationState.copy(seriesNullBottomSheetState = true)
            } else {
                mainNavigationState = mainNavigationState.copy(seriesNewBottomSheetState = true)
            }
        }
    }

    fun setInvisibleMode(invisibleMode: Boolean) {
        _invisibleMode.value = invisibleMode
    }

    fun setPremiumPassDays(days: Int) {
        _premiumDays.value = days
    }

    /**
     * Appends refCode to a fixed base, so it ends with no code while refCode is still empty before
     * setUserData.
     */
    val dordaNixRefLink: String
        get() = "https://rewards.example/r${refCode}"

    val googlePlayRefLink: String
        get() = "https://play.google.com/store/apps/details?id=com.example.rewards&referrer=$refCode"

    /**
     * Uses at most two fraction digits and drops trailing zeros, so 3.0 gives "3" and 1234.567
     * gives "1,234.57" in an English locale.
     */
    fun formatCash(cash: Double): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 2
        return numberFormat.format(cash)
    }

    /**
     * Grouping separators follow the default locale and any fraction is never shown.
     */
    fun formatInteger(sum: Int): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 0
        return numberFormat.format(sum)
    }

    /**
     * A null code means the in-app unit and gets the emoji suffix. Otherwise sum is divided by
     * that currency's value from currencies, so 500 with a value of 100 shows as 5 plus the
     * locale's symbol. The code must be present in currencies or the non-null assertion throws.
     */
    fun formatCash(currencyCode: String?, sum: Double): String {
        return if (currencyCode == null) {
            formatCash(sum) + " 🍊"
        } else {
            val currency = currencies.find { it.code == currencyCode }!!
            formatCash(sum/currency.value) + " " + java.util.Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
        }
    }

    fun formatCash(currencyCode: String?, sum: Int): String = formatCash(currencyCode, sum.toDouble())

    /**
     * Same conversion as the two-argument formatCash, without a symbol or suffix; an unknown code
     * also throws here.
     */
    fun formatCashWithOutSymbol(currencyCode: String?, sum: Double): String =
        if (currencyCode == null) {
            formatCash(sum)
        } else {
            val currency = currencies.find { it.code == currencyCode }!!
            formatCash(sum/currency.value)
        }



    fun setPostNotificationPermissionGrantedStatus(newValue: Boolean) {
        _notificationsPermitted.value = newValue
    }

    /**
     * Returns true only when the caller should launch the system request. As a side effect it
     * updates notificationsPermitted: granted sets it true, and the rationale case sets it false
     * but still returns false. Below API 33 the permission is treated as granted, and a null
     * activity takes that same branch.
     */
    fun needToRequestPostNotificationPermission(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            when {
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    _notificationsPermitted.value = true
                    false
                }
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    _notificationsPermitted.value = false
                    false
                }
                else -> {
                    _notificationsPermitted.value = false
                    true
                }
            }
        } else {
            _notificationsPermitted.value = true
            false
        }
    }

    /**
     * A null activity is reported as needing the camera permission.
     */
    fun needToRequestCameraPermission(activity: Activity?): Boolean {
        return activity == null ||
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Throws if read before it is set.
     */
    lateinit var accessToken: String

    /**
     * Each call starts its own coroutine on the main thread that shows the toast, waits delayTime
     * and then clears only the visibility flag, keeping the last image and text in state.
     */
    fun showToast(@DrawableRes picRes: Int, @StringRes textRes: Int, delayTime: Duration = 2.seconds) {
        CoroutineScope(Dispatchers.Main).launch {
            mainNavigationState = mainNavigationState.copy(toastNotificationState = true, toastPicRes = picRes, toastTextRes = textRes)
            delay(delayTime)
            mainNavigationState = mainNavigationState.copy(toastNotificationState = false)
        }
    }

    /**
     * Replaces the list rather than editing it so the StateFlow emits. Every template with a
     * matching key is updated, and an unknown key leaves the content unchanged.
     */
    fun setNewStateInPushSettings(key: String, newState: Boolean) {
        val pushSettings = _pushSettings.value
        _pushSettings.value = pushSettings.map {
            if (it.key == key) it.copy(checked = newState) else it
        }
    }

    /**
     * Runs on the main thread because the sessions setter and mainNavigationState are written
     * here. accountStatus must be assigned before sessions, since the sessions setter reads it to
     * decide on the VPN hint.
     */
    suspend fun setUserData(userData: DordaNixUserDataResponse) = withContext(Dispatchers.Main) {
        email = userData.email
        userId = userData.userId
        accountStatus = userData.accountStatus
        sessions = userData.sessions
        refCode = userData.refCode
        currencies = userData.currencies
        seasonIndex = userData.seasonIndex
        chatPermission = userData.chatPermission
        _claimedSeriesAwards.value = userData.seriesAwardClaimed
        _series.value = userData.series
        // toInt truncates the response value toward zero.
        _refPercent.value = userData.refPercent.toInt()
        _clanId.value = userData.clanId
        _premiumDays.value = userData.premium
        _trophy.value = userData.trophy
        _pic.value = userData.pic
        _name.value = userData.name
        _invisibleMode.value = userData.invisibility
        _tag.value = userData.tag
        // Templates come from the fixed PushTemplateData list, so a key missing from the response
        // is unchecked and extra response keys are ignored.
        _pushSettings.value = PushTemplateData.map {
            PushTemplate(it.key, it.titleResId, it.premiumRequired, userData.pushSettings[it.key] ?: false)
        }

        // updateAvailable is true only when the second value of minAndTopVersionCode is above 258.
        mainNavigationState = mainNavigationState.copy(updateAvailable = if (userData.minAndTopVersionCode.second <= 258) {
            false
        } else true)

        // A null clanRec leaves any recommendation already held in place, with its sheet state
        // unchanged.
        if (userData.clanRec != null) {
            clanRec = userData.clanRec
            mainNavigationState = mainNavigationState.copy(clanRecBottomSheetState = true)
        }

        premiumPlans = userData.premiumPlans
    }


    /**
     * Whole seconds come from dividing by 1000, and each unit is taken from the remainder of the
     * larger one. Example: 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and 1
     * second. Zero days, hours or minutes are left out, but seconds are added even when zero if
     * needToShowSeconds is true.
     */
    fun formatDuration(durationMillis: Long, needToShowSeconds: Boolean = true): String {
        val locale = Locale.getDefault()

        val totalSeconds  = durationMillis / 1000L

        val day = 60*60*24
        val days = totalSeconds / day
        val hours = (totalSeconds % day) / (60 * 60)
        val minutes = (totalSeconds % (60 * 60)) / 60
        val seconds = totalSeconds % 60

        val formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)

        return formatter.formatMeasures(*buildList {
            if (days > 0) add(Measure(days, MeasureUnit.DAY))
            if (hours > 0) add(Measure(hours, MeasureUnit.HOUR))
            if (minutes > 0) add(Measure(minutes, MeasureUnit.MINUTE))
            if (needToShowSeconds) add(Measure(seconds, MeasureUnit.SECOND))
        }.toTypedArray())
    }

    /**
     * Formatted with the short unit width, so the output depends on the locale passed in.
     */
    fun formatDays(days: Int, locale: Locale = Locale.getDefault()): String {
        val formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
        val measure = Measure(days, MeasureUnit.DAY)
        return formatter.formatMeasures(measure)
    }

    fun formatMinutes(minutes: Int): String {
        val formatter = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
        val measure = Measure(minutes, MeasureUnit.MINUTE)
        return formatter.formatMeasures(measure)

    }
   /**
    * Compact short style with at most one fraction digit, so 1500 becomes "1.5K" in an English
    * locale.
    */
   fun formatBigIntToShort(number: Int, locale: Locale = Locale.getDefault()): String {
        val fmt =  CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT)
        fmt.maximumFractionDigits = 1
        return fmt.format(number)
    }

    /**
     * Only locales whose language is "en" get the first link, including every English regional
     * variant; every other language gets the second.
     */
    fun getTelegramChannelLink(locale: Locale = Locale.getDefault()): String {
        return if (locale.language == "en") {
            "https://t.me/examplechannelglobal"
        } else "https://t.me/examplechannel"
    }

}
