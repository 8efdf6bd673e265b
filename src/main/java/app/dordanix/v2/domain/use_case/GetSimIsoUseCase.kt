/*
 * Returns the SIM country ISO from TelephonyManagerRepository. It runs synchronously, not as a
 * suspend call, and may return null.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.TelephonyManagerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSimIsoUseCase @Inject constructor(
    private val telephonyManagerRepository: TelephonyManagerRepository
) {
    operator fun invoke(): String? {
        return telephonyManagerRepository.getSimIso()
    }
}
