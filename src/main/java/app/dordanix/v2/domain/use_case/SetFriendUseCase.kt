/*
 * Forwards a token and a code to the repository's setFriend call and returns its string reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

/**
 * Not scoped as a singleton, but it holds no state of its own.
 */
class SetFriendUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, code: String): String {
        return apiRepository.setFriend(token, code)
    }
}
