package app.dordanix.v2.data.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {
    /**
     * Returns the body of a 2xx response as a String. Any other status throws KtorHttpException
     * with the status code and the raw body text, so callers must catch it rather than inspect a
     * result.
     */
    suspend fun pushMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/push") {
            method = HttpMethod.Post
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Fails the same way as pushMember.
     */
    suspend fun joinClan(token: String, clanId: Int): String {
        val response = client.get("clan/$clanId/join/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun leaveClan(token: String): String {
        val response = client.get("clan/leave/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }
}
