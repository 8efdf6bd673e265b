/*
 * Fetches stats for a profile id through ApiRepository.getProfileStats. The token comes first and
 * the profile id second, the same order as the repository call. KtorHttpException is not caught
 * here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetProfileStatsResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetProfileStatsUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, profileId: Int): GetProfileStatsResponse =
        apiRepository.getProfileStats(token, profileId)
}
