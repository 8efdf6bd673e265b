/*
 * Returns ApiRepository.getClanPremiumDays for the given token as is, adding no checks; any
 * exception from the repository reaches the caller uncaught.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetClanPremiumDaysUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): Int {
        return apiRepository.getClanPremiumDays(token)
    }
}
