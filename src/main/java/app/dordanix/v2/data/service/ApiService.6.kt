package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetOwnProfileResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {
    suspend fun getOwnProfile(token: String): GetOwnProfileResponse {
        // Relative path: the injected client must supply the base URL. The token travels in the
        // URL path rather than a header.
        return client.get("user/ownProfile/$token/get").body()
    }

    @Throws(KtorHttpException::class)
    suspend fun applyPushSettings(request: ApplySettingsBody): String {
        // Push and app settings share ApplySettingsBody.
        return client.post("user/settings/push") {
            setBody(request)
        }.stringOrException()
    }

    @Throws(KtorHttpException::class)
    suspend fun applyAppSettings(body: ApplySettingsBody): String {
        return client.post("user/settings/app") {
            setBody(body)
        }.stringOrException()
    }

    @Throws(KtorHttpException::class)
    suspend fun applyGenderAndAge(body: ApplyGenderAndAgeBody): String {
        return client.post("user/settings/genderAndAge") {
            setBody(body)
        }.stringOrException()
    }
}
