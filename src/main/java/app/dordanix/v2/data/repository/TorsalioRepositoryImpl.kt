/*
 * Passes the given Activity to TorsalioService's show call, with no state or logic of its own.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.TorsalioService
import app.dordanix.v2.domain.repository.TorsalioRepository
import javax.inject.Inject

class TorsalioRepositoryImpl @Inject constructor(
    private val service: TorsalioService
) : TorsalioRepository {

    override fun show(activity: Activity) {
        service.show(activity)
    }
}
