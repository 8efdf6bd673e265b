/*
 * Invoked like a function, it hands the Activity to TorsalioRepository.show; nothing is returned
 * or caught.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.TorsalioRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorsalioUseCase @Inject constructor(
    private val repository: TorsalioRepository
) {
    operator fun invoke(activity: Activity) {
        repository.show(activity)
    }
}
