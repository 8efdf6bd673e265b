/*
 * Creates a CalnoVex offerwall for AppState.email when the service is constructed, then launches
 * it over whatever activity is passed to show.
 */
package app.dordanix.v2.data.service

import ai.calnovex.sdk.CalnoVex
import ai.calnovex.sdk.offerwall.Offerwall
import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalnovexService @Inject constructor() {
    private var offerwall: Offerwall? = CalnoVex.OFFERWALL.create("YOUR_CALNOVEX_TOKEN",
        AppState.email)
    fun show(activity: Activity) {
        offerwall?.launch(activity)
    }
}
