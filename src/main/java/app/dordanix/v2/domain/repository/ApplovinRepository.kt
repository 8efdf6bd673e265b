/*
 * Loads an ad with loadAd, reports readiness through the isLoaded Flow, and shows it on an
 * Activity.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface ApplovinRepository {

    fun isLoaded(): Flow<Boolean>

    fun loadAd()

    fun showAd(activity: Activity)

}
