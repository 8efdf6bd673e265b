/*
 * Passes token and postId straight to ApiRepository.deleteOGPost and returns its result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeleteOGPostUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * The operator invoke lets callers write useCase(token, postId) instead of naming a method.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, postId: Int) =
        apiRepository.deleteOGPost(token, postId)
}
