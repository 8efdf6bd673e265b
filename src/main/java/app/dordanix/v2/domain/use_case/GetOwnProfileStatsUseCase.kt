/*
 * Returns the GetOwnProfileStatsResponse that ApiRepository gives for the token, adding no checks
 * and catching none of the repository's exceptions.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetOwnProfileStatsResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOwnProfileStatsUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(token: String): GetOwnProfileStatsResponse {
        return apiRepository.getOwnProfileStats(token)
    }
}
