package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.Message
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

// Suspending calls that post request bodies to the OG endpoints and read back
// either the decoded result or a KtorHttpException carrying the failed status
// and its text.
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient,
) {

    /**
     * POST /og/post/like
     * Response type: String
     */
    suspend fun likeOGPost(body: LikePostBody?): String {
        // The path has no leading slash, so it resolves against the client's default request URL,
        // if one is set.
        val response = client.post("og/post/like") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            // Any status outside 200–299 ends here. The response text is read before throwing, so
            // callers get the server's error message along with the status code.
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * POST /og/comment/get2
     * Response type: List<Message>
     */
    suspend fun getOGComments(body: GetOGCommentsBody?): List<Message> {
        val response = client.post("og/comment/get2") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            // The whole body is decoded as a list of Message, so a body of another shape fails
            // while decoding, not at the status check.
            return response.body<List<Message>>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * POST /og/comment/send
     * Response type: String
     */
    suspend fun sendOGComment(body: SendOGCommentBody?): String {
        val response = client.post("og/comment/send") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

}
