/*
 * Returns referral stats for a token via ApiRepository.getRefStats. Unlike its siblings, it
 * carries no @Singleton scope.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetRefStatsResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject

class GetRefStatsUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): GetRefStatsResponse =
        apiRepository.getRefStats(token)
}
