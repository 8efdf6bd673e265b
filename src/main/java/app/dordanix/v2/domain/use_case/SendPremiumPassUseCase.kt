/*
 * Forwards a premium pass request to the repository and returns its string reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendPremiumPassUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, days: Int, profileId: Int): String {
        // Days and profileId swap places here; both are Int, so a wrong order would still compile.
        return apiRepository.sendPremiumPass(accessToken, profileId, days)
    }
}
