/*
 * Fetches a GetClanEventResponse for the token from ApiRepository.getClanEvent and returns it
 * unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetClanEventResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetClanEventUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * The explicit return type ties this use case to the repository's response type at compile
     * time.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): GetClanEventResponse = apiRepository.getClanEvent(token)
}
