/*
 * Offers show, which takes an Activity; its body is empty, so calling it does nothing.
 */
package app.dordanix.v2.data.service

import android.app.Activity

class ReviewService {
    fun show(activity: Activity) {
    }
}
