/*
 * Returns the ProfileGift list that ApiRepository.getGifts gives for the access token, unchanged;
 * as a Singleton, one instance serves every injection point and holds no state.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.ProfileGift
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetGiftsUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String): List<ProfileGift> {
        return apiRepository.getGifts(accessToken)
    }
}
