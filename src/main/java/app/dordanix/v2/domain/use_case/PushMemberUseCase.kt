/*
 * Forwards the token and member id to ApiRepository.pushMember and returns its String reply
 * unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushMemberUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * KtorHttpException propagates from the repository.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, memberId: Int): String {
        return apiRepository.pushMember(token, memberId)
    }
}
