/*
 * Hands the given Activity to the repository's show call; it returns nothing and keeps no
 * reference to the Activity of its own.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.ToroxRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToroxUseCase @Inject constructor(
    private val repository: ToroxRepository
) {
    fun show(activity: Activity) {
        repository.show(activity = activity)
    }
}
