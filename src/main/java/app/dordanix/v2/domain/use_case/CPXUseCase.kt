/*
 * Delegates show to the injected repository with the given activity; nothing is returned or
 * checked here.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.CPXRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CPXUseCase @Inject constructor(private val repository: CPXRepository) {

    fun show(activity: Activity) {
        repository.show(activity)
    }
}
