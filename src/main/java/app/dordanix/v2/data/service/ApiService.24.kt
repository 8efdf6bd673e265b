package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetMegaSeoTaskResponse
import app.dordanix.v2.domain.model.GetMegaSeoTasksResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

// Mega SEO task calls: each posts a request to the server and returns the parsed reply,
// or throws KtorHttpException with the status code and response text on failure.
@Singleton
class ApiService @Inject constructor(
    private val megaSeoClient: HttpClient,
) {

    /**
     * Refer to it's request body example
     * {@link GetMegaSeoWithTokenBody }
     * */
    suspend fun getMegaSeoTasks(body: GetMegaSeoWithTokenBody): GetMegaSeoTasksResponse {
        val response = megaSeoClient.post("tasks/available") {
            setBody(body)
        }
        // Only a 2xx status counts as success. This check runs before body() so an error reply
        // throws with its status and raw text instead of being parsed as the success model.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body<GetMegaSeoTasksResponse>()
    }

    /**
     * Refer to it's request body example
     * {@link ReserveMegaSeoTaskBody }
     * */
    suspend fun reserveMegaSeoTask(body: ReserveMegaSeoTaskBody): String {
        val response = megaSeoClient.post("tasks/reserve") {
            setBody(body)
        }
        // Any non-2xx status throws here, before the reply is read as a string.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        // The reserve reply is returned as raw text and is not parsed into a model.
        return response.body<String>()
    }

    /**
     * Refer to it's request body example
     * {@link GetMegaSeoTaskBody }
     * */
    suspend fun getMegaSeoTask(body: GetMegaSeoTaskBody): GetMegaSeoTaskResponse {
        val response = megaSeoClient.post("tasks/info") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body<GetMegaSeoTaskResponse>()
    }
}
