/*
 * Reports a post with a reason string through ApiRepository, forwarding token, post id and reason
 * unchanged and returning the String reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportOGPostUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * An empty reason is not rejected here.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, postId: Int, reason: String): String {
        return apiRepository.reportOGPost(accessToken, postId, reason)
    }
}
