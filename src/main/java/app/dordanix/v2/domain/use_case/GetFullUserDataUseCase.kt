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
        token: String,
        versionName: String,
        versionCode: Int,
        androidSDK: Int,
        lang: String,
        country: String,
        messagingToken: String?,
        simCountryIso: String?,
        ): FullUserDataResponse {
        // Arguments go out by position; lang, country and simCountryIso are all Strings, so a
        // reorder would swap them silently. messagingToken may be null.
        return apiRepository.getAllUserData(
            token,
            versionName,
            versionCode,
            androidSDK,
            lang,
            country,
            messagingToken,
            simCountryIso
        )
    }
}
