/*
 * Passes the given Activity to PubscaleRepository.show; the call is synchronous and returns
 * nothing.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.PubscaleRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PubscaleUseCase @Inject constructor(
    private val pubscaleRepository: PubscaleRepository
) {
    fun show(activity: Activity) {
        pubscaleRepository.show(activity)
    }
}
