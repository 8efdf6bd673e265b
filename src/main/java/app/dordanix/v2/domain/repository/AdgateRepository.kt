/*
 * Domain contract for opening the offer wall on a given activity.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity

interface AdgateRepository {
    fun show(activity: Activity)
}
