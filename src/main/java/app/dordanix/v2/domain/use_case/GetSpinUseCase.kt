/*
 * Fetches spin data for an access token via ApiRepository.getSpin. The @Throws annotation declares
 * KtorHttpException, which this class does not catch, for Java callers.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetSpinResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSpinUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String): GetSpinResponse = apiRepository.getSpin(accessToken)
}
