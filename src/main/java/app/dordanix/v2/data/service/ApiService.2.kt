package app.dordanix.v2.data.service

import android.content.Context
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.model.FullUserDataResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiService @Inject constructor(
    private val client: HttpClient,
    private val megaSeoClient: HttpClient,
    @ApplicationContext private val context: Context
) {

    suspend fun getAllUserData(request: GetAllUserDataBody): FullUserDataResponse {
        val response = client.post("dordanix/getUserData") {
            setBody(request)
        }

        // Status is checked before body(), so an error payload is never deserialized into
        // FullUserDataResponse; callers get KtorHttpException with the status code and raw text
        // instead.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    suspend fun sendCode(request: SendCodeBody): String {
        val response = client.post("login/sendCode") {
            setBody(request)
        }

        return stringOrException(response)
    }

    suspend fun validateCode(request: ValidateCodeBody): AuthorizationResponse {
        val response = client.post("login/validateCode") {
            setBody(request)
        }

        // Same order as getAllUserData: a failed code validation surfaces as KtorHttpException,
        // never as an AuthorizationResponse.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

}
