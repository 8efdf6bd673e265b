/*
 * Returns the contest data for a token by calling ApiRepository.getRefBattle, typed as
 * GetContestResponse.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetContestResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRefBattleUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): GetContestResponse =
        apiRepository.getRefBattle(token)
}
