/*
 * Fetches the full referral statistics for a token from ApiRepository.getRefFullStats, adding no
 * logic or error handling.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetRefFullStatsResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRefFullStatsUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): GetRefFullStatsResponse =
        apiRepository.getRefFullStats(token)
}
