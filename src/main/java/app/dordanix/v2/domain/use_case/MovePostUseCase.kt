/*
 * Sets a post's status flag through ApiRepository, forwarding the token, post id and Boolean
 * status, and returns the repository's String reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MovePostUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * Exceptions are not caught.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, postId: Int, status: Boolean): String {
        return apiRepository.movePost(token, postId, status)
    }
}
