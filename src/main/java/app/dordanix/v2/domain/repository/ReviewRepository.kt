/*
 * Asks for an in-app review from the given Activity and returns nothing.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity

interface ReviewRepository {

    fun requestReview(activity: Activity)

}
