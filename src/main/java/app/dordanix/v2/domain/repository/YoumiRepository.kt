/*
 * Domain contract for opening the offer wall from a given Activity.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity

interface YoumiRepository {
  fun show(activity: Activity)
}
