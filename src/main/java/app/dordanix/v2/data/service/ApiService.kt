/*
 * Turns each backend endpoint into a suspend function over Ktor: a call builds a request on a
 * relative path, puts tokens and ids in the path or serializes a body, and decodes the reply into
 * a domain model, String, Boolean, Int or list. The main client serves most calls, while
 * megaSeoClient carries the auth/google and tasks endpoints. Success means a 2xx status; most
 * calls then decode the body, and otherwise throw KtorHttpException with the status code and raw
 * reply text, either inline or through the helpers stringOrException, bodyOrException,
 * ensureSuccess, post and responseOrException. A number of calls decode without checking the
 * status. Uploads read a content URI fully into memory through the application context and send a
 * multipart form, mostly with a 30 s overall limit. The service keeps no state between calls, so
 * no call order is required.
 */
package app.dordanix.v2.data.service

import android.content.Context
import app.dordanix.v2.di.DordaNixApi
import app.dordanix.v2.di.MegaSeoApi
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.model.AvatarFromCollection
import app.dordanix.v2.domain.model.ClanInList
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.domain.model.FullUserDataResponse
import app.dordanix.v2.domain.model.GetClanByIdResponse
import app.dordanix.v2.domain.model.GetClanEventResponse
import app.dordanix.v2.domain.model.GetContestResponse
import app.dordanix.v2.domain.model.GetLotteryResponse
import app.dordanix.v2.domain.model.GetMegaSeoTaskResponse
import app.dordanix.v2.domain.model.GetMegaSeoTasksResponse
import app.dordanix.v2.domain.model.GetMegaSeoTokenResponse
import app.dordanix.v2.domain.model.GetOwnProfileResponse
import app.dordanix.v2.domain.model.GetOwnProfileStatsResponse
import app.dordanix.v2.domain.model.GetProfileResponse
import app.dordanix.v2.domain.model.GetProfileStatsResponse
import app.dordanix.v2.domain.model.GetRafflesResponse
import app.dordanix.v2.domain.model.GetRefFullStatsResponse
import app.dordanix.v2.domain.model.GetRefStatsResponse
import app.dordanix.v2.domain.model.GetRulesResponse
import app.dordanix.v2.domain.model.GetSeasonResponse
import app.dordanix.v2.domain.model.GetSpinResponse
import app.dordanix.v2.domain.model.GetTrophyLineResponse
import app.dordanix.v2.domain.model.GetUpdateResponse
import app.dordanix.v2.domain.model.GetWithdrawalMethodsResponse
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.News
import app.dordanix.v2.domain.model.Notification
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.model.PartnerResponse
import app.dordanix.v2.domain.model.Poll
import app.dordanix.v2.domain.model.PostForModeration
import app.dordanix.v2.domain.model.ProfileGift
import app.dordanix.v2.domain.model.SeasonQuest
import app.dordanix.v2.domain.model.UpdateDataResponse
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.model.WithdrawalOrder
import app.dordanix.v2.domain.use_case.RaffleType
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.headers
import io.ktor.http.isSuccess
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Returns the response body as text or throws a [KtorHttpException]
 */
suspend fun HttpResponse.stringOrException(): String = if (status.isSuccess()) {
    // Only a 2xx status reaches this branch, and the whole body is read as text and returned as
    // is, with no parsing.
    bodyAsText()
} else {
    // For example a 404 reply becomes KtorHttpException(404, text); the body is read before
    // throwing, so the caller gets the server's own message.
    throw KtorHttpException(status.value, bodyAsText())
}

/**
 * Returns the response body as the specified type [T] or throws a [KtorHttpException]
 */
suspend inline fun <reified T> HttpResponse.bodyOrException(): T = if (status.isSuccess()) {
    // body() needs the reified T to choose a deserializer, which is why this helper is inline; a
    // decoding failure from body() is not caught here and reaches the caller.
    body()
} else {
    // The error reply is read as raw text rather than decoded as T, so the failure is reported
    // even when its body has a different shape.
    throw KtorHttpException(status.value, bodyAsText())
}

/**
 * Every call here uses client, except the auth/google and tasks endpoints, which use
 * megaSeoClient; context is used only to read picked images through its ContentResolver.
 */
