/*
 * Returns the String that ApiRepository.getKycLink produces for the access token, with no parsing
 * or validation of it here; repository exceptions reach the caller.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetKycLinkUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String): String {
        return apiRepository.getKycLink(accessToken)
    }
}
