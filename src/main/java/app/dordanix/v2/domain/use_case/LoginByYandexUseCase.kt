/*
 * Signs in with a Yandex token plus referrer, device and advertising ids, forwarded in the same
 * order to ApiRepository, which yields the AuthorizationResponse.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

/**
 * Unscoped: a new instance per injection.
 */
class LoginByYandexUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        yandexToken: String,
        referrer: String,
        deviceId: String,
        advertisingId: String
    ): AuthorizationResponse {
        return apiRepository.loginByYandex(yandexToken, referrer, deviceId, advertisingId)
    }
}
