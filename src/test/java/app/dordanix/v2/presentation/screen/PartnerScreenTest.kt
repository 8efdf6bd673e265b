package app.dordanix.v2.presentation.screen

import android.content.ClipboardManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.AppState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/** The "Your referrals" tab of an account that was invited and has invited one friend: inviter, link opens, copied code and link. */
@RunWith(RobolectricTestRunner::class)
class PartnerScreenTest {
    private val inviter = "inviter-${System.nanoTime()}@mail.example"
    private val me = "referrer-${System.nanoTime()}@mail.example"
    private val friend = "friend-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                StandInServer.token(inviter)
                StandInServer.token(me, OtherUser.account(inviter).refCode)
                StandInServer.token(friend, OtherUser.account(me).refCode)
                base.evaluate()
            }
        }
    }).around(start.first)
    private val compose = start.second

    /**
     * Reads the text of the first item of the primary clip. The !! throws if nothing has been
     * copied yet.
     */
    private fun copied() = compose.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun showsInviterAndCopiesCodeAndLink() {
        compose.waitText("Your referrals", 20_000)
        compose.onNodeWithText("Your referrals").performClick()
        // The guide opens on the first visit: Next, Next, Close.
        compose.waitText("Next")
        compose.onNodeWithText("Next", substring = true).performClick()
        compose.onNodeWithText("Next", substring = true).performClick()
        compose.onNodeWithText("Close").performClick()
        compose.waitText("You were invited by User ${OtherUser.account(inviter).id}")
        // Exactly one opening is expected, matching the single friend set up in the rule.
        compose.waitText("Your link was opened 1 times")
        compose.clickRow("Your code: ${AppState.refCode}")
        compose.waitText("Copied")
        assertEquals(OtherUser.account(me).refCode, copied())
        compose.clickRow("Your link")
        // Polls for up to five seconds until the clipboard holds the app's referral link.
        compose.waitUntil(5_000) { copied() == AppState.dordaNixRefLink }
    }
}
