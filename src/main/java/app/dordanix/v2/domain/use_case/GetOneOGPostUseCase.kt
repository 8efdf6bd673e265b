/*
 * Loads a single OGPost by postId through ApiRepository, sending the access token with it, and
 * returns it as is; repository exceptions reach the caller uncaught.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOneOGPostUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, postId: Int): OGPost {
        return apiRepository.getOneOGPost(accessToken, postId)
    }
}
