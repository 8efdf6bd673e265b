/*
 * Runs the earning screen: it holds the Compose state the screen draws from, turns each
 * EarningScreenEvent into state changes, network calls or navigation events, and opens the partner
 * offerwalls. Lifecycle events set the order of its background work. ON_START loads news and
 * partners and starts collectors that copy AppState and DataStore flows into the state. ON_RESUME
 * starts the periodic refresh loops, and ON_PAUSE and ON_STOP cancel those two job groups again.
 * Network calls run on Dispatchers.IO and mostly write their results back on Dispatchers.Main,
 * while navigation leaves through a shared flow that the screen collects.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.credentials.CustomCredential
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.R
import app.dordanix.DailyTarget
import app.dordanix.logic.DordaNixApplication
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.MegaSeoState
import app.dordanix.v2.domain.model.Partner
import app.dordanix.v2.domain.model.PartnerResponse
import app.dordanix.v2.domain.use_case.ApplovinUseCase
import app.dordanix.v2.domain.use_case.CalnovexUseCase
import app.dordanix.v2.domain.use_case.CPXUseCase
import app.dordanix.v2.domain.use_case.ChangeDailyTargetUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetMegaSeoTasksUseCase
import app.dordanix.v2.domain.use_case.GetMegaSeoTokenUseCase
import app.dordanix.v2.domain.use_case.GetNewsUseCase
import app.dordanix.v2.domain.use_case.GetPartnerResUseCase
import app.dordanix.v2.domain.use_case.GetPartnersUseCase
import app.dordanix.v2.domain.use_case.GoogleSignInUseCase
import app.dordanix.v2.domain.use_case.TorsalioUseCase
import app.dordanix.v2.domain.use_case.IdentifierUseCase
import app.dordanix.v2.domain.use_case.PackageUseCase
import app.dordanix.v2.domain.use_case.PubscaleUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.domain.use_case.ToroxUseCase
import app.dordanix.v2.domain.use_case.UpdateDataUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.EarningScreenEvent
import app.dordanix.v2.presentation.screen.state.EarningScreenState
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.psssum.upmob.OnFailListener
import com.psssum.upmob.Upmob
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.first

/**
 * Hilt builds the view model with the use cases below, and the class keeps each one privately for
 * its whole lifetime.
 */
