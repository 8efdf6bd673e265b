package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.UserTop
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {
    suspend fun makeClanMessage(body: MakeClanMessageBody): String {
        val response = client.post("clan/settings/makeMessage") { setBody(body) }
        if (response.status.isSuccess()) {
            val responseBody = response.body<String>()
            return responseBody
        } else {
            // Any non-2xx status becomes KtorHttpException with the status code and raw body text,
            // so an error body is never returned as a normal result.
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    suspend fun buyClanPromotion(token: String): String {
        // The token is put into the path as given.
        val url = "clan/settings/buyPromotion/$token"
        val response = client.get(url)
        if (response.status.isSuccess()) {
            val responseBody = response.body<String>()
            return responseBody
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    suspend fun clanAutoClear(body: ClanAutoClearBody): List<UserTop> {
        val response = client.post("clan/member/autoClear") {
            setBody(body)

            // Auto-clear gets its own limits for this request: 30 s for the whole request, 20 s of
            // socket inactivity and 10 s to connect.
            timeout {
                requestTimeoutMillis = 30000 // 30 секунд на весь запрос
                socketTimeoutMillis = 20000 // 20 секунд
                connectTimeoutMillis = 10000 // 10 секунд
            }
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<List<UserTop>>()
            return responseBody
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
}
