/*
 * Implements the repository by forwarding show, with the caller's activity, to the injected
 * service and returning its result.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.CPXService
import app.dordanix.v2.domain.repository.CPXRepository
import javax.inject.Inject

class CPXRepositoryImpl @Inject constructor(
    private val service: CPXService
) : CPXRepository {
    override fun show(activity: Activity) = service.show(activity)
}
