/*
 * Implements the domain ApiRepository by forwarding each call to the injected ApiService, so
 * callers depend on the repository interface rather than on the HTTP layer. Most methods pack
 * their arguments into a request-body object from the service package and hand it over; the rest
 * pass the token and ids straight to the service. Data moves one way: caller arguments go in, and
 * the service's decoded result or thrown exception comes out, with no mapping, caching, retry or
 * catching in between. The class keeps no state beyond the service reference, so it imposes no
 * call order of its own; any sequencing between requests is left to callers and the server.
 */
package app.dordanix.v2.data.repository

import android.net.Uri

import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.ApplyAvatarBody
import app.dordanix.v2.data.service.ApplyGenderAndAgeBody
import app.dordanix.v2.data.service.ApplyNewDescriptionBody
import app.dordanix.v2.data.service.ApplyNewNameBody
import app.dordanix.v2.data.service.ApplyNewTagBody
import app.dordanix.v2.data.service.ApplyOwnAvatarBody
import app.dordanix.v2.data.service.ApplyPollBody
import app.dordanix.v2.data.service.ApplyPromoCodeBody
import app.dordanix.v2.data.service.ApplySettingsBody
import app.dordanix.v2.data.service.BanUserBody
import app.dordanix.v2.data.service.BuySubscriptionBody
import app.dordanix.v2.data.service.ClanAutoClearBody
import app.dordanix.v2.data.service.CompleteInstallMegaSeoTaskBody
import app.dordanix.v2.data.service.CompleteReviewMegaSeoTaskBody
import app.dordanix.v2.data.service.CreateClanBody
import app.dordanix.v2.data.service.CreatePostBody
import app.dordanix.v2.data.service.DeleteMessageBody
import app.dordanix.v2.data.service.DeleteOGCommentBody
import app.dordanix.v2.data.service.DeleteOGPostBody
import app.dordanix.v2.data.service.GetAlertHistoryBody
import app.dordanix.v2.data.service.GetAllUserDataBody
import app.dordanix.v2.data.service.GetClanListBody
import app.dordanix.v2.data.service.GetMegaSeoTaskBody
import app.dordanix.v2.data.service.GetMegaSeoTokenBody
import app.dordanix.v2.data.service.GetMegaSeoWithTokenBody
import app.dordanix.v2.data.service.GetMessagesBody
import app.dordanix.v2.data.service.GetOGCommentsBody
import app.dordanix.v2.data.service.GetOGPostsBody
import app.dordanix.v2.data.service.GetOneOGPostBody
import app.dordanix.v2.data.service.GetOwnOrdersBody
import app.dordanix.v2.data.service.GetPollBody
import app.dordanix.v2.data.service.JoinInRaffleBody
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.data.service.LikePostBody
import app.dordanix.v2.data.service.LoginByOtherPlatformBody
import app.dordanix.v2.data.service.MakeClanMessageBody
import app.dordanix.v2.data.service.MakeWithdrawalBody
import app.dordanix.v2.data.service.ManageClanMemberBody
import app.dordanix.v2.data.service.MovePostBody
import app.dordanix.v2.data.service.PayForVpnBody
import app.dordanix.v2.data.service.RepeatWithdrawalBody
import app.dordanix.v2.data.service.ReportMessageBody
import app.dordanix.v2.data.service.ReportOGCommentBody
import app.dordanix.v2.data.service.ReportOGPostBody
import app.dordanix.v2.data.service.RequestWithUserTokenOnlyBody
import app.dordanix.v2.data.service.ReserveMegaSeoTaskBody
import app.dordanix.v2.data.service.SendCodeBody
import app.dordanix.v2.data.service.SendGiftBody
import app.dordanix.v2.data.service.SendLikeBody
import app.dordanix.v2.data.service.SendOGCommentBody
import app.dordanix.v2.data.service.SendPicInGlobalChatBody
import app.dordanix.v2.data.service.SendPremiumPassBody
import app.dordanix.v2.data.service.SendReportBody
import app.dordanix.v2.data.service.SendTextMessageBody
import app.dordanix.v2.data.service.SetFriendBody
import app.dordanix.v2.data.service.TransferBody
import app.dordanix.v2.data.service.UnReportMessageBody
import app.dordanix.v2.data.service.UpdateDataBody
import app.dordanix.v2.data.service.ValidateCodeBody
import app.dordanix.v2.data.service.WarnUserBody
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
import app.dordanix.v2.domain.repository.ApiRepository
import app.dordanix.v2.domain.use_case.RaffleType

