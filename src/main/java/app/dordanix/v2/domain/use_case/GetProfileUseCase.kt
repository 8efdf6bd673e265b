/*
 * Loads a profile by id through ApiRepository.getProfile. It takes the access token before the
 * profile id, in the order the repository expects. KtorHttpException propagates to the caller.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetProfileResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetProfileUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, profileId: Int): GetProfileResponse =
        apiRepository.getProfile(accessToken, profileId)
}
