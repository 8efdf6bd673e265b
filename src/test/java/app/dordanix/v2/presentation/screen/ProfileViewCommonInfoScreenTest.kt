/*
 * Runs actions on another user's profile, reached through the own statistics' follower list. The
 * helper subscribes the other account to me and applies START to my account, which funds the paid
 * actions. The tests subscribe and like, report with a reason checked for length, view the other
 * user's stats, send a gift, premium and money, and have a transfer refused. Every result is read
 * back from the server's Store through OtherUser.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile (ProfileViewNavigation), reached from the own statistics' followers. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewCommonInfoScreenTest {
    private val me = "viewer-${System.nanoTime()}@mail.example"
    private val other = "follower-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    private fun openFollower() {
        OtherUser.subscribe(other, me)
        // START funds my balance; the failed transfer test later finds it at 300.0.
        OtherUser.promo(me, "START")
        compose.openProfile()
        compose.clickAfter("Edit profile", 3)
        compose.waitText("Followers: 1")
        compose.onNodeWithText("User ${OtherUser.account(other).id}").performClick()
        compose.waitText("Subscribe")
    }

    @Test
    fun subscribesAndLikes() {
        openFollower()
        compose.onNodeWithText("Subscribe").performClick()
        compose.waitText("Unsubscribe")
        // The second clickable after Unsubscribe is the like button, which asks for confirmation.
        compose.clickAfter("Unsubscribe", 2)
        compose.waitText("Confirm")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(15_000) { OtherUser.account(me).id in OtherUser.account(other).likedBy }
    }

    @Test
    fun reportsWithAReasonOfTwentyCharacters() {
        openFollower()
        compose.clickAfter("Subscribe", 3)
        compose.waitText("Report user")
        compose.onNode(hasSetTextAction()).performTextInput("Spam")
        // "Spam" has 4 characters, under the twenty required, so Confirm stays disabled.
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
        // The replacement has 28 characters, enough to enable Confirm.
        compose.onNode(hasSetTextAction()).performTextReplacement("Sends spam links in the chat")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(15_000) { "Sends spam links in the chat" in OtherUser.account(other).reports }
    }

    @Test
    fun showsTheirEarningAndReferralStats() {
        openFollower()
        compose.onNodeWithText("Earning stats").performClick()
        compose.waitText("New referrals")
        compose.waitText("Earnings")
    }

    @Test
    fun sendsGiftPremiumAndMoney() {
        openFollower()
        // The first clickable after Subscribe opens the gift sheet.
        compose.clickAfter("Subscribe", 1)
        compose.waitText("10 🍊")
        compose.onNode(hasText("10 🍊")).performClick()
        compose.waitText("Confirm")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(15_000) { OtherUser.account(other).stickers.isNotEmpty() }
        // Each payment's DordaNix Pay sheet must close before the next item is tapped.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("DordaNix Pay")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Dordanix Premium").performClick()
        compose.waitText("Confirm")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(15_000) { OtherUser.account(other).premiumDays == 7 }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("DordaNix Pay")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Send money to this user from your balance").performClick()
        compose.waitText("Choose the amount to transfer")
        compose.onNode(hasSetTextAction()).performTextInput("100")
        compose.onNodeWithText("Transfer").performClick()
        // The receiver starts at 0, so a balance of exactly 100.0 shows the one transfer arrived.
        compose.waitUntil(15_000) { OtherUser.account(other).balance == 100.0 }
    }

    @Test
    fun refusesTransfersOverLimitOrBalance() {
        openFollower()
        compose.clickAfter("Subscribe", 1)
        compose.onNodeWithText("Send money to this user from your balance").performClick()
        compose.waitText("Choose the amount to transfer")
        compose.onNode(hasSetTextAction()).performTextInput("2000")
        // A transfer of 2000 cannot be sent, because Transfer is disabled.
        compose.onNodeWithText("Transfer").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("500")
        compose.onNodeWithText("Transfer").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Choose the amount to transfer")).fetchSemanticsNodes().isEmpty() }
        // After the dialog closes, no money has moved: the receiver still has 0.0 and my balance
        // is still the 300.0 from START.
        assertEquals(0.0, OtherUser.account(other).balance, 0.0)
        assertEquals(300.0, OtherUser.account(me).balance, 0.0)
    }
}