import java.io.FileNotFoundException

import javax.inject.Inject

/**
 * The only field is apiService, provided by the injection framework through the annotated
 * constructor. There is no mutable state, so each method's result depends only on its arguments
 * and on what the service returns.
 */
class ApiRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : ApiRepository {

    @Throws(KtorHttpException::class)
    override suspend fun getAllUserData(
        token: String,
        versionName: String,
        versionCode: Int,
        androidSDK: Int,
        lang: String,
        country: String,
        messagingToken: String?,
        simCountryIso: String?
    ): FullUserDataResponse {
        // Named arguments keep the two nullable strings, messagingToken and simCountryIso, from
        // being swapped. Note that the caller's token lands in the field named accessToken. Null
        // values are passed through unchanged.
        val body =
            GetAllUserDataBody(
                accessToken = token,
                versionName = versionName,
                versionCode = versionCode,
                androidSDK = androidSDK,
                lang = lang,
                country = country,
                messagingToken = messagingToken,
                simCountryIso = simCountryIso
            )
        // The decoded response is returned as is. A failed request surfaces as an exception from
        // the service rather than as a default value.
        return apiService.getAllUserData(body)
    }

    /**
     * The token goes to the service as a plain argument with no body wrapper; how it is put on the
     * wire is decided in ApiService.
     */
    override suspend fun getPartners(token: String): List<PartnerResponse> {
        return apiService.getPartners(token)
    }

    /**
     * This call sends only the language code and no user token.
     */
    override suspend fun getNews(lang: String): List<News> {
        return apiService.getNews(lang)
    }

