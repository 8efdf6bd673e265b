package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetProfileStatsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Suspending calls that fetch profile stats, submit a transfer and send a clan
 * invite. Each call returns its decoded result, or throws KtorHttpException when
 * the response status is not successful.
 */
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient,
) {

    /**
     * The Boolean comes from the response body, not from the status.
     */
    suspend fun transfer(body: TransferBody): Boolean =
        client.post("user/profile/transfer") {
            setBody(body)
            // These limits apply to this transfer request only; the other calls use the client's
            // defaults.
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }.ensureSuccess().body()

    suspend fun sendClanInvite(token: String, profileId: Int): String =
        client.get("user/profile/$profileId/invite/$token").ensureSuccess().body()

    suspend fun getProfileStats(token: String, profileId: Int): GetProfileStatsResponse =
        client.get("user/profile/stats/$profileId/get/$token").ensureSuccess().body()

    /**
     * Non-success responses are read as text so KtorHttpException carries the status code and
     * server message; success responses return unread so the caller's body() can still decode
     * them.
     */
    private suspend fun HttpResponse.ensureSuccess(): HttpResponse {
        if (status.isSuccess()) return this
        val code = status.value
        val text = bodyAsText()
        throw KtorHttpException(code, text)
    }
}
