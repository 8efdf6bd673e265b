package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.ClanInList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance. Every call posts its body and turns any non-2xx status into
 * KtorHttpException, which carries the status code and the raw response text.
 */
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {
    suspend fun applyClanName(body: ApplyNewNameBody): String {
        val response = client.post("clan/settings/name") {
            setBody(body)
        }
        return when {
            // Only a success response is decoded. An error body is read as plain text, so the
            // message still reaches the exception.
            response.status.isSuccess() -> response.body<String>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    suspend fun applyClanDescription(body: ApplyNewDescriptionBody): String {
        val response = client.post("clan/settings/description") {
            setBody(body)
        }
        return when {
            response.status.isSuccess() -> response.body<String>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    suspend fun getClanList(body: GetClanListBody): List<ClanInList> {
        val response = client.post("clan/top") {
            setBody(body)
        }
        return when {
            response.status.isSuccess() -> response.body<List<ClanInList>>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

}