@HiltViewModel
class EarningScreenViewModel @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase,
    private val getPartnersUseCase: GetPartnersUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val identifierUseCase: IdentifierUseCase,
    private val updateDataUseCase: UpdateDataUseCase,
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val applovinUseCase: ApplovinUseCase,
    private val cpxUseCase: CPXUseCase,
    private val pubscaleUseCase: PubscaleUseCase,
    private val calnovexUseCase: CalnovexUseCase,
    private val soundUseCase: SoundUseCase,
    private val changeDailyTargetUseCase: ChangeDailyTargetUseCase,
    private val getMegaSeoTokenUserCase: GetMegaSeoTokenUseCase,
    private val toroxUseCase: ToroxUseCase,
    private val torsalioUseCase: TorsalioUseCase,
    private val getMegaSeoTasksUseCase: GetMegaSeoTasksUseCase,
    private val packageUseCase: PackageUseCase
) : ViewModel() {

    /**
     * Each change replaces the whole value through copy, so a write keeps every field it does not
     * name, and Compose recomposes whatever reads the changed fields.
     */
    var state by mutableStateOf(EarningScreenState())
        private set

    /**
     * The flow uses the default zero replay, so a navigation emitted while nothing collects is not
     * kept for a later collector.
     */
    private val _appNavigationEvent =
        MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> =
        _appNavigationEvent.asSharedFlow()

    /**
     * Parent of the two refresh loops started on ON_RESUME. Cancelling it stops both children at
     * once, and ON_PAUSE clears it so the next resume starts a fresh pair.
     */
    private var updater: Job? = null

    /**
     * Parent of the collectors started on ON_START. ON_STOP cancels it, so the state stops
     * following AppState and DataStore while the screen is stopped.
     */
    private var dataCollectingJob: Job? = null

    // Partner code that is opened after the VPN hint dialog is confirmed
    private var vpnHintPartnerType: String = ""

    /**
     * Some branches change the state at once on the caller's thread, and others launch coroutines
     * and return before their work ends.
     */
    fun onEvent(event: EarningScreenEvent) {
        when (event) {
            is EarningScreenEvent.Refresh -> {
                // updateData, getPartners and getNews each launch their own coroutine and return
                // at once, so this coroutine ends without waiting for them. The refreshing flag is
                // cleared only when getPartners succeeds.
                viewModelScope.launch {
                    soundUseCase.playPullToUpdateSound()
                    state = state.copy(refreshingState = true)
                    updateData()
                    getPartners()
                    getNews()
                }
            }

            is EarningScreenEvent.AdBonusOnClick -> {
                // Only when no ad bonus days are left (unsigned zero) does the click open the
                // share sheet. The return leaves onEvent, and with any other count the branch does
                // nothing.
                if (AppState.adBonusDays.value == 0u) {
                    state = state.copy(
                        refShareBottomSheetState = true,
                        refShareHintTextRes = R.string.pavloffme_667,
                    )
                    return
                }
            }

            is EarningScreenEvent.DismissRefShareDialog -> {
                state = state.copy(
                    refShareBottomSheetState = false
                )
            }

            is EarningScreenEvent.DailyTargetOnClick -> {
                // dailyTargetOnClick returns at once when the activity is null.
                dailyTargetOnClick(event.activity)
            }

            is EarningScreenEvent.ChangeDailyTargetOnClick -> {
                state = state.copy(
                    changeDailyTargetBottomSheetState = true
                )
            }

            is EarningScreenEvent.ConfirmDailyTargetChangeOnClick -> {
                changeDailyTarget()
            }

            is EarningScreenEvent.DismissDailyTargetChangeDialog -> {
                state = state.copy(
                    changeDailyTargetBottomSheetState = false
                )
            }

            is EarningScreenEvent.PartnerButtonOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // The VPN hint is checked before any partner opens. When the hint is shown,
                    // the click ends there and no partner is opened.
                    if (state.partnersWithVpn.contains(event.code)) {
                        val isVpnHintShowed = dataStoreUseCase.isInVpnPartnerHint(event.code)
                        // The hint needs all three conditions: it was not yet recorded for this
                        // code, the build is not the RuStore one, and the device language is "ru".
                        // Example: "cpx" is in partnersWithVpn and has no record on a
                        // Russian-language device, so the sheet opens, "cpx" is kept for the
                        // confirm button, and nothing else happens on this click.
                        if (!isVpnHintShowed && !DordaNixApplication.isRuStoreVersion() && Locale.getDefault().language == "ru") {
                            state = state.copy(
                                vpnPartnerHintState = true
                            )
                            vpnHintPartnerType = event.code
                            // The code is recorded at once, so the hint shows a single time for
                            // each partner code, even if the user dismisses the sheet instead of
                            // confirming.
                            dataStoreUseCase.addVpnPartnerHintData(event.code)
                            return@launch
                        }
                    }

                    // A code that matches none of these branches does nothing.
                    when (event.code) {
                        "smoozi" -> {
                            openSmoozi(event.activity)
                        }

                        "calnovex" -> {
                            openCalnovex(event.activity)
                        }

                        "ad" -> {
                            openAd(event.activity)
                        }

                        "cpx" -> {
                            openCPX(event.activity)
                        }

                        "megaseo" -> {
                            openMegaSeo()
                        }

                        "torox" -> {
                            openTorox(event.activity)
                        }

                        "pubscale" -> {
                            openPubscale(event.activity)
                        }

                        "torsalio" -> {
                            openTorsalio(event.activity)
                        }
                    }
                }
            }

            is EarningScreenEvent.VpnPartnerHintConfirmOnClick -> {
                state = state.copy(vpnPartnerHintState = false)
                // This replays the click with the kept code. It relies on the record written when
                // the sheet opened, so that the hint check passes through this time and the
                // partner opens.
                onEvent(EarningScreenEvent.PartnerButtonOnClick(vpnHintPartnerType, event.activity))
            }

            is EarningScreenEvent.DismissVpnPartnerHintDialog -> {
                state = state.copy(vpnPartnerHintState = false)
            }

            is EarningScreenEvent.WithdrawOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.WithdrawalNavigation)
                }
            }

            is EarningScreenEvent.DismissDailyTargetGuideDialog -> {
                state = state.copy(
                    dailyTargetGuideBottomSheetState = false
                )
            }

            is EarningScreenEvent.BalanceOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.CurrencySettings)
                }
            }

            is EarningScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        getNews()
                        getPartners()

                        // Every child below runs under this one job, so the single cancel on
                        // ON_STOP ends all of them together.
                        dataCollectingJob = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // Only the first value of the hint flag is handled. If the guide
                                // was never shown, it opens once and the view is saved, and then
                                // cancel() ends this child; cancellable() makes the collect stop
                                // at that point.
                                dataStoreUseCase.isDailyTargetHintShowed()
                                    .cancellable()
                                    .collect {
                                        if (!it) {
                                            state = state.copy(
                                                dailyTargetGuideBottomSheetState = true
                                            )
                                            dataStoreUseCase.saveDailyTargetHintView()
                                        }
                                        cancel()
                                    }
                            }
                            launch {
                                // Each balance emission reads the current currency code once.
                                AppState.balance.collect {
                                    updateBalanceInfo(dataStoreUseCase.getCurrencyCode().first())
                                }
                            }
                            // Both this collector and the balance collector feed
                            // updateBalanceInfo, so a change to either the balance or the chosen
                            // currency redraws the balance text.
                            launch {
                                dataStoreUseCase.getCurrencyCode().collect {
                                    updateBalanceInfo(it)
                                }
                            }
                            launch {
                                AppState.adBonusDays.collect {
                                    // The state is written on Main, although the collection itself
                                    // runs on IO.
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(adBonusDays = it)
                                    }
                                }
                            }
                            launch {
                                dataStoreUseCase.isBonusesEnabled().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(isBonusesEnabled = it)
                                    }
                                }
                            }
                            launch {
                                dataStoreUseCase.isHintsEnabled().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(isHintsEnabled = it)
                                    }
                                }
                            }
                            launch {
                                // isAdReady follows the ad loader's loaded flag, so the screen can
                                // show the ad option only while an ad is loaded.
                                applovinUseCase.isLoaded.collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(isAdReady = it)
                                    }
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Each resume creates a new updater, and the pause before it cancelled the
                        // old one. A request that updateData has already launched runs on in
                        // viewModelScope after the updater is cancelled, because cancelling only
                        // stops the loops.
                        updater = viewModelScope.launch(Dispatchers.IO) {
                            // User data every 10 seconds, the first at once
                            launch {
                                while (true) {
                                    updateData()
                                    delay(10.seconds)
                                }
                            }

                            // Partners every 30 seconds, the first after 30 seconds
                            launch {
                                while (true) {
                                    delay(30.seconds)
                                    getPartners()
                                }
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Cancelling the parent stops both refresh loops at their next delay or
                        // suspension.
                        updater?.cancel()
                        updater = null
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Setting the job to null lets the next ON_START assign a fresh collector
                        // group.
                        dataCollectingJob?.cancel()
                        dataCollectingJob = null
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The function launches its own coroutine and returns at once, so callers cannot wait for the
     * new data. Any failure sends the app back to routing instead of showing an error.
     */
    private fun updateData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null advertising ID or device ID becomes an empty string. first() suspends
                // until the messaging token flow emits its first value.
                val response = updateDataUseCase.invoke(
                    token = AppState.accessToken,
                    advertisingId = identifierUseCase.getAdvertisingId().orEmpty(),
                    deviceId = identifierUseCase.getDeviceId().orEmpty(),
                    messagingToken = identifierUseCase.messagingToken.first().orEmpty()
                )
                withContext(Dispatchers.Main) {
                    // These AppState writes happen on Main. The new balance also reaches the
                    // balance collector started on ON_START, which redraws the balance text.
                    AppState.setAdBonusDays(response.adBonusDays)
                    AppState.setBalance(response.cash)
                    AppState.setSeries(response.series.toInt())
                    // The daily target is only shown after the fifth session. Under five
                    // sessions, an earlier daily target is kept as it is.
                    if (AppState.sessions >= 5u) {
                        state = state.copy(
                            dailyTarget = DailyTarget(
                                response.dailyTargetProgress.toInt(),
                                response.dailyTargetNeedProgress.toInt(),
                                response.dailyTargetPartnerCode,
                                response.dailyTargetReward.toInt(),
                                response.dailyTargetDescription,
                                response.dailyTargetIsChangeAvailable
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // When the user data request fails, the app routes again.
                withContext(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.Routing())
                }
            }
        }
    }

    /**
     * Any failure waits 1.5 seconds and calls getNews again, which starts a new coroutine. This
     * repeats until a request succeeds or viewModelScope is cancelled.
     */
    private fun getNews() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getNewsUseCase.invoke(Locale.getDefault().language)
                // RuStore builds keep only the items marked availableInRuStore, and other builds
                // show the full list.
                val news = if (DordaNixApplication.isRuStoreVersion()) {
                    response.filter { it.availableInRuStore }
                } else {
                    response
                }
                withContext(Dispatchers.Main) {
                    state = state.copy(news = news)
                }
            } catch (e: Exception) {
                delay(1500)
                getNews()
            }
        }
    }

    /**
     * The success sound plays before the request, so it plays whether or not the change works. On
     * success the sheet closes, the refresh flag is set, and updateData fetches the new target. A
     * failure clears only the refresh flag and leaves the sheet open.
     */
    private fun changeDailyTarget() {
        soundUseCase.playSuccess1Sound()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                changeDailyTargetUseCase.invoke(AppState.accessToken)
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        changeDailyTargetBottomSheetState = false,
                        refreshingState = true,
                    )
                }
                updateData()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        refreshingState = false
                    )
                }
            }
        }
    }

    /**
     * Each server entry is joined with its local display data. The refresh flag is cleared only on
     * success, and a failure retries after 1.5 seconds the same way getNews does.
     */
    private fun getPartners() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val getPartnersResult = getPartnersUseCase.invoke(AppState.accessToken).map {
                    getPartnerDataByCode(partnerResponse = it)
                }

                // The task count runs in a separate coroutine and arrives later. So the sort below
                // uses the count from an earlier run, and getMegaSeoTaskCount sorts the list again
                // itself once its own count arrives.
                if (getPartnersResult.find { it.code == "megaseo" } != null) {
                    getMegaSeoTaskCount()
                }

                withContext(Dispatchers.Main) {
                    // The MegaSeo partner goes first while it has tasks; the sort is stable.
                    state = state.copy(
                        refreshingState = false,
                        partners = if (state.megaSeoTasksAvailableCount != 0) {
                            // On Booleans, compareByDescending puts true first. Example: [cpx,
                            // megaseo, ad] becomes [megaseo, cpx, ad], and cpx and ad keep their
                            // order.
                            getPartnersResult.sortedWith(compareByDescending { it.code == "megaseo" })
                        } else {
                            getPartnersResult
                        }
                    )
                }
            } catch (e: Exception) {
                delay(1500)
                getPartners()
            }
        }
    }

    /**
     * The code and bonus come from the server response. Name, description and picture come from
     * GetPartnerResUseCase, looked up by the same code.
     */
    private fun getPartnerDataByCode(partnerResponse: PartnerResponse) =
        GetPartnerResUseCase(partnerResponse.code).run {
            Partner(partnerResponse.code, name, description, pic, partnerResponse.bonus)
        }

    /**
     * A non-null currency code turns on the second balance line, which shows the raw balance. The
     * main text then shows the balance divided by that currency's value in AppState.currencies.
     * Example: a balance of 500 with a currency value of 50 shows formatCash(10.0). A null code
     * shows the raw balance with the fixed symbol.
     */
    private suspend fun updateBalanceInfo(currencyCode: String?) {
        withContext(Dispatchers.Main) {
            state = if (currencyCode != null) {
                state.copy(
                    inOrangeBalanceEnabled = true,
                    orangeBalanceText = "(\uD83C\uDF4A ${
                        AppState.formatCash(
                            AppState.balance.value.toDouble()
                        )
                    })",
                    currencySymbol = Currency.getInstance(currencyCode)
                        .getSymbol(Locale.getDefault()),
                    balanceText = AppState.formatCash(
                        AppState.balance.value.toDouble() / AppState.currencies.find { it.code == currencyCode }?.value!!
                    )
                )
            } else {
                state.copy(
                    inOrangeBalanceEnabled = false,
                    currencySymbol = "\uD83C\uDF4A",
                    balanceText = AppState.formatCash(
                        AppState.balance.value.toDouble()
                    )
                )
            }
        }
    }

    /**
     * Upmob opens only once a stored Google token exists. With no token, or when Upmob reports a
     * failure, the function signs in again and calls itself. googleSign calls that retry only
     * after it has saved a new token, so a failed or cancelled sign-in stops the chain.
     */
    private fun openSmoozi(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            val googleToken = dataStoreUseCase.getGoogleToken().first()
            if (googleToken.isEmpty()) {
                googleSign(activity) {
                    openSmoozi(activity)
                }
            } else {
                // Upmob gets the activity, the Google token, the app name and the current user ID
                // as a string, plus a listener for failures.
                Upmob(activity, googleToken, "DordaNix", AppState.userId.toString(), object : OnFailListener {
                    override fun onFail() {
                        googleSign(activity) {
                            openSmoozi(activity)
                        }
                    }
                })
            }
        }
    }

    private fun openTorox(activity: Activity) {
        toroxUseCase.show(activity)
    }

    private fun openPubscale(activity: Activity) {
        pubscaleUseCase.show(activity)
    }

    private fun openAd(activity: Activity) {
        applovinUseCase.showAd(activity)
    }

    private fun openCPX(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            cpxUseCase.show(activity)
        }
    }

    private fun openCalnovex(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            calnovexUseCase.show(activity)
        }
    }

    /**
     * The token is looked up by the user's email and stored in the shared MegaSeoState. On any
     * failure the exception is dropped and the earlier token stays in place.
     */
    private suspend fun getMegaSeoToken() {
        try {
            val result = getMegaSeoTokenUserCase.invoke(AppState.email)
            MegaSeoState.token = result.accessToken
        } catch (e: Exception) {
            //Ignore
        }
    }

    /**
     * The token is fetched on IO before the navigation event is sent, so the MegaSeo screen opens
     * only after this attempt, whether it worked or not.
     */
    private fun openMegaSeo() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                getMegaSeoToken()
            }
            _appNavigationEvent.emit(AppNavigationScreen.MegaSeo)
        }
    }

    /**
     * The first click after install shows the guide and saves that it was seen. Later clicks act
     * on the daily target's partner, and a null target or any partner other than these three does
     * nothing.
     */
    private fun dailyTargetOnClick(activity: Activity?) {
        if (activity == null) return

        viewModelScope.launch(Dispatchers.Main) {
            val isHintShowed = dataStoreUseCase.isDailyTargetHintShowed().first()
            if (isHintShowed) {
                when(state.dailyTarget?.partner) {
                    "smoozi" -> openSmoozi(activity)
                    "ad" -> openAd(activity)
                    "refs" -> {
                        state = state.copy(
                            refShareBottomSheetState = true,
                            refShareHintTextRes = R.string.pavloffme_732
                        )
                    }
                }
            } else {
                state = state.copy(
                    dailyTargetGuideBottomSheetState = true
                )
                dataStoreUseCase.saveDailyTargetHintView()
            }
        }
    }

    /**
     * The coroutine runs in a new scope tied to Main rather than to viewModelScope, so clearing
     * the view model does not cancel it. A null result returns quietly. Only a Google ID token
     * credential is saved and starts afterSuccessAuth, and other credential types and all
     * exceptions end with no effect.
     */
    fun googleSign(activity: Activity, afterSuccessAuth: () -> Unit = {}) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = googleSignInUseCase.invoke(activity) ?: return@launch
                val credential = result.credential
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    dataStoreUseCase.saveGoogleToken(googleIdTokenCredential.idToken)
                    afterSuccessAuth()
                }
            } catch (e: Exception) {
                //Ignore
            }
        }
    }

    /**
     * Only tasks whose app is not yet installed are counted. Example: 5 tasks with 2 apps already
     * installed give 3, so megaseo moves to the front. Any failure, including no token having been
     * fetched, leaves both the count and the order as they were.
     */
    private fun getMegaSeoTaskCount() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getMegaSeoToken()
                val megaSeoTaskCount = getMegaSeoTasksUseCase.invoke(token = MegaSeoState.token!!).tasks.filter { packageName -> !packageUseCase.isAppInstalled(packageName.packageId) }.size
                withContext(Dispatchers.Main) {
                    // The MegaSeo partner goes first while it has tasks; the sort is stable.
                    state = state.copy(
                        megaSeoTasksAvailableCount = megaSeoTaskCount,
                        partners = if (megaSeoTaskCount != 0) {
                            state.partners.sortedWith(compareByDescending { it.code == "megaseo" })
                        } else {
                            state.partners
                        }
                    )
                }
            } catch (e: Exception) {
                //Ignore
            }
        }
    }

    private fun openTorsalio(activity: Activity) {
        torsalioUseCase.invoke(activity)
    }
}
