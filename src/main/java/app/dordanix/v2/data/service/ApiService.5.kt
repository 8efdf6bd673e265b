package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetRefStatsResponse
import app.dordanix.v2.domain.model.UserTop
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {

    /** GET .../user/dailyTarget/{token}/change */
    @Throws(KtorHttpException::class)
    suspend fun changeDailyTarget(token: String): String =
        client.get("user/dailyTarget/$token/change").stringOrException()

    /**
     * Unlike the String calls, this decodes the reply straight into GetRefStatsResponse and does
     * not go through stringOrException.
     */
    suspend fun getRefStats(token: String): GetRefStatsResponse =
        client.get("dordanix/refStats/get/$token").body()

    /** GET .../top/globalRef/{lang} */
    suspend fun getGlobalRefTop(lang: String): List<UserTop> =
        client.get("top/globalRef/$lang").body()

    /**
     * The reply text is returned as is. Failures surface as the declared KtorHttpException.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyPromoCode(request: ApplyPromoCodeBody): String =
        client.post("dordanix/promoCode/apply") { setBody(request) }.stringOrException()
}
