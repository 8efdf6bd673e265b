/*
 * Sends a code to an email address through ApiRepository and returns its String reply; the email
 * is not validated here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class SendCodeUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(email: String): String {
        return apiRepository.sendCode(email)
    }
}
