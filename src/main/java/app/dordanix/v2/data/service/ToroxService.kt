/*
 * Configures the offer wall SDK once, at construction, with app credentials and the current user
 * ID, then shows it on request.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import com.torox.sdk.OfferWall
import javax.inject.Singleton

@Singleton
class ToroxService {
    init {
        OfferWall.getInstance().setConfig("YOUR_TOROX_APP_ID", "YOUR_TOROX_SECRET_KEY", AppState.userId.toString())
    }

    fun show(activity: Activity) = OfferWall.getInstance().showOfferWall(activity)
}
