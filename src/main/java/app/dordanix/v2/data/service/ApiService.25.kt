package app.dordanix.v2.data.service

import android.content.Context
import app.dordanix.v2.domain.model.GetLotteryResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.headers
import io.ktor.http.isSuccess
import javax.inject.Singleton

@Singleton
class ApiService(
    private val client: HttpClient,
    private val megaSeoClient: HttpClient,
    @ApplicationContext private val context: Context
) {

    suspend fun completeInstallMegaSeoTask(body: CompleteInstallMegaSeoTaskBody): String {
        val response = megaSeoClient.post("tasks/complete/install") {
            setBody(body)
        }

        // The status is checked before body() so the server's error text reaches KtorHttpException
        // instead of a deserialization failure.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    suspend fun completeReviewMegaSeoTask(body: CompleteReviewMegaSeoTaskBody): String {
        val contentResolver = context.contentResolver

        // The whole image is read into memory before the request starts, so a URI that cannot be
        // opened fails here and nothing is sent.
        val imageBytes =
            contentResolver.openInputStream(body.image)?.use { it.readBytes() } ?: throw IllegalArgumentException("Cannot open URI")

        val response = megaSeoClient.submitFormWithBinaryData(
            formData = formData {
                append("token", body.token)
                append("taskId", body.taskId)
                append(
                    "image",
                    imageBytes,
                    headers {
                        append(HttpHeaders.ContentType, ContentType.Image.JPEG.toString())
                        append(HttpHeaders.ContentDisposition, "filename=\"image.jpg\"")
                    }
                )
            }
        ) {
            url("tasks/complete/review")
            // These limits apply to this upload only and replace the client defaults, allowing up
            // to 30 s for the whole request.
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }

        return stringOrException(response)
    }

    suspend fun getLottery(token: String): GetLotteryResponse {
        val response = client.get("lottery/$token")

        // Same rule as above: non-2xx responses throw with the raw body text.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

}
