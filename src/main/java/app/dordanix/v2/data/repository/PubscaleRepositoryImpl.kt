/*
 * Hands the caller's Activity to PubscaleService so that service can show its screen; nothing else
 * is done here.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.PubscaleService
import app.dordanix.v2.domain.repository.PubscaleRepository
import javax.inject.Inject

class PubscaleRepositoryImpl @Inject constructor(
    private val pubscaleService: PubscaleService
) : PubscaleRepository {

    override fun show(activity: Activity) {
        pubscaleService.show(activity)
    }
}
