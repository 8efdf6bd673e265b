// Stand-in for the CalnoVex offer wall (no registry serves the SDK): launch opens the stand-in
// wall screen (sdk.standin.OfferWallActivity).
package ai.calnovex.sdk.offerwall

import android.app.Activity
import sdk.standin.OfferWallActivity

class Offerwall(private val token: String, private val userId: String) {
    fun launch(activity: Activity) {
        OfferWallActivity.open(activity, "CalnoVex", userId)
    }
}
