package app.dordanix.v2.data.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient,
    @param:ApplicationContext private val context: Context
) {
    // Uploads the picture at avatarUri as a multipart form and returns the response text.
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyOwnAvatar(body: ApplyOwnAvatarBody): String {
        // The whole file is read into memory before sending. If the URI can't be opened,
        // openInputStream throws FileNotFoundException; a null result is turned into
        // IllegalArgumentException instead.
        val bytes = context.contentResolver.openInputStream(body.avatarUri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")
        // No timeout block here, so the client's default timeouts apply.
        return client.post("user/settings/ownAvatar") {
            setBody(MultiPartFormDataContent(formData {
                append("token", body.token)
                // The file name and image type are fixed, whatever format the picked file really
                // has.
                append("image", bytes, Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                    append("Content-Disposition", "filename=\"avatar.jpg\"")
                })
            }))
        }.stringOrException()
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyClanAvatar(body: ApplyOwnAvatarBody): String {
        val bytes = context.contentResolver.openInputStream(body.avatarUri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")
        return client.post("clan/settings/avatar") {
            // These override the client's defaults for this call only. The connection must open
            // within 10 s, data must not stall for more than 20 s, and the whole call must finish
            // within 30 s.
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
            setBody(MultiPartFormDataContent(formData {
                append("token", body.token)
                append("image", bytes, Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                    append("Content-Disposition", "filename=\"avatar.jpg\"")
                })
            }))
        }.stringOrException()
    }

    // Text and picture are both optional; only the ones present are sent.
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun createPost(body: CreatePostBody): String {
        return client.post("og/post/create") {
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
            setBody(MultiPartFormDataContent(
                formData {
                    append("token", body.token)
                    if (body.text != null) {
                        append("text", body.text)
                    }
                    if (body.pic != null) {
                        val headers = Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                            append(HttpHeaders.ContentDisposition, "filename=\"pic.jpg\"")
                        }
                        // The picture is read while the body is being built, so an unreadable URI
                        // fails the call before anything is sent.
                        val pic = context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() }
                            ?: throw IllegalArgumentException("Cannot open URI")
                        append("image", pic, headers)
                    }
                }
            ))
        }.stringOrException()
    }

}
