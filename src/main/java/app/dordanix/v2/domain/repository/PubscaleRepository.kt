/*
 * Presents its content on the supplied Activity without returning any result.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity

interface PubscaleRepository {

    fun show(activity: Activity)

}
