/*
 * Singleton that starts the PubScale offerwall SDK once, when it is first constructed, and later
 * opens the offerwall from a given activity. Init passes AppState.userId as a string for the
 * unique id, so the id used is whatever that value holds at construction. Sandbox mode is off.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import android.content.Context
import com.pubscale.sdkone.offerwall.OfferWall
import com.pubscale.sdkone.offerwall.OfferWallConfig
import com.pubscale.sdkone.offerwall.models.OfferWallInitListener
import com.pubscale.sdkone.offerwall.models.errors.InitError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PubscaleService @Inject constructor(
    private val context: Context
) {
    init {
        OfferWall.init(
            config = OfferWallConfig.Builder(
                context = context,
                token = "YOUR_PUBSCALE_APP_ID"
            ).setUniqueId(uniqueId = AppState.userId.toString())
                .setSandboxEnabled(
                    isSandboxEnabled = false,
                ).build(),
            listener = object : OfferWallInitListener {
                override fun onInitSuccess() {

                }

                override fun onInitFailed(error: InitError) {

                }
            }
        )
    }

    fun show(activity: Activity) {
        // If init is still pending or has failed, the launch is silently skipped, since both init
        // callbacks are empty.
        if (OfferWall.isSDKInitialized()) {
            OfferWall.launch(
                activity = activity,
                settings = null,
            )
        }
    }
}
