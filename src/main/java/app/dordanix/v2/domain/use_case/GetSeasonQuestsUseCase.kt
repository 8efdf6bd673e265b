/*
 * Fetches the season quest list for a token by calling ApiRepository.getQuests and returning its
 * list as is.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.SeasonQuest
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSeasonQuestsUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): List<SeasonQuest> =
        apiRepository.getQuests(token)
}
