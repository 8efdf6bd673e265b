package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendReportUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, reportedProfileId: Int, message: String): String {
        // The repository takes the message before the profile id, the reverse of this signature. Positional
        // arguments mean a reorder on either side breaks silently.
        return apiRepository.sendReport(accessToken, message, reportedProfileId)
    }
}
