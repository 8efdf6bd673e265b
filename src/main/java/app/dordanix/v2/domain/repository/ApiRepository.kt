/*
 * Declares the app's remote API as one interface of suspend functions, so coroutine callers ask
 * for profiles, tops, clans, chats, posts, withdrawals, raffles, polls and tasks and get back
 * typed models or plain String, Boolean and Int results. Most methods take a token String as their
 * first argument. The three login calls and validateCode return an AuthorizationResponse. @Throws
 * lists KtorHttpException for many calls and adds FileNotFoundException for those taking an
 * Android Uri. Kotlin does not check exceptions, so a method without the annotation can still
 * throw. Several list calls share one cursor shape: three nullable ids and a limit.
 */
package app.dordanix.v2.domain.repository

import android.net.Uri
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.domain.model.AuthorizationResponse
import app.dordanix.v2.domain.model.AvatarFromCollection
import app.dordanix.v2.domain.model.ClanInList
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
import java.io.FileNotFoundException

interface ApiRepository {

    suspend fun getOwnProfile(token: String): GetOwnProfileResponse

    /**
     * Takes another user's profileId along with the token, whereas getOwnProfile needs the token
     * alone. The same pairing holds for getProfileStats and getOwnProfileStats.
     */
    @Throws(KtorHttpException::class)
    suspend fun getProfile(token: String, profileId: Int): GetProfileResponse

    @Throws(KtorHttpException::class)
    suspend fun getGlobalChatRules(lang: String): GetRulesResponse

    /**
     * The three tops take no token, so a caller needs no stored token to fetch them. Of the three,
     * only getGlobalRefTop varies by lang.
     */
    suspend fun getTrophyTop(): List<UserTop>

    suspend fun getDailyTop(): List<UserTop>

    suspend fun getGlobalRefTop(lang: String): List<UserTop>

    /**
     * messagingToken and simCountryIso are the only nullable arguments. They match the String?
     * that IdentifierRepository.getMessagingToken emits and that
     * TelephonyManagerRepository.getSimIso returns, so those values can be passed through without
     * inventing defaults.
     */
    @Throws(KtorHttpException::class)
    suspend fun getAllUserData(
        token: String,
        versionName: String,
        versionCode: Int,
        androidSDK: Int,
        lang: String,
        country: String,
        messagingToken: String?,
        simCountryIso: String?
    ): FullUserDataResponse

    /**
     * All three ids are nullable here, so the String? results of IdentifierRepository can be
     * forwarded as they are. The login calls are different, because they need non-null ids.
     */
    suspend fun updateData(
        token: String,
        advertisingId: String?,
        deviceId: String?,
        messagingToken: String?
    ): UpdateDataResponse

    suspend fun getNews(lang: String): List<News>

    suspend fun getOwnProfileStats(token: String): GetOwnProfileStatsResponse

    @Throws(KtorHttpException::class)
    suspend fun getProfileStats(token: String, profileId: Int): GetProfileStatsResponse

    suspend fun getRefStats(token: String): GetRefStatsResponse

    suspend fun getWithdrawalMethods(token: String): GetWithdrawalMethodsResponse

    /**
     * Like getAlertHistory and getClanList, this takes an Int index and returns a List. The index
     * is passed through as given.
     */
    suspend fun getOwnOrders(token: String, index: Int): List<WithdrawalOrder>

    @Throws(KtorHttpException::class)
    suspend fun getKycLink(token: String): String

    /**
     * Returns a bare Int rather than a response model, unlike getSpin, which returns
     * GetSpinResponse.
     */
    @Throws(KtorHttpException::class)
    suspend fun spin(token: String): Int

    @Throws(KtorHttpException::class)
    suspend fun buyPremiumPass(token: String, days: Int): String

    @Throws(KtorHttpException::class)
    suspend fun applyPromoCode(token: String, promoCode: String): String

    @Throws(KtorHttpException::class)
    suspend fun applyName(token: String, newName: String): String

