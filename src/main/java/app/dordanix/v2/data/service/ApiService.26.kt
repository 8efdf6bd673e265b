package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetSpinResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

/**
 * Lottery calls of the API service: activating a ticket, fetching the spin
 * state and performing a spin. Each sends a GET request and either decodes
 * the response body or raises a [KtorHttpException] with the status and body text.
 */
@Singleton
class ApiService(private val client: HttpClient) {

    /**
     * Activates the lottery ticket for the given token and returns the response body.
     */
    suspend fun activateTicket(token: String): String {
        val response = client.get("lottery/activate/$token")
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            // The body is read as text so the exception carries both the status value, e.g. 404,
            // and whatever the server sent.
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Fetches the spin details for the given token.
     */
    suspend fun getSpin(token: String): GetSpinResponse {
        val response = client.get("lottery/spin/$token")
        // Checked before decoding so an error body is never parsed as GetSpinResponse; a non-2xx
        // status surfaces as KtorHttpException instead of a decoding failure.
        if (response.status.isSuccess()) {
            return response.body<GetSpinResponse>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Performs a spin for the given token and returns the number sent back by the server.
     */
    suspend fun spin(token: String): Int {
        // Differs from getSpin only by the "do" segment; both are GET requests.
        val response = client.get("lottery/spin/do/$token")
        if (response.status.isSuccess()) {
            return response.body<Int>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
}
