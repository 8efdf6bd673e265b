/*
 * Forwards show, with the caller's activity, to the injected service. The singleton scope gives
 * one instance shared across the singleton component.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.CalnovexService
import app.dordanix.v2.domain.repository.CalnovexRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalnovexRepositoryImpl @Inject constructor(
    private val service: CalnovexService
) : CalnovexRepository {
    override fun show(activity: Activity) = service.show(activity)
}
