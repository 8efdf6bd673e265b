/*
 * Sends a gift to a profile: the token, profile id and index go unchanged to ApiRepository, whose
 * String reply is returned.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendGiftUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * The index is not range-checked here.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, profileId: Int, index: Int): String {
        return apiRepository.sendGift(accessToken, profileId, index)
    }
}
