/*
 * Passes an access token and profile id straight to the repository's like call and returns its
 * string reply; repository errors reach the caller uncaught.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendLikeUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, profileId: Int): String {
        return apiRepository.sendLike(accessToken, profileId)
    }
}