@Singleton
class ApiService @Inject constructor(
    @DordaNixApi private val client: HttpClient,
    @MegaSeoApi private val megaSeoClient: HttpClient,
    @ApplicationContext private val context: Context
) {

    /**
     * Posts the request body to dordanix/getUserData and decodes FullUserDataResponse only after
     * the status has been checked.
     */
    suspend fun getAllUserData(request: GetAllUserDataBody): FullUserDataResponse {
        val response = client.post("dordanix/getUserData") {
            setBody(request)
        }

        // Checking the status first means a failed reply becomes KtorHttpException(code, text)
        // instead of being handed to the decoder.
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    /**
     * Returns the server's plain-text reply; stringOrException throws on any non-2xx status before
     * any text is returned.
     */
    suspend fun sendCode(request: SendCodeBody): String {
        val response = client.post("login/sendCode") {
            setBody(request)
        }

        return response.stringOrException()
    }

    /**
     * Same check-then-decode order as getAllUserData, producing an AuthorizationResponse only from
     * a 2xx reply.
     */
    suspend fun validateCode(request: ValidateCodeBody): AuthorizationResponse {
        val response = client.post("login/validateCode") {
            setBody(request)
        }

        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    // Suspend calls that post login and friend-reference requests through the HTTP client
    // and read back the result.
    suspend fun loginByGoogle(request: LoginByOtherPlatformBody?): AuthorizationResponse {
        // The request may be null and is handed to setBody unchanged; bodyOrException then decodes
        // an AuthorizationResponse on 2xx or throws with the status code and text.
        return client.post("login/google") {
            setBody(request)
        }.bodyOrException<AuthorizationResponse>()
    }

    /**
     * Mirrors loginByGoogle with only the path changed, so both logins return the same
     * AuthorizationResponse shape.
     */
    suspend fun loginByYandex(request: LoginByOtherPlatformBody?): AuthorizationResponse {
        return client.post("login/yandex") {
            setBody(request)
        }.bodyOrException<AuthorizationResponse>()
    }

    /**
     * Returns the text reply of ref/setFriend, or throws through stringOrException when the status
     * is not 2xx.
     */
    suspend fun setFriend(request: SetFriendBody?): String {
        return client.post("ref/setFriend") {
            setBody(request)
        }.stringOrException()
    }

    // Suspend calls that cancel account deletion, fetch news and partners,
    // and update data against the backend.
    @Throws(KtorHttpException::class)
    suspend fun cancelAccountDeleting(request: RequestWithUserTokenOnlyBody): String =
        client.post {
            // The path is given through url() inside the builder rather than as post's argument;
            // both forms produce the same relative request path.
            url("login/cancelAccountDeleting")
            setBody(request)
        }.stringOrException()

    /**
     * The language code becomes the last path segment, e.g. lang "en" requests dordanix/news/en;
     * this method decodes the reply without inspecting the status.
     */
    suspend fun getNews(lang: String): List<News> = client.get("dordanix/news/$lang").body()

    /**
     * The token travels as a path segment, not in a body, as in the other GET calls of this
     * service.
     */
    suspend fun getPartners(token: String): List<PartnerResponse> =
        client.get("dordanix/partners/get/$token").body()


    /**
     * Posts UpdateDataBody to dordanix/updateData and decodes UpdateDataResponse directly; no
     * status check is made in this method.
     */
    suspend fun updateData(request: UpdateDataBody): UpdateDataResponse {
        return client.post {
            url("dordanix/updateData")
            setBody(request)
        }.body()
    }

    /** GET .../user/dailyTarget/{token}/change */
    @Throws(KtorHttpException::class)
    suspend fun changeDailyTarget(token: String): String =
        client.get("user/dailyTarget/$token/change").stringOrException()

    /**
     * Plain GET with the token in the path, decoded straight into GetRefStatsResponse.
     */
    suspend fun getRefStats(token: String): GetRefStatsResponse =
        client.get("dordanix/refStats/get/$token").body()

    /** GET .../top/globalRef/{lang} */
    suspend fun getGlobalRefTop(lang: String): List<UserTop> =
        client.get("top/globalRef/$lang").body()

    /**
     * Posts the promo code request and returns the server's text reply; a non-2xx status throws
     * KtorHttpException.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyPromoCode(request: ApplyPromoCodeBody): String =
        client.post("dordanix/promoCode/apply") { setBody(request) }.stringOrException()

    /**
     * Decodes GetOwnProfileResponse straight from the reply; this method itself does not inspect
     * the status.
     */
    suspend fun getOwnProfile(token: String): GetOwnProfileResponse {
        return client.get("user/ownProfile/$token/get").body()
    }

    /**
     * Push and app settings share ApplySettingsBody and differ only in the path they post to.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyPushSettings(request: ApplySettingsBody): String {
        return client.post("user/settings/push") {
            setBody(request)
        }.stringOrException()
    }

    /**
     * Same body type and flow as applyPushSettings, sent to user/settings/app.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyAppSettings(body: ApplySettingsBody): String {
        return client.post("user/settings/app") {
            setBody(body)
        }.stringOrException()
    }

    /**
     * Returns the text reply, or throws KtorHttpException through stringOrException on a non-2xx
     * status.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyGenderAndAge(body: ApplyGenderAndAgeBody): String {
        return client.post("user/settings/genderAndAge") {
            setBody(body)
        }.stringOrException()
    }

    /**
     * The body may be null; it is passed to setBody unchanged and the reply comes back as text or
     * an exception.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyNewName(body: ApplyNewNameBody?): String {
        val response: HttpResponse = client.post("user/settings/name") {
            setBody(body)
        }
        return response.stringOrException()
    }

    /**
     * Same flow as applyNewName, with the tag settings path.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyNewTag(body: ApplyNewTagBody?): String {
        val response: HttpResponse = client.post("user/settings/tag") {
            setBody(body)
        }
        return response.stringOrException()
    }

    /**
     * Lists the avatars for the token; the list is decoded without a status check here.
     */
    suspend fun getAvatarCollection(token: String): List<AvatarFromCollection> {
        return client.get("dordanix/avatarCollection/$token")
            .body()
    }

    /**
     * Posts the serialized ApplyAvatarBody, a token and an avatar id, and returns the text reply.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyAvatar(body: ApplyAvatarBody?): String {
        val response: HttpResponse = client.post("user/settings/avatar") {
            setBody(body)
        }
        return response.stringOrException()
    }

    // Uploads the picture at avatarUri as a multipart form and returns the response text.
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyOwnAvatar(body: ApplyOwnAvatarBody): String {
        // The whole image is read into memory before the request is built; use closes the stream,
        // openInputStream itself can throw FileNotFoundException, and a null stream becomes
        // IllegalArgumentException.
        val bytes = context.contentResolver.openInputStream(body.avatarUri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")
        // No timeout block is set here, so the client's own limits apply, unlike applyClanAvatar
        // and the other uploads.
        return client.post("user/settings/ownAvatar") {
            setBody(MultiPartFormDataContent(formData {
                append("token", body.token)
                append("image", bytes, Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                    append("Content-Disposition", "filename=\"avatar.jpg\"")
                })
            }))
        }.stringOrException()
    }

    /**
     * Same upload as applyOwnAvatar, but sent to the clan avatar path with explicit timeouts.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyClanAvatar(body: ApplyOwnAvatarBody): String {
        val bytes = context.contentResolver.openInputStream(body.avatarUri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")
        return client.post("clan/settings/avatar") {
            // Allows 10 s to connect, 20 s of silence between data packets and 30 s for the whole
            // call including the upload.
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
                    // The token part is always sent; the text and image parts depend on their
                    // fields being non-null.
                    append("token", body.token)
                    // A post with only text sends two parts, token and text; with a picture too it
                    // sends three.
                    if (body.text != null) {
                        append("text", body.text)
                    }
                    if (body.pic != null) {
                        val headers = Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                            append(HttpHeaders.ContentDisposition, "filename=\"pic.jpg\"")
                        }
                        // The image is read while the form is being built, so an unreadable URI
                        // throws before any request goes out.
                        val pic = context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() }
                            ?: throw IllegalArgumentException("Cannot open URI")
                        append("image", pic, headers)
                    }
                }
            ))
        }.stringOrException()
    }

    /**
     * The image is read first, so a bad URI fails before any form data or request is created.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun createClan(body: CreateClanBody): String {
        val bytes = context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open URI")

        // The form has four parts: token, name, description and the image bytes.
        val formData = formData {
            append("token", body.token)
            append("name", body.name)
            append("description", body.description)

            // headers { } builds the same Headers value that Headers.build produces in the other
            // upload methods.
            append("image", bytes, headers {
                append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                append(HttpHeaders.ContentDisposition, "filename=\"avatar.jpg\"")
            })
        }

        // preparePost only builds an HttpStatement; nothing is sent until execute() is called
        // below.
        val statement = client.preparePost("clan/create") {
            setBody(MultiPartFormDataContent(formData))
            // The same 30 s overall, 10 s connect and 20 s socket limits as the other uploads,
            // only listed in another order.
            timeout {
                requestTimeoutMillis = 30_000
                connectTimeoutMillis = 10_000
                socketTimeoutMillis = 20_000
            }
        }

        // execute() sends the prepared request, and the reply is returned as text or thrown as
        // KtorHttpException.
        return statement.execute().stringOrException()
    }

    /**
     * Prepared and executed at once, so it behaves like a direct get; the reply is decoded without
     * a status check.
     */
    suspend fun getSeason(token: String): GetSeasonResponse {
        return client.prepareGet("dordanix/season/get/$token")
            .execute().body()
    }

    /**
     * Same prepare-then-execute pattern as getSeason, decoding a list of SeasonQuest.
     */
    suspend fun getQuests(token: String): List<SeasonQuest> {
        return client.prepareGet("dordanix/season/quests/get/$token")
            .execute().body()
    }

    /**
     * Same prepare-then-execute pattern, decoding GetTrophyLineResponse for the token.
     */
    suspend fun getTrophyLine(token: String): GetTrophyLineResponse {
        return client.prepareGet("dordanix/trophy/get/$token")
            .execute().body()
    }

    /**
     * Needs no token: the trophy top list is fetched from a fixed path.
     */
    suspend fun getTrophyTop(): List<UserTop> = client.get("top/trophy").body()

    /**
     * Token in the path; the full referral stats are decoded straight from the reply.
     */
    suspend fun getRefFullStats(token: String): GetRefFullStatsResponse = client.get("dordanix/refStats/fullStats/get/$token").body()

    /**
     * Token in the path; the own profile stats are decoded without a status check.
     */
    suspend fun getOwnProfileStats(token: String): GetOwnProfileStatsResponse = client.get("user/ownProfile/fullStats/get/$token").body()

    /**
     * Decodes GetContestResponse from the refBattle contest path for the token.
     */
    suspend fun getRefBattle(token: String): GetContestResponse = client.get("contest/refBattle/get/$token").body()

    /**
     * Shares GetContestResponse with getRefBattle; only the contest path differs.
     */
    suspend fun getChamp(token: String): GetContestResponse {
        return client.get("contest/adChamp/get/$token").body()
    }

    /**
     * Token in the path, decoded straight into GetRafflesResponse.
     */
    suspend fun getRaffles(token: String): GetRafflesResponse {
        return client.get("contest/raffle/get/$token").body()
    }

    /**
     * Joining returns the same GetRafflesResponse type as getRaffles, decoded without a status
     * check.
     */
    suspend fun joinInRaffle(body: JoinInRaffleBody): GetRafflesResponse {
        return client.post("contest/raffle/join") {
            setBody(body)
        }.body()
    }

    /**
     * The type's toString() text becomes the last path segment of the members request.
     */
    suspend fun getRaffleMembers(type: RaffleType): List<UserTop> {
        return client.get("contest/raffle/members/$type").body()
    }

    // Suspend calls that fetch the daily top list, the update and withdrawal-method data,
    // and submit a withdrawal.
    suspend fun getDailyTop(): List<UserTop> {
        // No token is sent; the list comes from a fixed path and is decoded directly.
        val response = client.get("top/dailyEarnings")
        return response.body()
    }

    /**
     * Requests dordanix/topVersion for the token and decodes GetUpdateResponse without a status
     * check.
     */
    suspend fun getUpdate(
        token: String
    ): GetUpdateResponse {
        val response = client.get("dordanix/topVersion/get/$token")
        return response.body()
    }

    /**
     * Token in the path; the available withdrawal methods are decoded directly from the reply.
     */
    suspend fun getWithdrawalMethods(
        token: String
    ): GetWithdrawalMethodsResponse {
        val response = client.get("withdrawal/methods/get/$token")
        return response.body()
    }

    /**
     * Posts the withdrawal request with the 30/20/10 s limits and returns the Boolean the server
     * sends back.
     */
    @Throws(KtorHttpException::class)
    suspend fun makeWithdrawal(
        body: MakeWithdrawalBody
    ): Boolean {
        val response = client.post("withdrawal/make") {
            setBody(body)
            timeout {
                requestTimeoutMillis = 30000L
                socketTimeoutMillis = 20000L
                connectTimeoutMillis = 10000L
            }
        }
        // Only a 2xx reply is decoded as Boolean; any other status falls through to the throw
        // below.
        if (response.status.isSuccess()) {
            return response.body()
        }
        // Non-success status: report the code together with the raw response text
        val code = response.status.value
        throw KtorHttpException(code, response.bodyAsText())
    }

    /**
     * POST /withdrawal/ownHistory/get
     * Возвращает собственные ордера на вывод.
     */
    suspend fun getOwnOrders(
        body: GetOwnOrdersBody
    ): List<WithdrawalOrder> {
        // The parameters travel in the POST body and the order list is decoded without a status
        // check.
        return client.post("withdrawal/ownHistory/get") {
            setBody(body)
        }.body()
    }

    /**
     * POST /withdrawal/repeat
     */
    suspend fun repeatWithdrawalOrder(
        body: RepeatWithdrawalBody,
    ): Boolean {
        // Same 30/20/10 s limits as makeWithdrawal, with the Boolean decoded only from a 2xx
        // reply.
        val res = client.post("withdrawal/repeat") {
            setBody(body)
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }
        // Any non-2xx status throws KtorHttpException carrying the status code and the raw reply
        // text.
        return if (res.status.isSuccess()) res.body()
        else throw KtorHttpException(res.status.value, res.bodyAsText())
    }

    /**
     * GET /user/profile/{profileId}/get/{token}
     */
    suspend fun getProfile(token: String, profileId: Int): GetProfileResponse {
        // The profile id comes before the token, e.g. profileId 42 yields user/profile/42/get/
        // followed by the token.
        val url = "user/profile/$profileId/get/$token"
        val res = client.get(url)
        return if (res.status.isSuccess()) res.body()
        else throw KtorHttpException(res.status.value, res.bodyAsText())
    }

    // <=== CALLS SECTION ===>

    suspend fun subscribeToProfile(token: String, profileId: Int): Boolean {
        // Subscribing is a GET with both ids in the path; the reply decodes to a Boolean only on
        // 2xx.
        val response = client.get("user/profile/$profileId/subscribe/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun getGifts(token: String): List<ProfileGift> {
        // Token in the path; the gift list is decoded only when the status is 2xx.
        val response = client.get("user/profile/gift/get/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendGift(body: SendGiftBody): String {
        // Posts SendGiftBody and returns the reply decoded as String, or throws with the code and
        // text.
        val response = client.post("user/profile/gift/send") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendPremiumPass(body: SendPremiumPassBody): String {
        // url and setBody are set in one builder; the result matches the post(path) form used
        // elsewhere.
        val response = client.post { url("user/profile/premiumPass/send"); setBody(body) }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendLike(body: SendLikeBody): String {
        // Same single-builder pattern as sendPremiumPass, posting SendLikeBody to the like path.
        val response = client.post { url("user/profile/like/send"); setBody(body) }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    suspend fun sendReport(body: SendReportBody): String {
        // Same pattern again for SendReportBody, returning the reply as String on 2xx.
        val response = client.post { url("user/profile/report/send"); setBody(body) }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Suspending calls that fetch profile stats, submit a transfer and send a clan
     * invite. Each call returns its decoded result, or throws KtorHttpException when
     * the response status is not successful.
     */
    suspend fun transfer(body: TransferBody): Boolean =
        client.post("user/profile/transfer") {
            setBody(body)
            // Transfers get the same 30 s overall, 20 s socket and 10 s connect limits as
            // withdrawals.
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }.ensureSuccess().body()

    /**
     * ensureSuccess throws on a non-2xx status, so body() only ever sees a successful reply.
     */
    suspend fun sendClanInvite(token: String, profileId: Int): String =
        client.get("user/profile/$profileId/invite/$token").ensureSuccess().body()

    /**
     * Here "stats" comes before the profile id: user/profile/stats/ then the id, get/ and the
     * token.
     */
    suspend fun getProfileStats(token: String, profileId: Int): GetProfileStatsResponse =
        client.get("user/profile/stats/$profileId/get/$token").ensureSuccess().body()

    /**
     * Returns the same response so it can sit in a call chain before body(); the error text is
     * read before throwing.
     */
    private suspend fun HttpResponse.ensureSuccess(): HttpResponse {
        if (status.isSuccess()) return this
        val code = status.value
        val text = bodyAsText()
        throw KtorHttpException(code, text)
    }

    /**
     * Both purchases send BuySubscriptionBody and differ only in the subscription path.
     */
    suspend fun buyPremiumPass(body: BuySubscriptionBody): String {
        val response: HttpResponse = client.post("subscription/premiumPass") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Same flow as buyPremiumPass, posting to subscription/clanPremium.
     */
    suspend fun buyClanPremium(body: BuySubscriptionBody): String {
        val response: HttpResponse = client.post("subscription/clanPremium") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Token in the path; a 2xx reply is decoded as an Int, any other status is thrown.
     */
    suspend fun getPremiumPassDays(token: String): Int {
        val response: HttpResponse = client.get("subscription/premiumPass/get/$token")
        return if (response.status.isSuccess()) response.body() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    // Non-success responses are thrown as KtorHttpException with the status code and response text.
    @Throws(KtorHttpException::class)
    suspend fun getClanPremiumDays(token: String): Int {
        // Token in the path; the Int is decoded only after a 2xx status.
        val response = client.get("subscription/clanPremium/get/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * The nullable body is posted as is, and the Notification list is decoded only on 2xx.
     */
    @Throws(KtorHttpException::class)
    suspend fun getAlertHistory(body: GetAlertHistoryBody?): List<Notification> {
        val response = client.post {
            method = HttpMethod.Post
            url("user/profile/alertHistory/get")
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun getClan(token: String, clanId: Int): GetClanByIdResponse {
        // The clan id precedes the token in the path, the same layout as profile requests.
        val response = client.get("clan/$clanId/get/$token")
        if (response.status.isSuccess()) {
            return response.body()
        }
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    // Clan member requests: each one posts a ManageClanMemberBody to its endpoint and returns the
    // server's text reply, or throws KtorHttpException when the status is not successful.
    suspend fun promoteMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/promote") {
            setBody(body)
        }
        // promoteMember, demoteMember and banMember differ only in the last path segment.
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Demotion path; same body type and error handling as promoteMember.
     */
    suspend fun demoteMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/demote") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Ban path; same body type and error handling as promoteMember.
     */
    suspend fun banMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/ban") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Posts to clan/member/push and returns the String reply, or throws with the code and text.
     */
    suspend fun pushMember(body: ManageClanMemberBody): String {
        val response = client.post("clan/member/push") {
            method = HttpMethod.Post
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Joining is a GET with both ids in the path, e.g. clanId 7 gives clan/7/join/ followed by the
     * token.
     */
    suspend fun joinClan(token: String, clanId: Int): String {
        val response = client.get("clan/$clanId/join/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Only the token is sent; no clan id appears in the path.
     */
    suspend fun leaveClan(token: String): String {
        val response = client.get("clan/leave/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Posts MakeClanMessageBody and returns the reply decoded as String on 2xx.
     */
    suspend fun makeClanMessage(body: MakeClanMessageBody): String {
        val response = client.post("clan/settings/makeMessage") { setBody(body) }
        if (response.status.isSuccess()) {
            val responseBody = response.body<String>()
            return responseBody
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Sends a GET to the buyPromotion path with the token as its last segment and returns the
     * String reply.
     */
    suspend fun buyClanPromotion(token: String): String {
        val url = "clan/settings/buyPromotion/$token"
        val response = client.get(url)
        if (response.status.isSuccess()) {
            val responseBody = response.body<String>()
            return responseBody
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Posts ClanAutoClearBody with extended limits and returns the UserTop list the server sends
     * back.
     */
    suspend fun clanAutoClear(body: ClanAutoClearBody): List<UserTop> {
        val response = client.post("clan/member/autoClear") {
            setBody(body)

            timeout {
                requestTimeoutMillis = 30000 // 30 секунд на весь запрос
                socketTimeoutMillis = 20000 // 20 секунд
                connectTimeoutMillis = 10000 // 10 секунд
            }
        }

        // The list is decoded only on 2xx; otherwise the status code and raw text are thrown.
        if (response.status.isSuccess()) {
            val responseBody = response.body<List<UserTop>>()
            return responseBody
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Reuses ApplyNewNameBody, the type the user rename sends, but posts it to the clan name path.
     */
    suspend fun applyClanName(body: ApplyNewNameBody): String {
        val response = client.post("clan/settings/name") {
            setBody(body)
        }
        return when {
            response.status.isSuccess() -> response.body<String>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Same flow as applyClanName, with ApplyNewDescriptionBody and the description path.
     */
    suspend fun applyClanDescription(body: ApplyNewDescriptionBody): String {
        val response = client.post("clan/settings/description") {
            setBody(body)
        }
        return when {
            response.status.isSuccess() -> response.body<String>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Posts the listing request to clan/top and decodes a list of ClanInList on 2xx.
     */
    suspend fun getClanList(body: GetClanListBody): List<ClanInList> {
        val response = client.post("clan/top") {
            setBody(body)
        }
        return when {
            response.status.isSuccess() -> response.body<List<ClanInList>>()
            else -> throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Token in the path; a 2xx reply decodes to a Boolean.
     */
    @Throws(KtorHttpException::class)
    suspend fun getClanInDraft(token: String): Boolean {
        val response = client.get("clan/draft/get/$token")

        if (!response.status.isSuccess()) {
            // The named arguments show KtorHttpException's parameters: code for the status and
            // rawBody for the reply text.
            throw KtorHttpException(
                code = response.status.value,
                rawBody = response.bodyAsText()
            )
        }

        return response.body()
    }

    /**
     * Token in the path; GetClanEventResponse is decoded only after the status check.
     */
    @Throws(KtorHttpException::class)
    suspend fun getClanEvent(token: String): GetClanEventResponse {
        val response = client.get("clan/event/get/$token")

        if (!response.status.isSuccess()) {
            throw KtorHttpException(
                code = response.status.value,
                rawBody = response.bodyAsText()
            )
        }

        return response.body()
    }

    /**
     * Goes through megaSeoClient, not the main client; the body defaults to null so callers may
     * omit it.
     */
    @Throws(KtorHttpException::class)
    suspend fun getMegaSeoToken(body: GetMegaSeoTokenBody? = null): GetMegaSeoTokenResponse {
        val response = megaSeoClient.post("auth/google") {
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            throw KtorHttpException(
                code = response.status.value,
                rawBody = response.bodyAsText()
            )
        }

        return response.body()
    }

    // Mega SEO task calls: each posts a request to the server and returns the parsed reply,
    // or throws KtorHttpException with the status code and response text on failure.
    /**
     * Refer to it's request body example
     * {@link GetMegaSeoWithTokenBody }
     * */
    suspend fun getMegaSeoTasks(body: GetMegaSeoWithTokenBody): GetMegaSeoTasksResponse {
        // Posts to tasks/available on megaSeoClient and decodes GetMegaSeoTasksResponse on 2xx.
        val response = megaSeoClient.post("tasks/available") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body<GetMegaSeoTasksResponse>()
    }

    /**
     * Refer to it's request body example
     * {@link ReserveMegaSeoTaskBody }
     * */
    suspend fun reserveMegaSeoTask(body: ReserveMegaSeoTaskBody): String {
        // Reserves a task on megaSeoClient and returns the String reply on 2xx.
        val response = megaSeoClient.post("tasks/reserve") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body<String>()
    }

    /**
     * Refer to it's request body example
     * {@link GetMegaSeoTaskBody }
     * */
    suspend fun getMegaSeoTask(body: GetMegaSeoTaskBody): GetMegaSeoTaskResponse {
        // Posts to tasks/info on megaSeoClient and decodes GetMegaSeoTaskResponse on 2xx.
        val response = megaSeoClient.post("tasks/info") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body<GetMegaSeoTaskResponse>()
    }

    /**
     * Posts to tasks/complete/install on megaSeoClient and returns the String reply on 2xx.
     */
    suspend fun completeInstallMegaSeoTask(body: CompleteInstallMegaSeoTaskBody): String {
        val response = megaSeoClient.post("tasks/complete/install") {
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    /**
     * Reads the image from the content URI before the form is built; a null stream throws
     * IllegalArgumentException.
     */
    suspend fun completeReviewMegaSeoTask(body: CompleteReviewMegaSeoTaskBody): String {
        val contentResolver = context.contentResolver

        val imageBytes =
            contentResolver.openInputStream(body.image)?.use { it.readBytes() } ?: throw IllegalArgumentException("Cannot open URI")

        // submitFormWithBinaryData posts the multipart form; the trailing lambda only adds the
        // path and the limits.
        val response = megaSeoClient.submitFormWithBinaryData(
            formData = formData {
                append("token", body.token)
                append("taskId", body.taskId)
                append(
                    "image",
                    imageBytes,
                    headers {
                        append(HttpHeaders.ContentType, ContentType.Image.JPEG.toString())
                        append(HttpHeaders.ContentDisposition, "filename=\"image.jpg\"")
                    }
                )
            }
        ) {
            url("tasks/complete/review")
            timeout {
                requestTimeoutMillis = 30_000
                socketTimeoutMillis = 20_000
                connectTimeoutMillis = 10_000
            }
        }

        return response.stringOrException()
    }

    /**
     * Token in the path; GetLotteryResponse is decoded only after the status check.
     */
    suspend fun getLottery(token: String): GetLotteryResponse {
        val response = client.get("lottery/$token")

        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }

        return response.body()
    }

    /**
     * Lottery calls of the API service: activating a ticket, fetching the spin
     * state and performing a spin. Each sends a GET request and either decodes
     * the response body or raises a [KtorHttpException] with the status and body text.
     */
    /**
     * Activates the lottery ticket for the given token and returns the response body.
     */
    suspend fun activateTicket(token: String): String {
        // Token as the last path segment; a 2xx reply is returned as String.
        val response = client.get("lottery/activate/$token")
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Fetches the spin details for the given token.
     */
    suspend fun getSpin(token: String): GetSpinResponse {
        // Token in the path; GetSpinResponse is decoded only from a 2xx reply.
        val response = client.get("lottery/spin/$token")
        if (response.status.isSuccess()) {
            return response.body<GetSpinResponse>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Performs a spin for the given token and returns the number sent back by the server.
     */
    suspend fun spin(token: String): Int {
        // The path adds a do segment after lottery/spin, which separates it from getSpin's
        // request.
        val response = client.get("lottery/spin/do/$token")
        if (response.status.isSuccess()) {
            return response.body<Int>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Shares the lottery/spin prefix; the String reply is returned only on 2xx.
     */
    suspend fun activateSpin(token: String): String {
        val response = client.get("lottery/spin/activate/$token")
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * The nullable body is posted to poll/get and a Poll is decoded on 2xx.
     */
    suspend fun getPoll(body: GetPollBody?): Poll {
        val response = client.post("poll/get") {
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Posts the poll answer body and returns the String reply on 2xx.
     */
    suspend fun applyPoll(body: ApplyPollBody?): String {
        val response = client.post("poll/apply") {
            setBody(body)
        }
        if (response.status.isSuccess()) return response.body()
        throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Token in the path; a 2xx reply is decoded as String.
     */
    suspend fun getKycLink(token: String): String {
        val response: HttpResponse = client.get("kyc/get/$token")
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
    // DordaNix VPN plans (GET list)
    suspend fun getDordaNixVpnPlans(token: String): List<DordaNixVpnPlan> {
        // Token in the path; the plan list is decoded only on 2xx.
        val response: HttpResponse = client.get("withdrawal/vpn/plans/get/$token")
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }
    /**
     * Posts PayForVpnBody to withdrawal/vpn/pay and returns the String reply on 2xx.
     */
    suspend fun buyDordaNixVpn(body: PayForVpnBody): String {
        val response: HttpResponse = client.post("withdrawal/vpn/pay") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body() else {
           throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * Token in the path; the moderation list is decoded only on 2xx.
     */
    suspend fun getPostsForModeration(token: String): List<PostForModeration> {
        val response = client.get("og/postsForModeration/get/$token")
        if (response.status.isSuccess()) return response.body<List<PostForModeration>>() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * The nullable body is posted to og/post/move and the String reply is returned on 2xx.
     */
    suspend fun movePost(body: MovePostBody?): String {
        val response = client.post("og/post/move") { setBody(body) }
        if (response.status.isSuccess()) return response.body<String>() else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * Posts to og/post/get2 and decodes the OGPost list only on 2xx.
     */
    suspend fun getOGPosts(body: GetOGPostsBody?): List<OGPost> {
        val response = client.post("og/post/get2") {
            setBody(body)
        }

        if (response.status.isSuccess()) {
            return response.body<List<OGPost>>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    // Suspending calls that post request bodies to the OG endpoints and read back
    // either the decoded result or a KtorHttpException carrying the failed status
    // and its text.
    /**
     * POST /og/post/like
     * Response type: String
     */
    suspend fun likeOGPost(body: LikePostBody?): String {
        // The nullable body is posted as is; any non-2xx status throws with the code and text.
        val response = client.post("og/post/like") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * POST /og/comment/get2
     * Response type: List<Message>
     */
    suspend fun getOGComments(body: GetOGCommentsBody?): List<Message> {
        // Comments decode into the same Message type that the global chat lists use.
        val response = client.post("og/comment/get2") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body<List<Message>>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * POST /og/comment/send
     * Response type: String
     */
    suspend fun sendOGComment(body: SendOGCommentBody?): String {
        // The nullable body is posted to og/comment/send; a 2xx reply is returned as String.
        val response = client.post("og/comment/send") {
            setBody(body)
        }
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    /**
     * One instance shares the injected client. Every call posts to a relative path, so the client must
     * supply the host.
     */
    // ─── OG Community Comments ────────────────────────────────────────

    @Throws(KtorHttpException::class)
    suspend fun reportOGComment(body: ReportOGCommentBody): String {
        val response = client.post("og/comment/report") { setBody(body) }
        // Non-2xx responses are surfaced with their status code and raw body text
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        return response.body()
    }

    @Throws(KtorHttpException::class)
    suspend fun deleteOGComment(body: DeleteOGCommentBody): String {
        // Same check-then-decode flow as reportOGComment, with the delete path.
        val response = client.post("og/comment/delete") { setBody(body) }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        return response.body()
    }

    // ─── OG Community Posts ────────────────────────────────────────

    @Throws(KtorHttpException::class)
    suspend fun deleteOGPost(body: DeleteOGPostBody): String {
        // Same check-then-decode flow, posting DeleteOGPostBody to og/post/delete.
        val response = client.post("og/post/delete") { setBody(body) }
        if (!response.status.isSuccess()) {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
        return response.body()
    }

    // Posts the body to the given path and decodes a successful reply;
    // any other status throws KtorHttpException with the reply text.
    private suspend inline fun <reified Request : Any?, reified Response : Any?> post(
        path: String,
        body: Request,
    ): Response {
        // Both type parameters are reified, so setBody and body() see full generic types such as
        // List<Message>.
        val response = client.post(path) { setBody(body) }
        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw KtorHttpException(response.status.value, response.bodyAsText())
        }
    }

    // OG Post Reports
    suspend fun reportOGPost(body: ReportOGPostBody) =
        post<ReportOGPostBody, String>("og/post/report", body)

    // OG Posts
    suspend fun getOneOGPost(body: GetOneOGPostBody) =
        post<GetOneOGPostBody, OGPost>("og/post/getOne", body)

    // Global chat
    suspend fun getGlobalChatMessages(body: GetMessagesBody) =
        post<GetMessagesBody, List<Message>>("globalChat/get", body)

    /**
     * Returns the raw HttpResponse; callers check the status themselves, as sendTextInGlobalChat
     * does.
     */
    private suspend inline fun <reified T> HttpClient.postResponse(path: String, body: T) = post {
        method = HttpMethod.Post
        url(path)
        setBody(body)
    }

    /**
     * Public inline extension that only sends a GET to path and returns the raw response.
     */
    suspend inline fun <reified T> HttpClient.getErrorResponse(path: String) = get {
        url(path)
    }

    /**
     * The language code is the last path segment; a 2xx reply decodes to GetRulesResponse.
     */
    @Throws(KtorHttpException::class)
    suspend fun getGlobalChatRules(lang: String): GetRulesResponse {
        val httpResponse = client.getErrorResponse<GetRulesResponse>("globalChat/rules/$lang")
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }

    /**
     * postResponse sends the body, and this method then decodes or throws based on the status.
     */
    @Throws(KtorHttpException::class)
    suspend fun sendTextInGlobalChat(body: SendTextMessageBody): String {
        val httpResponse = client.postResponse("globalChat/message/sendText", body)
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }

    /**
     * Sticker sending reuses SendTextMessageBody and differs from sendTextInGlobalChat only in the
     * path.
     */
    @Throws(KtorHttpException::class)
    suspend fun sendStickerInGlobalChat(body: SendTextMessageBody): String {
        val httpResponse = client.postResponse("globalChat/message/sendSticker", body)
        if (httpResponse.status.isSuccess()) {
            return httpResponse.body()
        } else {
            throw KtorHttpException(
                httpResponse.status.value,
                httpResponse.bodyAsText()
            )
        }
    }

    /**
     * One shared instance, so every caller reuses the same injected HttpClient.
     */
    // Global chat moderation requests; a non-success status becomes a KtorHttpException.

    @Throws(KtorHttpException::class)
    suspend fun deleteGlobalChatMessage(body: DeleteMessageBody): String {
        // Posts DeleteMessageBody and returns the String reply, or throws with the code and text.
        val response = client.post("globalChat/message/delete") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun warnGlobalChatUser(body: WarnUserBody): String {
        // Posts WarnUserBody to the rules/warn path, with the same error handling.
        val response = client.post("globalChat/rules/warn") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    @Throws(KtorHttpException::class)
    suspend fun banGlobalChatUser(body: BanUserBody): String {
        // Posts BanUserBody to the rules/ban path, with the same error handling.
        val response = client.post("globalChat/rules/ban") {
            setBody(body)
        }
        return if (response.status.isSuccess()) response.body<String>()
        else throw KtorHttpException(response.status.value, response.bodyAsText())
    }

    /**
     * responseOrException infers T as String from this method's return type.
     */
    suspend fun reportGlobalChatMessage(
        body: ReportMessageBody
    ): String {
        val response: HttpResponse = client.post {
            url("globalChat/message/report")
            setBody(body)
        }
        return responseOrException(
            response = response
        )
    }

    suspend fun sendPicInGlobalChat(
        body: SendPicInGlobalChatBody
    ): String {
        // Builds the form before sending: the token, then replyTo only when it is non-null, then
        // the image.
        val form = formData {
            append("token", body.token)
            body.replyTo?.let {
                append("replyTo", it)
            }
            // The image bytes are read inline while the form is built; a null stream throws
            // IllegalArgumentException before any request is made.
            append(
                "image",
                context.contentResolver.openInputStream(body.pic)?.use { it.readBytes() } ?: throw IllegalArgumentException("Cannot open URI"),
                Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.Any.toString())
                    append(HttpHeaders.ContentDisposition, "filename=\"pic.jpg\"")
                }
            )
        }
        // Sends the form with the 30 s overall, 10 s connect and 20 s socket limits, then returns
        // text or throws.
        val response: HttpResponse = client.submitFormWithBinaryData(
            formData = form
        ) {
            url("globalChat/message/sendPic")
            timeout {
                requestTimeoutMillis = 30_000
                connectTimeoutMillis = 10_000
                socketTimeoutMillis = 20_000
            }
        }
        return response.stringOrException()
    }

    /**
     * Mirrors reportGlobalChatMessage with the unReport path, and T is again inferred as String.
     */
    suspend fun unReportGlobalChatMessage(
        body: UnReportMessageBody
    ): String {
        val response: HttpResponse = client.post {
            url("globalChat/message/unReport")
            setBody(body)
        }
        return responseOrException(
            response = response
        )
    }

    /**
     * Generic version of the inline status checks above; T must be reified so body<T>() can choose
     * its decoder.
     */
    private suspend inline fun <reified T> responseOrException(
        response: HttpResponse
    ): T {
        return if (response.status.isSuccess()) {
            response.body<T>()
        } else {
            throw KtorHttpException(
                code = response.status.value,
                rawBody = response.bodyAsText()
            )
        }
    }
}
