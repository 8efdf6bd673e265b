/*
 * Returns the posts awaiting moderation for a token via ApiRepository.getPostsForModeration. Any
 * KtorHttpException passes straight through to the caller, as the @Throws annotation declares.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.PostForModeration
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPostsForModerationUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): List<PostForModeration> =
        apiRepository.getPostsForModeration(token)
}
