/*
 * Likes a post by id through ApiRepository, passing the token and post id unchanged and returning
 * its String reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LikeOGPostUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * Nothing is caught here.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, postId: Int): String {
        return apiRepository.likeOGPost(token, postId)
    }
}
