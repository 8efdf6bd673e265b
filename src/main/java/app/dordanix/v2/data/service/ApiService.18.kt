package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetClanByIdResponse
import app.dordanix.v2.domain.model.Notification
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {

    // Non-success responses are thrown as KtorHttpException with the status code and response text.
    @Throws(KtorHttpException::class)
    suspend fun getClanPremiumDays(token: String): Int {
        val response = client.get("subscription/clanPremium/get/$token")
        if (response.status.isSuccess()) {
            // The body is deserialized as the declared return type, so the response must hold a
            // bare integer.
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun getAlertHistory(body: GetAlertHistoryBody?): List<Notification> {
        val response = client.post {
            method = HttpMethod.Post
            url("user/profile/alertHistory/get")
            setBody(body)
        }
        if (response.status.isSuccess()) {
            // The element type comes from the return type, so a JSON array of notifications is
            // expected.
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun getClan(token: String, clanId: Int): GetClanByIdResponse {
        // The path puts the clan id before the token; swapping the two arguments builds a
        // different URL.
        val response = client.get("clan/$clanId/get/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
