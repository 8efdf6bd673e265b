package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetMegaSeoTokenResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMegaSeoTokenUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(email: String): GetMegaSeoTokenResponse {
        // The second argument is fixed to "dordanix"; callers supply only the email and cannot
        // change it.
        return apiRepository.getMegaSeoToken(email, "dordanix")
    }
}