    @Throws(KtorHttpException::class)
    override suspend fun cancelAccountDeleting(token: String): String {
        // Even an endpoint that needs nothing but the token gets a body object,
        // RequestWithUserTokenOnlyBody, rather than a bare string.
        val body = RequestWithUserTokenOnlyBody(token)
        return apiService.cancelAccountDeleting(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendCode(email: String): String {
        // The email is not checked here, so empty or malformed input reaches the service
        // unchanged.
        val body = SendCodeBody(email)
        return apiService.sendCode(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun validateCode(
        email: String,
        code: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String,
    ): AuthorizationResponse {
        // Arguments are positional and follow the signature order. referrer may be null, while
        // deviceId and advertisingId are non-null here, unlike in updateData.
        val body = ValidateCodeBody(email, code, referrer, deviceId, advertisingId)
        return apiService.validateCode(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun setFriend(token: String, code: String): String {
        val body = SetFriendBody(token, code)
        return apiService.setFriend(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun loginByGoogle(
        token: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String
    ): AuthorizationResponse {
        // Google and Yandex login build the same LoginByOtherPlatformBody and differ only in the
        // service method they call, so changing that body's shape affects both flows.
        val body = LoginByOtherPlatformBody(token, referrer, deviceId, advertisingId)
        return apiService.loginByGoogle(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun loginByYandex(
        token: String,
        referrer: String?,
        deviceId: String,
        advertisingId: String
    ): AuthorizationResponse {
        val body = LoginByOtherPlatformBody(token, referrer, deviceId, advertisingId)
        return apiService.loginByYandex(body)
    }

    /**
     * updateData accepts a null advertisingId, deviceId or messagingToken, and each is forwarded
     * without a fallback.
     */
    override suspend fun updateData(
        token: String,
        advertisingId: String?,
        deviceId: String?,
        messagingToken: String?,
    ): UpdateDataResponse {
        // deviceId comes before advertisingId here, the reverse of the parameter list. Both are
        // String?, so a swap would compile silently. For example, updateData(t, "ad", "dev", null)
        // builds UpdateDataBody(t, "dev", "ad", null). Keep this order tied to UpdateDataBody's
        // constructor.
        val body = UpdateDataBody(token, deviceId, advertisingId, messagingToken)
        return apiService.updateData(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun changeDailyTarget(token: String): String {
        // The token is the only input. Any change this causes happens on the server, and the
        // returned String is handed back unread.
        return apiService.changeDailyTarget(token)
    }

    override suspend fun getRefStats(token: String): GetRefStatsResponse {
        return apiService.getRefStats(token)
    }

    override suspend fun getGlobalRefTop(lang: String): List<UserTop> {
        return apiService.getGlobalRefTop(lang)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyPromoCode(token: String, promoCode: String): String {
        // The promo code is forwarded verbatim, with no trimming or case change applied in this
        // class.
        val body = ApplyPromoCodeBody(token, promoCode)
        return apiService.applyPromoCode(body)
    }

    override suspend fun getOwnProfile(token: String): GetOwnProfileResponse {
        return apiService.getOwnProfile(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyPushSettings(token: String, type: String): String {
        // Push and app settings share ApplySettingsBody with the same free-form type string. The
        // only thing that picks the endpoint is which service method is called here versus in
        // applyAppSettings.
        val body = ApplySettingsBody(token, type)
        return apiService.applyPushSettings(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyAppSettings(token: String, type: String): String {
        val body = ApplySettingsBody(token, type)
        return apiService.applyAppSettings(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyGenderAndAge(
        token: String,
        genderIndex: Int,
        dateOfBirthInMillis: Long,
    ): String {
        // genderIndex and the birth date in epoch milliseconds are not range-checked here, so
        // zero, negative or future values are sent as given.
        val body = ApplyGenderAndAgeBody(token, genderIndex, dateOfBirthInMillis)
        return apiService.applyGenderAndAge(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyName(token: String, newName: String): String {
        // The user name is wrapped in ApplyNewNameBody, which applyClanName reuses for clan names.
        val body = ApplyNewNameBody(token, newName)
        return apiService.applyNewName(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyTag(token: String, newTag: String): String {
        // The new tag string is forwarded without validation.
        val body = ApplyNewTagBody(token, newTag)
        return apiService.applyNewTag(body)
    }

    override suspend fun getAvatarCollection(token: String): List<AvatarFromCollection> {
        return apiService.getAvatarCollection(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyAvatar(token: String, avatarId: Int): String {
        // The avatarId comes from the caller, presumably chosen from getAvatarCollection. This
        // method does not check that the id belongs to that list.
        val body = ApplyAvatarBody(token, avatarId)
        return apiService.applyAvatar(body)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun applyOwnAvatar(token: String, avatarUri: Uri): String {
        // The Uri is stored in the body without being opened here. Any FileNotFoundException named
        // in the annotation therefore comes from the calls this method makes, not from code in
        // this method.
        val body = ApplyOwnAvatarBody(token, avatarUri)
        return apiService.applyOwnAvatar(body)
    }

    override suspend fun getSeason(token: String): GetSeasonResponse {
        return apiService.getSeason(token)
    }

    override suspend fun getQuests(token: String): List<SeasonQuest> {
        return apiService.getQuests(token)
    }

    override suspend fun getTrophyLine(token: String): GetTrophyLineResponse {
        return apiService.getTrophyLine(token)
    }

    override suspend fun getTrophyTop(): List<UserTop> {
        return apiService.getTrophyTop()
    }

    override suspend fun getRefFullStats(token: String): GetRefFullStatsResponse {
        return apiService.getRefFullStats(token)
    }

    override suspend fun getOwnProfileStats(token: String): GetOwnProfileStatsResponse {
        return apiService.getOwnProfileStats(token)
    }

    override suspend fun getRefBattle(token: String): GetContestResponse {
        return apiService.getRefBattle(token)
    }

    override suspend fun getChamp(token: String): GetContestResponse {
        return apiService.getChamp(token)
    }

    override suspend fun getRaffles(token: String): GetRafflesResponse {
        return apiService.getRaffles(token)
    }

    override suspend fun joinInRaffle(token: String, type: RaffleType): GetRafflesResponse {
        // The RaffleType value is sent inside the body. The response has the same type as
        // getRaffles, so the caller receives refreshed raffle data from the join call itself.
        val body = JoinInRaffleBody(token, type)
        return apiService.joinInRaffle(body)
    }

    override suspend fun getRaffleMembers(type: RaffleType): List<UserTop> {
        // Raffle members are requested by RaffleType alone, with no user token.
        return apiService.getRaffleMembers(type)
    }

    override suspend fun getDailyTop(): List<UserTop> {
        return apiService.getDailyTop()
    }

    override suspend fun getUpdate(token: String): GetUpdateResponse {
        return apiService.getUpdate(token)
    }

    override suspend fun getWithdrawalMethods(token: String): GetWithdrawalMethodsResponse {
        return apiService.getWithdrawalMethods(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun makeWithdrawal(
        token: String,
        methodId: String,
        sum: Int,
        account: String,
        additionalInfo: Int?,
    ): Boolean {
        // sum is an Int and additionalInfo may be null. No sign or bounds check happens here, so
        // zero or negative sums reach the service. The Boolean result is passed back unchanged.
        val body = MakeWithdrawalBody(token, methodId, sum, account, additionalInfo)
        return apiService.makeWithdrawal(body)
    }

    override suspend fun getOwnOrders(token: String, index: Int): List<WithdrawalOrder> {
        // index is forwarded as the paging position. Its starting value and step are set by the
        // caller and the server, not here.
        val body = GetOwnOrdersBody(token, index)
        return apiService.getOwnOrders(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun repeatWithdrawalOrder(token: String, orderId: Int): Boolean {
        val body = RepeatWithdrawalBody(token, orderId)
        // The order id is forwarded, and the service's Boolean is returned without interpretation.
        return apiService.repeatWithdrawalOrder(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getProfile(token: String, profileId: Int): GetProfileResponse {
        // The token and the target profileId travel as separate arguments rather than in a body.
        return apiService.getProfile(token, profileId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun subscribeToProfile(token: String, profileId: Int): Boolean {
        // Subscribing returns the service's Boolean directly. A repeated call for the same profile
        // is sent again, with no check here.
        return apiService.subscribeToProfile(token, profileId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getGifts(token: String): List<ProfileGift> {
        return apiService.getGifts(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendGift(token: String, profileId: Int, index: Int): String {
        // SendGiftBody takes index first, then token and profileId, which differs from this
        // signature. index and profileId are both Int, so a swap compiles silently. For example,
        // sendGift(t, 42, 3) builds SendGiftBody(3, t, 42).
        val body = SendGiftBody(index, token, profileId)
        return apiService.sendGift(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendPremiumPass(token: String, profileId: Int, days: Int): String {
        // The same reordering applies: days comes first. For example, sendPremiumPass(t, 42, 30)
        // builds SendPremiumPassBody(30, t, 42). days and profileId are both Int, so the compiler
        // would not catch a swap.
        val body = SendPremiumPassBody(days, token, profileId)
        return apiService.sendPremiumPass(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendLike(token: String, profileId: Int): String {
        val body = SendLikeBody(token, profileId)
        return apiService.sendLike(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendReport(token: String, text: String, profileId: Int): String {
        // profileId is placed before text, unlike in the signature. The two have different types,
        // so a swap here would not compile.
        val body = SendReportBody(token, profileId, text)
        return apiService.sendReport(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getProfileStats(token: String, profileId: Int): GetProfileStatsResponse {
        return apiService.getProfileStats(token, profileId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun transfer(token: String, profileId: Int, sum: Int): Boolean {
        val body = TransferBody(token, profileId, sum)
        // sum is forwarded without a positivity or balance check. Success is reported only through
        // the service's Boolean or an exception.
        return apiService.transfer(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendClanInvite(token: String, profileId: Int): String {
        // A clan invite is sent with just the token and profileId, with no body object.
        return apiService.sendClanInvite(token, profileId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun buyPremiumPass(token: String, days: Int): String {
        val body = BuySubscriptionBody(token, days)
        // BuySubscriptionBody is shared with buyClanPremium. days is not bounded here, so zero or
        // negative counts pass through.
        return apiService.buyPremiumPass(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getPremiumPassDays(token: String): Int {
        return apiService.getPremiumPassDays(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getAlertHistory(token: String, index: Int): List<Notification> {
        val body = GetAlertHistoryBody(token, index)
        // The alert history is paged by index in the same way as getOwnOrders and getClanList.
        return apiService.getAlertHistory(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getClan(token: String, clanId: Int): GetClanByIdResponse {
        // clanId is passed straight through. A lookup for a missing clan fails inside the service
        // rather than here.
        return apiService.getClan(token, clanId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun promoteMember(token: String, memberId: Int): String {
        val body = ManageClanMemberBody(token, memberId)
        // Promote, demote, ban and push all build the same ManageClanMemberBody. Only the service
        // method differs, so the same memberId can reach four different actions depending on which
        // of these is called.
        return apiService.promoteMember(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun demoteMember(token: String, memberId: Int): String {
        val body = ManageClanMemberBody(token, memberId)
        // Uses the same body shape as promoteMember. The action is chosen only by calling
        // demoteMember on the service.
        return apiService.demoteMember(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun banMember(token: String, memberId: Int): String {
        val body = ManageClanMemberBody(token, memberId)
        // The ban uses the same member body. The endpoint alone separates it from the other three
        // member actions.
        return apiService.banMember(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun pushMember(token: String, memberId: Int): String {
        val body = ManageClanMemberBody(token, memberId)
        // The push action is the fourth user of ManageClanMemberBody, again told apart only by the
        // service call.
        return apiService.pushMember(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun joinClan(token: String, clanId: Int): String {
        // Joining sends the token and clanId directly. Membership rules, such as already being in
        // a clan, are not checked in this class.
        return apiService.joinClan(token, clanId)
    }

    @Throws(KtorHttpException::class)
    override suspend fun leaveClan(token: String): String {
        // Leaving takes no clan id; only the token is sent.
        return apiService.leaveClan(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun makeClanMessage(token: String, message: String): String {
        val body = MakeClanMessageBody(token, message)
        // The message text is forwarded without length or emptiness checks.
        return apiService.makeClanMessage(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun buyClanPromotion(token: String): String {
        // The promotion purchase sends only the token. Its price and effect are not visible in
        // this class.
        return apiService.buyClanPromotion(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun clanAutoClear(
        token: String,
        isPreview: Boolean,
        filterIndex: Int,
        number: Int,
    ): List<UserTop> {
        // The same body and service call serve both isPreview values. This method returns whatever
        // List<UserTop> the service decodes and does not branch on the flag. filterIndex and
        // number are not range-checked.
        val body = ClanAutoClearBody(token, isPreview, filterIndex, number)
        return apiService.clanAutoClear(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyClanName(token: String, name: String): String {
        val body = ApplyNewNameBody(token, name)
        // Clan renaming reuses ApplyNewNameBody from applyName, sending the name to applyClanName
        // instead.
        return apiService.applyClanName(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyClanDescription(token: String, description: String): String {
        val body = ApplyNewDescriptionBody(token, description)
        // The description is forwarded unchanged. An empty string is sent as is.
        return apiService.applyClanDescription(body)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun applyClanAvatar(token: String, avatarUri: Uri): String {
        val body = ApplyOwnAvatarBody(token, avatarUri)
        // The clan avatar reuses ApplyOwnAvatarBody from applyOwnAvatar. As there, the Uri is not
        // opened in this method.
        return apiService.applyClanAvatar(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getClanList(token: String, index: Int): List<ClanInList> {
        val body = GetClanListBody(token, index)
        // The clan list is paged by index, like the other list requests that take one.
        return apiService.getClanList(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getClanInDraft(token: String): Boolean {
        // Returns the service's Boolean for the draft state unchanged.
        return apiService.getClanInDraft(token)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun createClan(
        token: String,
        name: String,
        description: String,
        pic: Uri,
    ): String {
        val body = CreateClanBody(token, name, description, pic)
        // The name, description and picture Uri all go into one CreateClanBody. The picture is not
        // read here, and neither text is validated.
        return apiService.createClan(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getClanEvent(token: String): GetClanEventResponse {
        // Fetches the clan event with only the token.
        return apiService.getClanEvent(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun buyClanPremium(token: String, days: Int): String {
        val body = BuySubscriptionBody(token, days)
        // Shares BuySubscriptionBody with buyPremiumPass. The service method alone decides whether
        // the days go to the user or to the clan.
        return apiService.buyClanPremium(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getClanPremiumDays(token: String): Int {
        // Returns the service's Int day count without adjustment.
        return apiService.getClanPremiumDays(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getMegaSeoToken(
        email: String,
        api: String,
    ): GetMegaSeoTokenResponse {
        // This request sends an email and an api string but no app token. The returned response
        // object is handed back whole.
        val body = GetMegaSeoTokenBody(email, api)
        return apiService.getMegaSeoToken(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getMegaSeoTasks(token: String): GetMegaSeoTasksResponse {
        val body = GetMegaSeoWithTokenBody(token)
        // The token is wrapped alone in GetMegaSeoWithTokenBody. Whatever token the caller
        // supplies is used as is.
        return apiService.getMegaSeoTasks(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun reserveMegaSeoTask(token: String, taskId: Int): String {
        val body = ReserveMegaSeoTaskBody(token, taskId)
        // taskId is forwarded so the task can be reserved. This class does not track which tasks
        // are reserved.
        return apiService.reserveMegaSeoTask(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getMegaSeoTask(token: String, taskId: Int): GetMegaSeoTaskResponse {
        val body = GetMegaSeoTaskBody(token, taskId)
        // Fetches a single task by id, using a body rather than path arguments.
        return apiService.getMegaSeoTask(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun completeInstallMegaSeoTask(
        token: String,
        taskId: Int,
        st: String,
    ): String {
        // The body takes st before taskId, unlike this signature. The types differ (String versus
        // Int), so a swap would not compile.
        val body = CompleteInstallMegaSeoTaskBody(token, st, taskId)
        return apiService.completeInstallMegaSeoTask(body)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun completeReviewMegaSeoTask(
        token: String,
        taskId: Int,
        image: Uri
    ): String {
        val body = CompleteReviewMegaSeoTaskBody(token, taskId, image)
        // The review screenshot is passed as a Uri in the body. Opening it, and any
        // FileNotFoundException that results, happens beyond this method.
        return apiService.completeReviewMegaSeoTask(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getLottery(token: String): GetLotteryResponse {
        // Lottery data is fetched with just the token.
        return apiService.getLottery(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun activateTicket(token: String): String {
        // Ticket activation sends only the token and returns the service's String.
        return apiService.activateTicket(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getSpin(token: String): GetSpinResponse {
        // Spin state is fetched with just the token.
        return apiService.getSpin(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun spin(token: String): Int {
        // The Int outcome of the spin comes straight from the service with no mapping.
        return apiService.spin(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun activateSpin(token: String): String {
        // Spin activation mirrors activateTicket: token in, String out.
        return apiService.activateSpin(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getPoll(pollId: Int, token: String): Poll {
        val body = GetPollBody(pollId, token)
        // Unlike most bodies here, GetPollBody takes pollId before token, which matches this
        // method's parameter order.
        return apiService.getPoll(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun applyPoll(
        pollId: Int,
        token: String,
        answers: Map<Int, Int>
    ): String {
        val body = ApplyPollBody(pollId, token, answers)
        // The answers map goes into the body as given. An empty map is sent unchanged, with no
        // check that every question is answered.
        return apiService.applyPoll(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getKycLink(token: String): String {
        // Returns the link string exactly as the service provides it.
        return apiService.getKycLink(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getDordaNixVpnPlans(token: String): List<DordaNixVpnPlan> {
        // The plan list is returned as decoded, so an empty list reaches the caller as empty.
        return apiService.getDordaNixVpnPlans(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun buyDordaNixVpn(token: String, planId: Int, vpnUserId: Int): String {
        val body = PayForVpnBody(token, planId, vpnUserId)
        // planId and vpnUserId are both Int, and their positions match the signature. Keep them
        // aligned with PayForVpnBody if either order changes.
        return apiService.buyDordaNixVpn(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getPostsForModeration(token: String): List<PostForModeration> {
        // Returns the moderation queue as decoded by the service.
        return apiService.getPostsForModeration(token)
    }

    @Throws(KtorHttpException::class)
    override suspend fun movePost(token: String, postId: Int, status: Boolean): String {
        val body = MovePostBody(token, postId, status)
        // The Boolean status is the only thing that separates the two moderation outcomes sent to
        // movePost.
        return apiService.movePost(body)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun createPost(token: String, text: String?, pic: Uri?): String {
        // CreatePostBody takes pic before text. Both may be null, and nothing here requires at
        // least one of them.
        val body = CreatePostBody(token, pic, text)
        return apiService.createPost(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getOGPosts(
        token: String,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int,
    ): List<OGPost> {
        // The beforeId, afterId and aroundId cursors are forwarded exactly as given. Several may
        // be set, or none, and choosing among them is left to the server. limit is not clamped.
        val body = GetOGPostsBody(token, beforeId, afterId, aroundId, limit)
        return apiService.getOGPosts(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun likeOGPost(token: String, postId: Int): String {
        val body = LikePostBody(token, postId)
        // The like is sent with only the token and postId. A repeated call sends the request
        // again.
        return apiService.likeOGPost(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getOGComments(
        token: String,
        postId: Int,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int,
    ): List<Message> {
        // Comments use the same three-cursor paging as posts, scoped by postId.
        val body = GetOGCommentsBody(token, postId, beforeId, afterId, aroundId, limit)
        return apiService.getOGComments(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendOGComment(
        token: String,
        postId: Int,
        comment: String,
        replyTo: Int?,
    ): String {
        // replyTo is null for a top-level comment. The comment text is not validated.
        val body = SendOGCommentBody(token, postId, comment, replyTo)
        return apiService.sendOGComment(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun reportOGComment(token: String, commentId: Int): String {
        val body = ReportOGCommentBody(token, commentId)
        // Reporting a comment needs only its id, while reportOGPost also carries a reason.
        return apiService.reportOGComment(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun deleteOGComment(token: String, commentId: Int): String {
        val body = DeleteOGCommentBody(token, commentId)
        // Deletes by commentId. Permission checks happen outside this class.
        return apiService.deleteOGComment(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun deleteOGPost(token: String, postId: Int): String {
        val body = DeleteOGPostBody(token, postId)
        // Deletes by postId, like deleteOGComment does for comments.
        return apiService.deleteOGPost(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun reportOGPost(token: String, postId: Int, reason: String): String {
        val body = ReportOGPostBody(token, postId, reason)
        // The reason string is forwarded unchanged, even when empty.
        return apiService.reportOGPost(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getOneOGPost(token: String, postId: Int): OGPost {
        val body = GetOneOGPostBody(token, postId)
        // Returns a single OGPost, the same type used in the getOGPosts list.
        return apiService.getOneOGPost(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getGlobalChatMessages(
        token: String,
        beforeId: Int?,
        afterId: Int?,
        aroundId: Int?,
        limit: Int,
    ): List<Message> {
        val body = GetMessagesBody(token, beforeId, afterId, aroundId, limit)
        // Global chat paging takes the same cursor set as OG posts, with GetMessagesBody and no
        // post scope.
        return apiService.getGlobalChatMessages(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun getGlobalChatRules(lang: String): GetRulesResponse {
        // The chat rules are requested by language alone, with no user token.
        return apiService.getGlobalChatRules(lang)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendTextInGlobalChat(
        token: String,
        message: String,
        replyTo: Int?,
    ): String {
        val body = SendTextMessageBody(token, message, replyTo)
        // Text messages use SendTextMessageBody. replyTo is null when the message is not a reply.
        return apiService.sendTextInGlobalChat(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun sendStickerInGlobalChat(
        token: String,
        message: String,
        replyTo: Int?,
    ): String {
        val body = SendTextMessageBody(token, message, replyTo)
        // Stickers reuse SendTextMessageBody, carrying the sticker in the message string. Only the
        // service method separates them from text messages.
        return apiService.sendStickerInGlobalChat(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun deleteGlobalChatMessage(token: String, messageId: Int): String {
        val body = DeleteMessageBody(token, messageId)
        // Deletes a message by id.
        return apiService.deleteGlobalChatMessage(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun reportGlobalChatMessage(token: String, messageId: Int): String {
        val body = ReportMessageBody(token, messageId)
        // Reports a message by id. unReportGlobalChatMessage is the counterpart call.
        return apiService.reportGlobalChatMessage(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun banGlobalChatUser(token: String, userId: Int): String {
        val body = BanUserBody(token, userId)
        // Bans by userId rather than messageId.
        return apiService.banGlobalChatUser(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun warnGlobalChatUser(token: String, userId: Int): String {
        val body = WarnUserBody(token, userId)
        // Warns by userId, with the same shape as banGlobalChatUser.
        return apiService.warnGlobalChatUser(body)
    }

    @Throws(KtorHttpException::class, FileNotFoundException::class)
    override suspend fun sendPicInGlobalChat(
        token: String,
        replyTo: Int?,
        pic: Uri,
    ): String {
        // The picture Uri is placed after replyTo in the body. It is not read here, so file errors
        // arise in the calls made from this method.
        val body = SendPicInGlobalChatBody(token, replyTo, pic)
        return apiService.sendPicInGlobalChat(body)
    }

    @Throws(KtorHttpException::class)
    override suspend fun unReportGlobalChatMessage(token: String, messageId: Int): String {
        val body = UnReportMessageBody(token, messageId)
        // Reverses reportGlobalChatMessage, using its own body type with the same token and
        // messageId pair.
        return apiService.unReportGlobalChatMessage(body)
    }
}
