/*
 * Fetches the trophy leaderboard from ApiRepository.getTrophyTop. It is the only call here that
 * takes no token.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetTrophyTopUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(): List<UserTop> = apiRepository.getTrophyTop()
}
