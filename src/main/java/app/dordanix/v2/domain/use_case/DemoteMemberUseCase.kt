/*
 * Forwards token and memberId to ApiRepository.demoteMember and returns its result, adding no
 * checks of its own.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoteMemberUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * The memberId is passed as given, so an invalid id surfaces only as whatever the repository
     * throws.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, memberId: Int) =
        apiRepository.demoteMember(token, memberId)
}
