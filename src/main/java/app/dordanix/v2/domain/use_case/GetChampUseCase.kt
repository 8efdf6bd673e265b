/*
 * Returns the GetContestResponse that ApiRepository.getChamp produces for the token, with no
 * @Throws declared for Java callers.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetContestResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetChampUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): GetContestResponse = apiRepository.getChamp(token)
}
