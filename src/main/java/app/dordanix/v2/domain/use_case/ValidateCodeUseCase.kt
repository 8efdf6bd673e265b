/*
 * Forwards an email, code, referrer, device id and advertising id to the repository's validateCode
 * and returns its AuthorizationResponse.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class ValidateCodeUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        email: String,
        code: String,
        referrer: String,
        deviceId: String,
        advertisingId: String
    ): AuthorizationResponse {
        // All five values are Strings passed by position in signature order, so reordering either
        // side would still compile.
        return repository.validateCode(email, code, referrer, deviceId, advertisingId)
    }
}
