package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.AuthorizationResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Singleton

// Suspend calls that post login and friend-reference requests through the HTTP client
// and read back the result.
@Singleton
class ApiService(
    private val client: HttpClient
) {
    suspend fun loginByGoogle(request: LoginByOtherPlatformBody?): AuthorizationResponse {
        // Google and Yandex login differ only in the relative path; both send the same body type
        // and parse the same response type.
        return client.post("login/google") {
            setBody(request)
        }.bodyOrException<AuthorizationResponse>()
    }

    suspend fun loginByYandex(request: LoginByOtherPlatformBody?): AuthorizationResponse {
        return client.post("login/yandex") {
            setBody(request)
        }.bodyOrException<AuthorizationResponse>()
    }

    /**
     * Unlike the logins, this returns the response as a plain string instead of a parsed model.
     */
    suspend fun setFriend(request: SetFriendBody?): String {
        return client.post("ref/setFriend") {
            setBody(request)
        }.stringOrException()
    }
}
