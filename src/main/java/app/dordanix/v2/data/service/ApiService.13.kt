/*
 * Sends JSON requests to the API host taken from selectedConf through one shared Ktor CIO client.
 * The client adds an Authorization header from authHolder when a key is set. Each suspend method
 * builds a relative path, sends the request, and checks the status itself. On a 2xx status it
 * decodes the body into the return type. Otherwise it throws KtorHttpException with the numeric
 * status and the raw body text.
 */
package app.dordanix.v2.data.service

import app.dordanix.v2.di.selectedConf
import app.dordanix.v2.domain.model.GetProfileResponse
import app.dordanix.v2.domain.model.WithdrawalOrder
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class ApiService(
    private val authHolder: AuthHolder,
    private val logs: LogsRepository
) {
    private val client = HttpClient(CIO) {
        // With this off, Ktor does not throw on non-2xx responses, so each method below can read
        // the error body and wrap it in KtorHttpException.
        expectSuccess = false

        install(ContentNegotiation) {
            // ignoreUnknownKeys lets extra server fields pass without failing decoding.
            // coerceInputValues replaces a null or unknown enum value with the property default
            // where one exists. explicitNulls = false leaves null properties out of encoded
            // request bodies.
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                explicitNulls = false
                coerceInputValues = true
            })
        }

        install(WebSockets) {
            pingInterval = 20_000
        }

        install(HttpTimeout) {
            // Milliseconds: 30 s for the whole call, 10 s to connect, 20 s of silence between
            // packets.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 10_000
            socketTimeoutMillis = 20_000
        }

        install(Logging) {
            level = LogLevel.ALL // Логирует всё: Headers, Body и т.д.
            // Значение заголовка авторизации в лог не попадает
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
            logger = object : Logger {
                override fun log(message: String) {
                    Napier.d(tag = "HTTP", message = message)
                }
            }
        }

        defaultRequest {
            // The paths below are relative to the configured API host, as in ApiModule's client.
            url {
                protocol = selectedConf.protocol
                host = selectedConf.host
            }
            contentType(ContentType.Application.Json)

            // The defaultRequest block is applied to every request, so this logs once per call and
            // picks up a key set after the client was built.
            logs.log("-- ключ в ApiService задан: " + (authHolder.authKey != null))

            Napier.d("-- ключ в HttpClient задан: " + (authHolder.authKey != null))
            // The header has the form "Token <key>". With no key, the request is sent without
            // Authorization.
            authHolder.authKey?.let { auth ->
                headers { append(HttpHeaders.Authorization, "Token $auth") }
            }
        }
    }

    /**
     * POST /withdrawal/ownHistory/get
     * Возвращает собственные ордера на вывод.
     */
    suspend fun getOwnOrders(
        body: GetOwnOrdersBody
    ): List<WithdrawalOrder> {
        val res = client.post("withdrawal/ownHistory/get") {
            setBody(body)
        }
        // body() decodes the JSON array via ContentNegotiation. A 404, for example, becomes
        // KtorHttpException(404, responseText).
        return if (res.status.isSuccess()) res.body()
        else throw KtorHttpException(res.status.value, res.bodyAsText())
    }

    /**
     * POST /withdrawal/repeat
     */
    suspend fun repeatWithdrawalOrder(
        body: RepeatWithdrawalBody,
    ): Boolean {
        val res = client.post("withdrawal/repeat") {
            setBody(body)
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }
        // The server's JSON boolean is decoded directly as the result.
        return if (res.status.isSuccess()) res.body()
        else throw KtorHttpException(res.status.value, res.bodyAsText())
    }

    /**
     * GET /user/profile/{profileId}/get/{token}
     */
    suspend fun getProfile(token: String, profileId: Int): GetProfileResponse {
        // For example, profileId 7 and token "abc" give "user/profile/7/get/abc", which is
        // resolved against the default protocol and host.
        val url = "user/profile/$profileId/get/$token"
        val res = client.get(url)
        return if (res.status.isSuccess()) res.body()
        else throw KtorHttpException(res.status.value, res.bodyAsText())
    }

}
