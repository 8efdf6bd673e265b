/*
 * Forwards offer-wall display requests from the domain layer straight to the injected
 * YoumiService, adding no logic.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.YoumiService
import app.dordanix.v2.domain.repository.YoumiRepository

class YoumiRepositoryImpl(private val youmiService: YoumiService) : YoumiRepository {
    override fun show(activity: Activity) {
        youmiService.show(activity)
    }

}
