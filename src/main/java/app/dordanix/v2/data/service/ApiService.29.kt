package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.model.PostForModeration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(
    private val client: HttpClient
) {

    /**
     * The token is sent as a URL path segment, not as a header.
     */
    suspend fun getPostsForModeration(token: String): List<PostForModeration> {
        val response = client.get("og/postsForModeration/get/$token")
        // Any non-2xx status throws KtorHttpException with the status code and raw body text, so
        // callers must catch it rather than expect an empty list.
        if (response.status.isSuccess()) return response.body<List<PostForModeration>>() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun movePost(body: MovePostBody?): String {
        val response = client.post("og/post/move") { setBody(body) }
        // Failure is handled as above; on success the body is returned as a String.
        if (response.status.isSuccess()) return response.body<String>() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun getOGPosts(body: GetOGPostsBody?): List<OGPost> {
        val response = client.post("og/post/get2") {
            setBody(body)
        }

        if (response.status.isSuccess()) {
            return response.body<List<OGPost>>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }


}
