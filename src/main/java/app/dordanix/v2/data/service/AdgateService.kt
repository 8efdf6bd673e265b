/*
 * Wraps the AdGate Media SDK. The SDK is initialized once, when this singleton is built. Each show
 * call then loads an offer wall for the email held in AppState. Only after a successful load does
 * it display the wall on the given activity; failures are just logged.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import android.content.Context
import android.util.Log

import com.adgatemedia.sdk.classes.AdGateMedia

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdgateService @Inject constructor(private val context: Context) {

    /**
     * Runs at construction, so the SDK is already initialized before any show call can reach this
     * instance.
     */
    init {

        AdGateMedia.initializeSdk(context)


    }

    fun show(activity: Activity) {

        val adGateMedia = AdGateMedia.getInstance()
        val appId = "YOUR_ADGATE_APP_ID"  //ADGATE APP ID
        val promoLink = null
        adGateMedia.loadOfferWall(
            context,
            appId,
            AppState.email,
            promoLink,
            {
                Log.e("AdGateService", "loaded")
                // Showing happens inside the success callback, so a failed load never opens the
                // wall.
                adGateMedia.showOfferWall(activity) {

                }
            },
            {
                Log.e("AdGateService", "failed $it")
            }
        )

    }


}
