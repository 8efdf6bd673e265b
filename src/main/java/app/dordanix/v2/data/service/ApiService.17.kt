package app.dordanix.v2.data.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Request paths are relative, so the injected client must supply the base URL.
 */
@Singleton
class ApiService @Inject constructor(private val client: HttpClient) {

    suspend fun buyPremiumPass(body: BuySubscriptionBody): String {
        val response: HttpResponse = client.post("subscription/premiumPass") {
            setBody(body)
        }
        // Only 2xx responses are parsed into the return type. Any other status throws
        // KtorHttpException with the status code and the raw body text.
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun buyClanPremium(body: BuySubscriptionBody): String {
        val response: HttpResponse = client.post("subscription/clanPremium") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun getPremiumPassDays(token: String): Int {
        val response: HttpResponse = client.get("subscription/premiumPass/get/$token")
        // A 2xx body is parsed as an Int day count. Other statuses throw as in the purchase calls.
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
