/*
 * Fetches the raffles overview for an access token via ApiRepository.getRaffles, returning the
 * response object unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetRafflesResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRafflesUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(accessToken: String): GetRafflesResponse = apiRepository.getRaffles(accessToken)
}
