package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetRulesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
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
     * Inline with reified T so setBody keeps the body's full type and the serializer can pick the
     * matching encoder for the request.
     */
    private suspend inline fun <reified T> HttpClient.postResponse(path: String, body: T) = post {
        method = HttpMethod.Post
        url(path)
        setBody(body)
    }

    suspend inline fun <reified T> HttpClient.getErrorResponse(path: String) = get {
        url(path)
    }

    @Throws(KtorHttpException::class)
    suspend fun getGlobalChatRules(lang: String): GetRulesResponse {
        val httpResponse = client.getErrorResponse<GetRulesResponse>("globalChat/rules/$lang")
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            // Any non-2xx status becomes a KtorHttpException carrying the status code and raw
            // response text, so callers get the server's error message instead of a failed decode.
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }

    @Throws(KtorHttpException::class)
    suspend fun sendTextInGlobalChat(body: SendTextMessageBody): String {
        val httpResponse = client.postResponse("globalChat/message/sendText", body)
        if (httpResponse.status.isSuccess()) {
            // Only a 2xx response is decoded, and its body is returned as a String.
            return httpResponse.body()
        } else {
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }

    @Throws(KtorHttpException::class)
    suspend fun sendStickerInGlobalChat(body: SendTextMessageBody): String {
        val httpResponse = client.postResponse("globalChat/message/sendSticker", body)
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }
}
