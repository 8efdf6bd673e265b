package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendClanInviteUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, invitedProfileId: Int): String {
        // The id is forwarded unchecked; duplicate or invalid ids are left to the repository.
        return apiRepository.sendClanInvite(accessToken, invitedProfileId)
    }
}
