package app.dordanix.v2.data.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(
    private val client: HttpClient,
) {
    suspend fun sendPremiumPass(body: SendPremiumPassBody): String {
        // The path is relative and resolves against the client's base URL.
        val response = client.post { url("user/profile/premiumPass/send"); setBody(body) }
        // Any non-2xx status throws KtorHttpException with the status code and raw body text, so
        // callers only ever receive a String from a 2xx response.
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendLike(body: SendLikeBody): String {
        val response = client.post { url("user/profile/like/send"); setBody(body) }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendReport(body: SendReportBody): String {
        val response = client.post { url("user/profile/report/send"); setBody(body) }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
