/*
 * Loads the trophy line for an access token through ApiRepository.getTrophyLine, returning the
 * repository response unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetTrophyLineResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetTrophyLineUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(accessToken: String): GetTrophyLineResponse =
        apiRepository.getTrophyLine(accessToken)
}
