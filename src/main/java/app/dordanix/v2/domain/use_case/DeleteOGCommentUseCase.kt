/*
 * Passes token and commentId straight to ApiRepository.deleteOGComment and returns whatever it
 * returns.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeleteOGCommentUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, commentId: Int) =
        apiRepository.deleteOGComment(token, commentId)
}
