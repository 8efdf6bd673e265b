/*
 * Forwards OG post queries to ApiRepository.getOGPosts in the same argument order and returns the
 * list unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOGPostsUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    /**
     * The three id anchors default to null; limit has no default, so a caller that skips the
     * anchors must pass it by name.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        token: String,
        beforeId: Int? = null,
        afterId: Int? = null,
        aroundId: Int? = null,
        limit: Int,
    ): List<OGPost> {
        return apiRepository.getOGPosts(token, beforeId, afterId, aroundId, limit)
    }
}