    @Throws(KtorHttpException::class)
    suspend fun applyTag(token: String, newTag: String): String

    @Throws(KtorHttpException::class)
    suspend fun changeDailyTarget(token: String): String

    @Throws(KtorHttpException::class)
    suspend fun getLottery(token: String): GetLotteryResponse

    @Throws(KtorHttpException::class)
    suspend fun getGifts(token: String): List<ProfileGift>

    @Throws(KtorHttpException::class)
    suspend fun getAlertHistory(token: String, index: Int): List<Notification>

    @Throws(KtorHttpException::class)
    suspend fun getClanInDraft(token: String): Boolean

    @Throws(KtorHttpException::class)
    suspend fun buyClanPremium(token: String, days: Int): String

    @Throws(KtorHttpException::class)
    suspend fun getClanPremiumDays(token: String): Int

    /**
     * Needs both a planId and a vpnUserId. getDordaNixVpnPlans is the call here that returns
     * DordaNixVpnPlan values.
     */
    @Throws(KtorHttpException::class)
    suspend fun buyDordaNixVpn(token: String, planId: Int, vpnUserId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun getDordaNixVpnPlans(token: String): List<DordaNixVpnPlan>

    /**
     * getChamp and getRefBattle share GetContestResponse as their return type, so one piece of
     * calling code can handle either result.
     */
    suspend fun getChamp(token: String): GetContestResponse

    suspend fun getRefBattle(token: String): GetContestResponse

    @Throws(KtorHttpException::class)
    suspend fun sendReport(token: String, text: String, profileId: Int): String

    suspend fun getRefFullStats(token: String): GetRefFullStatsResponse

    @Throws(KtorHttpException::class)
    suspend fun getPremiumPassDays(token: String): Int

    @Throws(KtorHttpException::class)
    suspend fun subscribeToProfile(token: String, profileId: Int): Boolean

    suspend fun getUpdate(token: String): GetUpdateResponse

    @Throws(KtorHttpException::class)
    suspend fun getSpin(token: String): GetSpinResponse

    @Throws(KtorHttpException::class)
    suspend fun activateSpin(token: String): String

    @Throws(KtorHttpException::class)
    suspend fun setFriend(token: String, code: String): String

    suspend fun getTrophyLine(token: String): GetTrophyLineResponse

    suspend fun getSeason(token: String): GetSeasonResponse

    suspend fun getQuests(token: String): List<SeasonQuest>

    @Throws(KtorHttpException::class)
    suspend fun getClanList(token: String, index: Int): List<ClanInList>

    @Throws(KtorHttpException::class)
    suspend fun getClan(token: String, clanId: Int): GetClanByIdResponse

    @Throws(KtorHttpException::class)
    suspend fun getClanEvent(token: String): GetClanEventResponse

    @Throws(KtorHttpException::class)
    suspend fun makeClanMessage(token: String, message: String): String

    @Throws(KtorHttpException::class)
    suspend fun joinClan(token: String, clanId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun leaveClan(token: String): String

    @Throws(KtorHttpException::class)
    suspend fun buyClanPromotion(token: String): String

    /**
     * One method serves both isPreview values and returns a List<UserTop> either way. filterIndex
     * and number are forwarded unchanged.
     */
    @Throws(KtorHttpException::class)
    suspend fun clanAutoClear(token: String, isPreview: Boolean, filterIndex: Int, number: Int): List<UserTop>

    @Throws(KtorHttpException::class)
    suspend fun banMember(token: String, memberId: Int): String

    /**
     * FileNotFoundException is declared for the case where the given Uri cannot be opened.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun createClan(token: String, name: String, description: String, pic: Uri): String

    @Throws(KtorHttpException::class)
    suspend fun promoteMember(token: String, memberId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun demoteMember(token: String, memberId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun pushMember(token: String, memberId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun sendClanInvite(token: String, profileId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun applyClanName(token: String, name: String): String

    /**
     * As with createClan, a picture is always required.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyClanAvatar(token: String, avatarUri: Uri): String

    @Throws(KtorHttpException::class)
    suspend fun applyClanDescription(token: String, description: String): String

    /**
     * getPoll and applyPoll take pollId before token, the reverse of most methods here. Positional
     * calls must keep this order.
     */
    @Throws(KtorHttpException::class)
    suspend fun getPoll(pollId: Int, token: String): Poll

    /**
     * answers is a Map<Int, Int>, so each key appears once. A second value put for the same key
     * replaces the first before the call is made.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyPoll(pollId: Int, token: String, answers: Map<Int, Int>): String

    suspend fun getRaffles(token: String): GetRafflesResponse

    /**
     * Needs only the RaffleType and no token. joinInRaffle returns the same GetRafflesResponse
     * type as getRaffles, so its result can replace the raffle state a caller already holds.
     */
    suspend fun getRaffleMembers(type: RaffleType): List<UserTop>

    suspend fun joinInRaffle(token: String, type: RaffleType): GetRafflesResponse

    /**
     * deviceId and advertisingId are non-null in all three login calls, while IdentifierRepository
     * returns String? for both. A caller must therefore resolve null before calling. Only referrer
     * may be null.
     */
    @Throws(KtorHttpException::class)
    suspend fun loginByGoogle(
        token: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String,
    ): AuthorizationResponse

    @Throws(KtorHttpException::class)
    suspend fun loginByYandex(
        token: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String,
    ): AuthorizationResponse

    /**
     * Takes an email in place of a token, as sendCode does, so neither needs a stored token.
     */
    @Throws(KtorHttpException::class)
    suspend fun validateCode(
        email: String,
        code: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String,
    ): AuthorizationResponse

    /**
     * applyAvatar chooses by avatarId, and getAvatarCollection lists AvatarFromCollection items.
     * applyOwnAvatar instead uploads from a Uri, which is why it also declares
     * FileNotFoundException.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyAvatar(token: String, avatarId: Int): String

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun applyOwnAvatar(token: String, avatarUri: Uri): String

    suspend fun getAvatarCollection(token: String): List<AvatarFromCollection>

    @Throws(KtorHttpException::class)
    suspend fun sendGift(token: String, profileId: Int, index: Int): String

    @Throws(KtorHttpException::class)
    suspend fun sendPremiumPass(token: String, profileId: Int, days: Int): String

    /**
     * dateOfBirthInMillis is a Long because spans in milliseconds overflow Int. For example, 30 ×
     * 365.25 × 86,400,000 gives 946,728,000,000 ms, far above Int's maximum of 2,147,483,647.
     */
    @Throws(KtorHttpException::class)
    suspend fun applyGenderAndAge(token: String, genderIndex: Int, dateOfBirthInMillis: Long): String

    @Throws(KtorHttpException::class)
    suspend fun sendLike(token: String, profileId: Int): String

    /**
     * replyTo is nullable, so a comment that replies to nothing passes null. The global chat send
     * methods treat replyTo the same way.
     */
    @Throws(KtorHttpException::class)
    suspend fun sendOGComment(token: String, postId: Int, comment: String, replyTo: Int?): String

    /**
     * beforeId, afterId and aroundId are all nullable, and limit is required. getOGComments and
     * getGlobalChatMessages take the same four parameters, so calling code can handle all three
     * lists the same way.
     */
    @Throws(KtorHttpException::class)
    suspend fun getOGPosts(
        token: String,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int
    ): List<OGPost>

    /**
     * Both text and pic are nullable here, unlike createClan and applyClanAvatar, where the Uri is
     * required.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun createPost(token: String, text: String?, pic: Uri?): String

    @Throws(KtorHttpException::class)
    suspend fun deleteOGPost(token: String, postId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun likeOGPost(token: String, postId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun getOneOGPost(token: String, postId: Int): OGPost

    @Throws(KtorHttpException::class)
    suspend fun getOGComments(
        token: String,
        postId: Int,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int
    ): List<Message>

    @Throws(KtorHttpException::class)
    suspend fun deleteOGComment(token: String, commentId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun movePost(token: String, postId: Int, status: Boolean): String

    @Throws(KtorHttpException::class)
    suspend fun reportOGComment(token: String, commentId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun reportOGPost(token: String, postId: Int, reason: String): String

    suspend fun getPartners(token: String): List<PartnerResponse>

    @Throws(KtorHttpException::class)
    suspend fun warnGlobalChatUser(token: String, userId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun unReportGlobalChatMessage(token: String, messageId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun reportGlobalChatMessage(token: String, messageId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun deleteGlobalChatMessage(token: String, messageId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun banGlobalChatUser(token: String, userId: Int): String

    @Throws(KtorHttpException::class)
    suspend fun sendTextInGlobalChat(token: String, message: String, replyTo: Int?): String

    /**
     * Parameters run token, replyTo, pic, whereas the text and sticker sends put the message
     * before replyTo. Named arguments keep the two orders from being mixed up.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun sendPicInGlobalChat(token: String, replyTo: Int?, pic: Uri): String

    /**
     * Sends the sticker as a message String, the same type the text send uses.
     */
    @Throws(KtorHttpException::class)
    suspend fun sendStickerInGlobalChat(token: String, message: String, replyTo: Int?): String

    @Throws(KtorHttpException::class)
    suspend fun getGlobalChatMessages(
        token: String,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int
    ): List<Message>

    /**
     * methodId is a String, not an Int, matching the methodId that
     * DataStoreRepository.saveWithdrawalData stores. additionalInfo is the only optional argument,
     * and the result is a Boolean.
     */
    @Throws(KtorHttpException::class)
    suspend fun makeWithdrawal(
        token: String, methodId: String,
        sum: Int,
        account: String,
        additionalInfo: Int?
    ): Boolean

    /**
     * sum is an Int here, as in makeWithdrawal. The result is a Boolean rather than a message
     * String.
     */
    @Throws(KtorHttpException::class)
    suspend fun transfer(token: String, profileId: Int, sum: Int): Boolean

    @Throws(KtorHttpException::class)
    suspend fun activateTicket(token: String): String

    @Throws(KtorHttpException::class)
    suspend fun sendCode(email: String): String

    @Throws(KtorHttpException::class)
    suspend fun repeatWithdrawalOrder(token: String, orderId: Int): Boolean

    @Throws(KtorHttpException::class)
    suspend fun applyAppSettings(token: String, type: String): String

    @Throws(KtorHttpException::class)
    suspend fun applyPushSettings(token: String, type: String): String

    @Throws(KtorHttpException::class)
    suspend fun cancelAccountDeleting(token: String): String

    @Throws(KtorHttpException::class)
    suspend fun getMegaSeoTask(token: String, taskId: Int): GetMegaSeoTaskResponse

    /**
     * FileNotFoundException is declared for a Uri that cannot be opened.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend fun completeReviewMegaSeoTask(token: String, taskId: Int, image: Uri): String

    /**
     * st is a String. PackageRepository.getST takes the same Int taskId and returns a String.
     */
    @Throws(KtorHttpException::class)
    suspend fun completeInstallMegaSeoTask(token: String, taskId: Int, st: String): String

    @Throws(KtorHttpException::class)
    suspend fun getMegaSeoTasks(token: String): GetMegaSeoTasksResponse

    @Throws(KtorHttpException::class)
    suspend fun reserveMegaSeoTask(token: String, taskId: Int): String

    /**
     * Takes an email and an api String instead of a token, and returns GetMegaSeoTokenResponse.
     */
    @Throws(KtorHttpException::class)
    suspend fun getMegaSeoToken(email: String, api: String): GetMegaSeoTokenResponse

    @Throws(KtorHttpException::class)
    suspend fun getPostsForModeration(token: String): List<PostForModeration>

}
