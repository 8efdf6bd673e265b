/*
 * Returns the premium pass day count for a token from ApiRepository.getPremiumPassDays. HTTP
 * failures surface as KtorHttpException to the caller.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPremiumPassDaysUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): Int = apiRepository.getPremiumPassDays(token)
}
