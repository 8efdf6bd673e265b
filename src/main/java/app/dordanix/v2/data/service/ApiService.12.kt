package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetUpdateResponse
import app.dordanix.v2.domain.model.GetWithdrawalMethodsResponse
import app.dordanix.v2.domain.model.UserTop
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Singleton

// Suspend calls that fetch the daily top list, the update and withdrawal-method data,
// and submit a withdrawal.
@Singleton
class ApiService(
    private val client: HttpClient
) {

    suspend fun getDailyTop(): List<UserTop> {
        val response = client.get("top/dailyEarnings")
        // body() decodes into the declared return type, so the response must parse as a list of
        // UserTop.
        return response.body()
    }

    suspend fun getUpdate(
        token: String
    ): GetUpdateResponse {
        val response = client.get("dordanix/topVersion/get/$token")
        return response.body()
    }

    suspend fun getWithdrawalMethods(
        token: String
    ): GetWithdrawalMethodsResponse {
        val response = client.get("withdrawal/methods/get/$token")
        return response.body()
    }

    @Throws(KtorHttpException::class)
    suspend fun makeWithdrawal(
        body: MakeWithdrawalBody
    ): Boolean {
        val response = client.post("withdrawal/make") {
            setBody(body)
            // These limits apply to this call only: 10 s to connect, 20 s of socket inactivity, 30
            // s for the whole request.
            timeout {
                requestTimeoutMillis = 30000L
                socketTimeoutMillis = 20000L
                connectTimeoutMillis = 10000L
            }
        }
        // Only a 2xx status is decoded as a Boolean; any other status never returns false but
        // always throws.
        if (response.status.isSuccess()) {
            return response.body()
        }
        // Non-success status: report the code together with the raw response text
        val code = response.status.value
        throw KtorHttpException(code, response.bodyAsText())
    }
}
