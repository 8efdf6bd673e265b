/*
 * Delegates show to the injected repository with the given activity; nothing is returned or
 * checked here.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.CalnovexRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalnovexUseCase @Inject constructor(private val repository: CalnovexRepository) {

    fun show(activity: Activity) {
        repository.show(activity)
    }

}
