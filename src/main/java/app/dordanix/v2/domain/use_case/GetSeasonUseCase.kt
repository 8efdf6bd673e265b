/*
 * Loads the current season for a token via ApiRepository.getSeason, adding nothing to the
 * response.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetSeasonResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSeasonUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): GetSeasonResponse = apiRepository.getSeason(token)
}
