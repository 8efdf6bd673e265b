package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.OGPost
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {

    // Posts the body to the given path and decodes a successful reply;
    // any other status throws KtorHttpException with the reply text.
    private suspend inline fun <reified Request : Any?, reified Response : Any?> post(
        path: String,
        body: Request,
    ): Response {
        val response = client.post(path) { setBody(body) }
        // isSuccess accepts only 2xx codes, so any 3xx reply that reaches here also throws.
        return if (response.status.isSuccess()) {
            // Response is reified so body() decodes into the caller's exact type, including
            // generic ones like List<Message> that erasure would otherwise lose.
            response.body()
        } else {
            // The reply text is read before throwing so the server's error message travels with
            // the status code.
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    // OG Post Reports
    suspend fun reportOGPost(body: ReportOGPostBody) =
        post<ReportOGPostBody, String>("og/post/report", body)

    // OG Posts
    suspend fun getOneOGPost(body: GetOneOGPostBody) =
        post<GetOneOGPostBody, OGPost>("og/post/getOne", body)

    // Global chat
    suspend fun getGlobalChatMessages(body: GetMessagesBody) =
        post<GetMessagesBody, List<Message>>("globalChat/get", body)
}
