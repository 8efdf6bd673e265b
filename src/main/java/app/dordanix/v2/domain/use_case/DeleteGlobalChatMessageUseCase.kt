/*
 * Forwards the access token and messageId to ApiRepository.deleteGlobalChatMessage and returns its
 * result, with no local state or checks.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeleteGlobalChatMessageUseCase @Inject constructor(private val repository: ApiRepository) {
    /**
     * As an operator invoke, callers run it like a function, as useCase(token, id).
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, messageId: Int) =
        repository.deleteGlobalChatMessage(accessToken, messageId)
}
