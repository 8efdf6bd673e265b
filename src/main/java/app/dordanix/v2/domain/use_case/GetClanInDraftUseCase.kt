/*
 * Forwards the access token to ApiRepository.getClanInDraft and returns its result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetClanInDraftUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * No return type is written, so it is inferred from the repository method and changes whenever
     * that method's type does.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String) = apiRepository.getClanInDraft(accessToken)
}
