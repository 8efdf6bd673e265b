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
 * One instance shares the injected client. Every call posts to a relative path, so the client must
 * supply the host.
 */
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {

    // ─── OG Community Comments ────────────────────────────────────────

    @Throws(KtorHttpException::class)
    suspend fun reportOGComment(body: ReportOGCommentBody): String {
        val response = client.post("og/comment/report") { setBody(body) }
        // Non-2xx responses are surfaced with their status code and raw body text
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        // Reached only on 2xx. Without the status check above, error text would come back as an
        // ordinary result.
        return response.body()
    }

    @Throws(KtorHttpException::class)
    suspend fun deleteOGComment(body: DeleteOGCommentBody): String {
        val response = client.post("og/comment/delete") { setBody(body) }
        // Same rule as reporting: a failed delete throws rather than returning text.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        return response.body()
    }

    // ─── OG Community Posts ────────────────────────────────────────

    @Throws(KtorHttpException::class)
    suspend fun deleteOGPost(body: DeleteOGPostBody): String {
        val response = client.post("og/post/delete") { setBody(body) }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        return response.body()
    }

}
