/*
 * Passes each ad repository call straight to the injected service. The loaded state is the
 * service's own flow, and loadAd and showAd forward unchanged.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.ApplovinService
import app.dordanix.v2.domain.repository.ApplovinRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ApplovinRepositoryImpl @Inject constructor(
    private val applovinService: ApplovinService
) : ApplovinRepository {
    override fun isLoaded(): Flow<Boolean> = applovinService.isLoaded

    override fun loadAd() {
        applovinService.loadAd()
    }

    override fun showAd(activity: Activity) {
        applovinService.showAd(activity)
    }
}
