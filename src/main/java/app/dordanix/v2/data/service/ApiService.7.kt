package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.AvatarFromCollection
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance means every call uses the injected client's configuration.
 */
@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient
) {

    @Throws(KtorHttpException::class)
    suspend fun applyNewName(body: ApplyNewNameBody?): String {
        val response: HttpResponse = client.post("user/settings/name") {
            setBody(body)
        }
        return response.stringOrException()
    }

    @Throws(KtorHttpException::class)
    suspend fun applyNewTag(body: ApplyNewTagBody?): String {
        val response: HttpResponse = client.post("user/settings/tag") {
            setBody(body)
        }
        return response.stringOrException()
    }

    /**
     * Unlike the settings calls, this reads the response straight into the list without
     * stringOrException, and the token travels in the URL path, not a request body.
     */
    suspend fun getAvatarCollection(token: String): List<AvatarFromCollection> {
        return client.get("dordanix/avatarCollection/$token")
            .body()
    }

    @Throws(KtorHttpException::class)
    suspend fun applyAvatar(body: ApplyAvatarBody?): String {
        val response: HttpResponse = client.post("user/settings/avatar") {
            setBody(body)
        }
        return response.stringOrException()
    }
}
