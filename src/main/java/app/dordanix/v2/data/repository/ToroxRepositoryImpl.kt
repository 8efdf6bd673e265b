/*
 * Implements ToroxRepository by passing each show request and its Activity straight to the
 * injected ToroxService, adding no logic of its own.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.ToroxService
import app.dordanix.v2.domain.repository.ToroxRepository
import javax.inject.Inject

class ToroxRepositoryImpl @Inject constructor(
    private val toroxService: ToroxService
) : ToroxRepository {
    override fun show(activity: Activity) {
        toroxService.show(activity)
    }
}
