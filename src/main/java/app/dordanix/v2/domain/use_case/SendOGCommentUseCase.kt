/*
 * Forwards a comment on a post to the repository with the token, post id, text and optional reply
 * target, and returns the repository's string result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendOGCommentUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        token: String,
        postId: Int,
        comment: String,
        replyTo: Int?
    ): String {
        // A null replyTo is passed through untouched, and the comment text gets no checks here.
        return apiRepository.sendOGComment(token, postId, comment, replyTo)
    }
}
