/*
 * Promotes a member by id: token and member id go unchanged to ApiRepository, whose String reply
 * is returned.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromoteMemberUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * Exceptions propagate uncaught.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, memberId: Int): String {
        return apiRepository.promoteMember(token, memberId)
    }
}
