package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.FullUserDataResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class GetFullUserDataUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        accessToken: String,
        appVersionName: String,
        appVersionCode: Int,
        sdkVersion: Int,
        lang: String,
        country: String,
        messagingToken: String?,
        simIso: String?,
        ): FullUserDataResponse {
        // Arguments go out by position; lang, country and simIso are all Strings, so a
        // reorder would swap them silently. messagingToken may be null.
        return apiRepository.getAllUserData(
            accessToken,
            appVersionName,
            appVersionCode,
            sdkVersion,
            lang,
            country,
            messagingToken,
            simIso
        )
    }
}
