package app.dordanix.v2.data.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Returns the response body as text or throws a [KtorHttpException]
 */
suspend fun HttpResponse.stringOrException(): String = if (status.isSuccess()) {
    bodyAsText()
} else {
    // Reads the error body as text so the exception carries it along with the status code.
    throw KtorHttpException(status.value, bodyAsText())
}

/**
 * Returns the response body as the specified type [T] or throws a [KtorHttpException]
 */
suspend inline fun <reified T> HttpResponse.bodyOrException(): T = if (status.isSuccess()) {
    body()
} else {
    // Failure bodies stay text, never decoded as T.
    throw KtorHttpException(status.value, bodyAsText())
}
