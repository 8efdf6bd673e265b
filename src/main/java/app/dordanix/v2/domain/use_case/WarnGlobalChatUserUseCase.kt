/*
 * Forwards the access token and a user id to the repository's warnGlobalChatUser call and returns
 * its string reply; failures are not caught here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WarnGlobalChatUserUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, userId: Int): String {
        return repository.warnGlobalChatUser(accessToken, userId)
    }
}
