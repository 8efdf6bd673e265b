// Stand-in for the Pubscale offer-wall SDK (no registry serves it). Its initialisation needs
// Pubscale's service, which is not rebuilt here, so init reports onInitFailed, the SDK stays
// uninitialised, and launch opens nothing, as with the real SDK after a failed init.
package com.pubscale.sdkone.offerwall

import android.app.Activity
import com.pubscale.sdkone.offerwall.models.OfferWallInitListener
import com.pubscale.sdkone.offerwall.models.errors.InitError

object OfferWall {
    private var initialized = false

    fun init(config: OfferWallConfig, listener: OfferWallInitListener) {
        initialized = false
        listener.onInitFailed(InitError("Pubscale offer wall is not available in this build"))
    }

    fun isSDKInitialized(): Boolean = initialized

    /** Never initialised here, so there is no wall to open. */
    fun launch(activity: Activity, settings: Any?) {
    }
}
