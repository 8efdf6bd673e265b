/*
 * Sends the poll id, token and answers map of Int keys to Int values, in that order, returning the
 * String result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyPollUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(pollId: Int, accessToken: String, answers: Map<Int, Int>): String =
        apiRepository.applyPoll(pollId, accessToken, answers)
}
