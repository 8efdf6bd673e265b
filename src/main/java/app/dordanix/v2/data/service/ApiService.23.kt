package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetClanEventResponse
import app.dordanix.v2.domain.model.GetMegaSeoTokenResponse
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
    private val client: HttpClient,
    private val megaSeoClient: HttpClient
) {

    @Throws(KtorHttpException::class)
    suspend fun getClanInDraft(token: String): Boolean {
        val response = client.get("clan/draft/get/$token")

        // Checked before body() so an error response is never decoded as the success type; the
        // status code and raw error text go into the exception instead.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(
                code = response.status.value,
                errorBody = response.bodyAsText()
            )
        }

        // The response body is decoded as a Boolean.
        return response.body()
    }

    @Throws(KtorHttpException::class)
    suspend fun getClanEvent(token: String): GetClanEventResponse {
        val response = client.get("clan/event/get/$token")

        if (!response.status.isSuccess()) {
            throw KtorHttpException(
                code = response.status.value,
                errorBody = response.bodyAsText()
            )
        }

        return response.body()
    }

    @Throws(KtorHttpException::class)
    suspend fun getMegaSeoToken(body: GetMegaSeoTokenBody? = null): GetMegaSeoTokenResponse {
        // Sent through megaSeoClient rather than client, so this request uses that client's own
        // configuration.
        val response = megaSeoClient.post("auth/google") {
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            throw KtorHttpException(
                code = response.status.value,
                errorBody = response.bodyAsText()
            )
        }

        return response.body()
    }
}
