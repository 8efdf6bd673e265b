package app.dordanix.v2.presentation.screen.viewmodel

import android.app.Activity
import com.psssum.upmob.OnFailListener

// On failure, signs in with Google again and then retries opening the offer wall.
class OpenSmoozi1OnFailListener(
  private val model: EarningScreenViewModel,
  private val activity: Activity,
) : OnFailListener {
  public override fun onError(error: String) {
    // The error text is ignored, so every failure leads to a new sign-in and then a retry.
    model.googleSign(activity) {
      model.openSmoozi(activity)
    }
  }
}
