package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.News
import app.dordanix.v2.domain.model.PartnerResponse
import app.dordanix.v2.domain.model.UpdateDataResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Singleton

// Suspend calls that cancel account deletion, fetch news and partners,
// and update data against the backend.
@Singleton
class ApiService(private val client: HttpClient) {
    /**
     * The reply is read as text through stringOrException instead of being deserialized;
     * KtorHttpException is the declared failure.
     */
    @Throws(KtorHttpException::class)
    suspend fun cancelAccountDeleting(request: RequestWithUserTokenOnlyBody): String =
        client.post {
            url("login/cancelAccountDeleting")
            setBody(request)
        }.stringOrException()

    /**
     * body() takes its target type from the return type, so changing List<News> changes what the
     * response must parse into.
     */
    suspend fun getNews(lang: String): List<News> = client.get("dordanix/news/$lang").body()

    suspend fun getPartners(token: String): List<PartnerResponse> =
        client.get("dordanix/partners/get/$token").body()


    suspend fun updateData(request: UpdateDataBody): UpdateDataResponse {
        return client.post {
            url("dordanix/updateData")
            setBody(request)
        }.body()
    }


}
