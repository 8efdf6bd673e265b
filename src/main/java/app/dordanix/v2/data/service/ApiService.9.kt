package app.dordanix.v2.data.service

import android.content.Context
import app.dordanix.v2.domain.model.GetSeasonResponse
import app.dordanix.v2.domain.model.GetTrophyLineResponse
import app.dordanix.v2.domain.model.SeasonQuest
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.headers
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient
) {
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun createClan(body: CreateClanBody): String {
        // The whole picture is read into memory before any request is built; if the resolver
        // returns no stream, this throws IllegalArgumentException and nothing is sent.
        val bytes = context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")

        val formData = formData {
            append("token", body.token)
            append("name", body.name)
            append("description", body.description)

            // The file name is always "avatar.jpg", whatever the picture's real format.
            append("image", bytes, headers {
                append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                append(HttpHeaders.ContentDisposition, "filename=\"avatar.jpg\"")
            })
        }

        val statement = client.preparePost("clan/create") {
            setBody(MultiPartFormDataContent(formData))
            // These timeouts apply only to this upload: 30 s for the whole call, 10 s to connect,
            // 20 s of socket inactivity.
            timeout {
                requestTimeoutMillis = 30_000
                connectTimeoutMillis = 10_000
                socketTimeoutMillis = 20_000
            }
        }

        return stringOrException(statement.execute())
    }

    suspend fun getSeason(token: String): GetSeasonResponse {
        // Here the token goes in the URL path, not in a form field as in createClan.
        return client.prepareGet("dordanix/season/get/$token")
            .execute().body()
    }

    suspend fun getQuests(token: String): List<SeasonQuest> {
        return client.prepareGet("dordanix/season/quests/get/$token")
            .execute().body()
    }

    suspend fun getTrophyLine(token: String): GetTrophyLineResponse {
        return client.prepareGet("dordanix/trophy/get/$token")
            .execute().body()
    }

}
