package app.dordanix.v2.data.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

// Clan member requests: each one posts a ManageClanMemberBody to its endpoint and returns the
// server's text reply, or throws KtorHttpException when the status is not successful.
@Singleton
class ApiService @Inject constructor(private val client: HttpClient) {

    /**
     * Promote, demote and ban differ only in endpoint path, so change error handling in all three
     * together.
     */
    suspend fun promoteMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/promote") {
            setBody(body)
        }
        // Only a 2xx status counts as success; any other status throws with its numeric code and
        // the reply read as text, so callers get the server's own error message.
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun demoteMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/demote") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun banMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/ban") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

}
