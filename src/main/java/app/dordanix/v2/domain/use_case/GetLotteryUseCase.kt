/*
 * Fetches the GetLotteryResponse for the access token via ApiRepository and hands it back
 * untouched; failures from the repository are neither caught nor retried.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetLotteryResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLotteryUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String): GetLotteryResponse {
        return apiRepository.getLottery(accessToken)
    }
}
