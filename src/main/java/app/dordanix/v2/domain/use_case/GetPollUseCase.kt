/*
 * Loads one poll by id through ApiRepository.getPoll. @Throws declares KtorHttpException for Java
 * callers, and nothing here catches it, so callers must handle it.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.Poll
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPollUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(pollId: Int, accessToken: String): Poll =
        apiRepository.getPoll(pollId, accessToken)
}
