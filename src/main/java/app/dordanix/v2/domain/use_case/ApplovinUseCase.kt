/*
 * Delegates two ad operations to the injected repository: a loaded-state flow and showing an ad on
 * an activity.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.ApplovinRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ApplovinUseCase @Inject constructor(
    private val applovinRepository: ApplovinRepository
) {

    /**
     * Set once at construction, so every collector reads the same flow object the repository
     * returned then.
     */
    val isLoaded: Flow<Boolean> = applovinRepository.isLoaded()

    fun showAd(activity: Activity) {
        applovinRepository.showAd(activity)
    }

}
