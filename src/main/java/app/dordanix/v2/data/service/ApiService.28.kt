package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.DordaNixVpnPlan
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

@Singleton
class ApiService @Inject constructor(private val client: HttpClient) {

    suspend fun getKycLink(token: String): String {
        // The token is put into the path unencoded, so a '/', '?' or '#' in it would change the
        // requested URL.
        val response: HttpResponse = client.get("kyc/get/$token")
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            // Any non-2xx status throws KtorHttpException with the code and raw body text, so
            // callers must catch rather than check a result.
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
    // DordaNix VPN plans (GET list)
    suspend fun getDordaNixVpnPlans(token: String): List<DordaNixVpnPlan> {
        // Same token-in-path rule as getKycLink.
        val response: HttpResponse = client.get("withdrawal/vpn/plans/get/$token")
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
    suspend fun buyDordaNixVpn(body: PayForVpnBody): String {
        val response: HttpResponse = client.post("withdrawal/vpn/pay") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body() else {
           throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
}
