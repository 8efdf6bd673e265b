/*
 * Initializes the Youmi offers wall SDK when constructed, then opens the wall on request for
 * AppState.email.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import android.app.Application
import net.youmi.overseas.android.YoumiOffersWallSdk

class YoumiService(application: Application) {
  init {
    YoumiOffersWallSdk.getInstance().init(application, "YOUMI_APP_ID");
  }

  fun show(activity: Activity) {
    YoumiOffersWallSdk.getInstance().startOffersWall(activity, AppState.email)
  }

}
