// Stand-in for the Upmob SDK (no registry serves it): building it opens the Upmob wall, here the
// stand-in wall screen (sdk.standin.OfferWallActivity); the Google ID token is not checked, since
// Upmob's service is not rebuilt, so the failure listener is never called.
package com.psssum.upmob

import android.app.Activity
import sdk.standin.OfferWallActivity

class Upmob(
    activity: Activity,
    googleToken: String,
    appName: String,
    userId: String,
    onFailListener: OnFailListener,
) {
    init {
        OfferWallActivity.open(activity, "Upmob", userId)
    }
}
