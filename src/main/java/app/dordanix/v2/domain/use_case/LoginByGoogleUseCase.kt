/*
 * Signs in with a Google token plus referrer, device and advertising ids, all forwarded in that
 * order to ApiRepository, which yields the AuthorizationResponse.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

/**
 * Unscoped, so each injection gets a new instance.
 */
class LoginByGoogleUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        googleToken: String,
        referrer: String,
        deviceId: String,
        advertisingId: String
    ): AuthorizationResponse {
        return apiRepository.loginByGoogle(googleToken, referrer, deviceId, advertisingId)
    }
}
