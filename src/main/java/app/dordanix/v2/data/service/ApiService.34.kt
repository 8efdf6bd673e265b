package app.dordanix.v2.data.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every caller reuses the same injected HttpClient.
 */
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {

    // Global chat moderation requests; a non-success status becomes a KtorHttpException.

    @Throws(KtorHttpException::class)
    suspend fun deleteGlobalChatMessage(body: DeleteMessageBody): String {
        // The path is relative, so the host must come from the injected client's configuration.
        val response = client.post("globalChat/message/delete") {
            setBody(body)
        }
        // On failure the raw response text is read rather than decoded, so the server's error
        // message reaches the caller inside KtorHttpException along with the numeric status, such
        // as 403.
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun warnGlobalChatUser(body: WarnUserBody): String {
        val response = client.post("globalChat/rules/warn") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun banGlobalChatUser(body: BanUserBody): String {
        val response = client.post("globalChat/rules/ban") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
