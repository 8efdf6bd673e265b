package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.ProfileGift
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {
    // <=== CALLS SECTION ===>

    suspend fun subscribeToProfile(token: String, profileId: Int): Boolean {
        // The token is sent as a URL path segment, not in a header.
        val response = client.get("user/profile/$profileId/subscribe/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        // A non-2xx status throws KtorHttpException with the status code and raw body text, so a
        // false return only comes from a successful response body.
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun getGifts(token: String): List<ProfileGift> {
        val response = client.get("user/profile/gift/get/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        // Same rule: failures throw rather than return an empty list.
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendGift(body: SendGiftBody): String {
        val response = client.post("user/profile/gift/send") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
