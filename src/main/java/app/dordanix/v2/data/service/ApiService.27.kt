package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.Poll
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

/**
 * Every call returns the deserialized body only on a 2xx status; any other status throws
 * KtorHttpException with the status code and the raw response text.
 */
@Singleton
class ApiService(private val client: HttpClient) {

    suspend fun activateSpin(token: String): String {
        // Relative paths depend on a base URL configured on the injected client.
        val response = client.get("lottery/spin/activate/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun getPoll(body: GetPollBody?): Poll {
        val response = client.post("poll/get") {
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun applyPoll(body: ApplyPollBody?): String {
        val response = client.post("poll/apply") {
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
