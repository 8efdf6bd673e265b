package app.dordanix.v2.data.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient,
    @ApplicationContext private val context: Context
) {

    suspend fun reportGlobalChatMessage(
        body: ReportMessageBody
    ): String {
        val response: HttpResponse = client.post {
            url("globalChat/message/report")
            setBody(body)
        }
        return responseOrException(
            response = response
        )
    }

    suspend fun sendPicInGlobalChat(
        body: SendPicInGlobalChatBody
    ): String {
        val form = formData {
            append("token", body.token)
            // The replyTo field is left out entirely when there is no reply target.
            body.replyTo?.let {
                append("replyTo", it)
            }
            // The whole image is read into memory before the request starts. If the resolver gives
            // no stream, IllegalArgumentException is thrown and nothing is sent.
            append(
                "image",
                context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() } ?: throw IllegalArgumentException("Cannot open URI"),
                Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                    append(HttpHeaders.ContentDisposition, "filename=\"pic.jpg\"")
                }
            )
        }
        val response: HttpResponse = client.submitFormWithBinaryData(
            formData = form
        ) {
            url("globalChat/message/sendPic")
            // These limits apply to this upload only: 30 s for the whole call, 10 s to connect,
            // and 20 s of socket inactivity.
            timeout {
                requestTimeoutMillis = 30_000
                connectTimeoutMillis = 10_000
                socketTimeoutMillis = 20_000
            }
        }
        return stringOrException(response)
    }

    suspend fun unReportGlobalChatMessage(
        body: UnReportMessageBody
    ): String {
        val response: HttpResponse = client.post {
            url("globalChat/message/unReport")
            setBody(body)
        }
        return responseOrException(
            response = response
        )
    }

    /**
     * Any non-2xx status throws KtorHttpException with the status code and raw body text; only a
     * successful body is deserialized as T.
     */
    private suspend inline fun <reified T> responseOrException(
        response: HttpResponse
    ): T {
        return if (response.status.isSuccess()) {
            response.body<T>()
        } else {
            throw KtorHttpException(
                code = response.status.value,
                errorResponse = response.bodyAsText()
            )
        }
    }
}
