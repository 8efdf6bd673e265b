package app.dordanix.v2.data.service

import app.dordanix.v2.StandInServer
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.di.ApiModule
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own ApiService, built by ApiModule, against the stand-in server started in-process. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    private val base = StandInServer.use()

    private val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())

    private suspend fun code(email: String): String {
        api.sendCode(SendCodeBody(email))
        return URL("${base}stand-in/code?email=$email").readText()
    }

    /**
     * The e-mail doubles as the device id, so every account gets its own device and the
     * one-account-per-device rule never refuses these logins.
     */
    private suspend fun login(email: String) = api.validateCode(ValidateCodeBody(email, code(email), null, email, null)).accessToken

    /**
     * 258 is the build number that the version check in userDataFollowsTheAccountAndItsPromoCodes
     * compares with the account's minimum.
     */
    private suspend fun userData(token: String) = api.getAllUserData(GetAllUserDataBody(token, "26.2.3-apk", 258, 35, "en", "US"))

    /**
     * runBlocking bridges the suspending call into assertThrows' plain lambda; the assertion fails
     * if the call returns or throws any other type.
     */
    private fun <T> httpError(call: suspend () -> T) = assertThrows(KtorHttpException::class.java) { runBlocking { call() } }

    @Test
    fun loginWithEmailCodeCreatesOneAccountPerDevice() = runBlocking {
        val first = api.validateCode(ValidateCodeBody("ann@mail.example", code("ann@mail.example"), null, "device-1", null))
        assertTrue(first.canEnterRefCode)
        // the same e-mail again is the same account, with no referral code to enter
        val again = api.validateCode(ValidateCodeBody("ann@mail.example", code("ann@mail.example"), null, "device-1", null))
        assertEquals(first.accessToken, again.accessToken)
        assertFalse(again.canEnterRefCode)
        // a second account on that device: 409 carries the e-mail the multi-account screen shows
        val conflict = httpError { api.validateCode(ValidateCodeBody("bob@mail.example", code("bob@mail.example"), null, "device-1", null)) }
        assertEquals(409, conflict.code)
        assertEquals("ann@mail.example", conflict.rawBody)
        // A code other than the one issued is refused with 400.
        assertEquals(400, httpError { api.validateCode(ValidateCodeBody("ann@mail.example", "000000", null, "device-1", null)) }.code)
    }

    @Test
    fun userDataFollowsTheAccountAndItsPromoCodes() = runBlocking {
        // The token check comes first: an unknown token gets 403 even before any account exists.
        assertEquals(403, httpError { userData("no-such-token") }.code)
        val token = login("cat@mail.example")
        val fresh = userData(token)
        assertEquals("ok", fresh.result)
        assertEquals("cat@mail.example", fresh.user!!.email)
        assertTrue(fresh.user!!.minAndTopVersionCode.first <= 258)
        api.applyPromoCode(ApplyPromoCodeBody(token, "START"))
        // START adds exactly 300; for example, a fresh balance of 0.0 must read 300.0 afterwards,
        // within 0.001 for the Double.
        assertEquals(fresh.user!!.balance + 300, userData(token).user!!.balance, 0.001)
        // START can be redeemed once per account (409 the second time), and an unknown code
        // answers 404.
        assertEquals(409, httpError { api.applyPromoCode(ApplyPromoCodeBody(token, "START")) }.code)
        assertEquals(404, httpError { api.applyPromoCode(ApplyPromoCodeBody(token, "NO-SUCH")) }.code)
    }

    @Test
    fun clanIsCreatedJoinedManagedAndLeft() = runBlocking {
        val leader = login("dan@mail.example")
        val member = login("eve@mail.example")
        val memberId = userData(member).user!!.userId
        // The leader needs START's credit on the balance before creating a clan.
        api.applyPromoCode(ApplyPromoCodeBody(leader, "START"))
        // Three arbitrary bytes are enough; the file only has to exist so Uri.fromFile can point
        // at it.
        val pic = File.createTempFile("clan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        api.createClan(CreateClanBody(leader, "Oranges", "We pick oranges together", Uri.fromFile(pic)))
        assertTrue(api.getClanInDraft(leader))
        URL("${base}stand-in/clans/approve").readText()
        val clanId = userData(leader).user!!.clanId!!
        assertTrue(api.getClanList(GetClanListBody(member, 0)).any { it.id == clanId && it.name == "Oranges" })

        api.joinClan(member, clanId)
        // Joining a clan one is already in answers 409 rather than succeeding again.
        assertEquals(409, httpError { api.joinClan(member, clanId) }.code)
        api.promoteMember(ManageClanMemberBody(leader, memberId))
        val clan = api.getClan(leader, clanId)
        // Promoting raises the member's permission from 0 to 1.
        assertEquals(1, clan.members.single { it.userId == memberId }.permission)
        assertTrue(clan.inThisClan)
        // a member can't manage the one who leads
        assertEquals(403, httpError { api.promoteMember(ManageClanMemberBody(member, userData(leader).user!!.userId)) }.code)

        api.leaveClan(member)
        // Leaving clears the member's clanId and leaves only the leader in the list.
        assertNull(userData(member).user!!.clanId)
        assertEquals(1, api.getClan(leader, clanId).members.size)
    }

    @Test
    fun chatMessagesAreStoredRepliedToAndPagedById() = runBlocking {
        val fay = login("fay@mail.example")
        val gus = login("gus@mail.example")
        api.sendTextInGlobalChat(SendTextMessageBody(fay, "Hello all"))
        // The list comes newest first, so first() is Fay's message at this point.
        val first = api.getGlobalChatMessages(GetMessagesBody(gus, limit = 50)).first()
        api.sendTextInGlobalChat(SendTextMessageBody(gus, "Hi Fay", replyTo = first.id))

        val newest = api.getGlobalChatMessages(GetMessagesBody(fay, limit = 50))
        assertEquals(listOf("Hi Fay", "Hello all"), newest.take(2).map { it.text })
        assertEquals(first.id, newest[0].replyTo!!.id)
        // beforeId is exclusive: the page holds only messages older than the reply, not the reply
        // itself.
        assertTrue(api.getGlobalChatMessages(GetMessagesBody(fay, beforeId = newest[0].id, limit = 50)).none { it.id >= newest[0].id })
        // afterId is exclusive too: after Fay's message only Gus's reply follows.
        assertEquals(listOf(newest[0].id), api.getGlobalChatMessages(GetMessagesBody(fay, afterId = first.id, limit = 50)).map { it.id })
        // With aroundId and a limit of 2, the page still starts at the named message.
        assertEquals(newest[0].id, api.getGlobalChatMessages(GetMessagesBody(fay, aroundId = newest[0].id, limit = 2)).first().id)
    }

    @Test
    fun withdrawalTakesTheSumFromTheBalanceIntoAnOrder() = runBlocking {
        val token = login("hal@mail.example")
        api.applyPromoCode(ApplyPromoCodeBody(token, "START"))
        val methods = api.getWithdrawalMethods(token)
        val phone = methods.methods.single { it.id == "phone" }
        // 150 comes out of START's 300, so this withdrawal is within the balance.
        assertTrue(api.makeWithdrawal(MakeWithdrawalBody(token, phone.id, 150, "79990001122", null)))
        assertEquals(methods.balance - 150, api.getWithdrawalMethods(token).balance, 0.001)
        val order = api.getOwnOrders(GetOwnOrdersBody(token, 0)).single()
        assertEquals(phone.id to 150, order.methodId to order.sum)
        // more than the balance is refused; a method that needs KYC answers 406 until it is passed
        assertFalse(api.makeWithdrawal(MakeWithdrawalBody(token, phone.id, 1000, "79990001122", null)))
        assertEquals(406, httpError { api.makeWithdrawal(MakeWithdrawalBody(token, "card", 1000, "4000", null)) }.code)
    }
}
