// Stand-in for the AdGate Media SDK (no registry serves it). Loading the wall needs AdGate's
// service, which is not rebuilt here, so loadOfferWall reports the failure, as the real SDK does
// when the wall cannot be loaded; showOfferWall opens the stand-in wall screen.
package com.adgatemedia.sdk.classes

import android.app.Activity
import android.content.Context
import sdk.standin.OfferWallActivity

class AdGateMedia private constructor() {
    private var userId: String? = null

    fun loadOfferWall(
        context: Context,
        wallCode: String,
        userId: String,
        subIds: Map<String, String>?,
        onOfferWallLoadSuccess: () -> Unit,
        onOfferWallLoadFailed: (String) -> Unit,
    ) {
        this.userId = userId
        onOfferWallLoadFailed("AdGate offer wall is not available in this build")
    }

    fun showOfferWall(activity: Activity, onOfferWallClosed: () -> Unit) {
        OfferWallActivity.open(activity, "AdGate", userId)
    }

    companion object {
        private val instance = AdGateMedia()

        @JvmStatic
        fun initializeSdk(context: Context) {
        }

        @JvmStatic
        fun getInstance(): AdGateMedia = instance
    }
}
