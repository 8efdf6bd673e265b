/*
 * Loads and shows AppLovin MAX rewarded ads and exposes whether one is ready as a StateFlow.
 * Construction sets the privacy flags and starts SDK initialization; only when initialization
 * completes is the rewarded ad created, given this object as its listener and asked to load. From
 * then on the listener callbacks drive the loaded flag and start a new load after an ad is hidden
 * or fails to display.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ApplovinService @Inject constructor(
    private val context: Context,
) : MaxRewardedAdListener {
    /**
     * Written only by loadAd and the listener callbacks; readers observe it through isLoaded.
     */
    private val _isLoaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded.asStateFlow()
    private lateinit var rewardedAd: MaxRewardedAd

    init {
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        AppLovinPrivacySettings.setDoNotSell(false, context)
        val initConfig =
            AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", context)
                .setMediationProvider("max")
                .build()

        AppLovinSdk.getInstance(context).settings.setUserIdentifier(AppState.email)

        // rewardedAd is assigned in this completion callback, so loadAd must not run before the
        // callback fires.
        AppLovinSdk.getInstance(context).initialize(initConfig) {
            AppLovinPrivacySettings.setHasUserConsent(true, context)
            rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", context)
            rewardedAd.setListener(this)
            loadAd()
        }
    }

    /**
     * Publishes the current readiness first, then asks for a fresh load whose result arrives in
     * onAdLoaded or onAdLoadFailed.
     */
    fun loadAd() {
        _isLoaded.value = rewardedAd.isReady
        rewardedAd.loadAd()
    }

    fun showAd(activity: Activity) {
        // The ad is only created once the SDK has finished initializing
        if (::rewardedAd.isInitialized) {
            if (rewardedAd.isReady) {
                rewardedAd.showAd(activity)
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        _isLoaded.value = true
    }

    override fun onAdHidden(ad: MaxAd) {
        _isLoaded.value = false
        rewardedAd.loadAd()
    }

    /**
     * No retry starts here; the next load begins only when loadAd is called or an ad is hidden or
     * fails to display.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        _isLoaded.value = false
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardedAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    }


}
