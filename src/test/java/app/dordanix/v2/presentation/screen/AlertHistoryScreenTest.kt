/*
 * Drives the inbox screen as a newly signed-in user while a second account produces the alerts
 * through server-side calls. Both e-mails carry System.nanoTime(), so reruns and other tests never
 * reuse these accounts. Each test creates its alert before touching the UI, then opens the
 * profile, presses the control two places after "Edit profile" to reach the inbox, and waits for
 * the alert's text before acting on it.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox from the profile: a gift's sender's picture opens their profile; a clan invite's row opens the clan. */
@RunWith(RobolectricTestRunner::class)
class AlertHistoryScreenTest {
    private val me = "inbox-${System.nanoTime()}@mail.example"
    private val other = "giver-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun readsInboxAndOpensTheSendersProfile() {
        // The gift is sent before the inbox opens, so the alert is already stored when the list
        // loads.
        OtherUser.gift(other, me)
        compose.openProfile()
        compose.clickAfter("Edit profile", 2)
        compose.waitText("sent you a gift")
        // The sender's picture stands left of the alert's title, with no text of its own.
        val title = compose.onNodeWithText("A gift").fetchSemanticsNode().boundsInRoot
        // Picks the first clickable node that ends left of the title and overlaps it vertically;
        // if none does, indexOfFirst gives -1 and the click below fails.
        val picture = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
            it.boundsInRoot.right <= title.left && it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top
        }
        compose.onAllNodes(hasClickAction())[picture].performClick()
        compose.waitText("Subscribe")
        compose.waitText("User ${OtherUser.account(other).id}")
    }

    @Test
    fun opensTheClanOfAnInvite() {
        // The modulo keeps the name short: "Inbox" plus at most 9 digits is 14 characters.
        val clan = "Inbox${System.nanoTime() % 1_000_000_000}"
        foundClan(other, clan)
        // The invite goes from the other account to my account's id, through the repository with
        // the sender's token.
        runBlocking { api().sendClanInvite(StandInServer.token(other), OtherUser.account(me).id) }
        compose.openProfile()
        compose.clickAfter("Edit profile", 2)
        compose.waitText("invites you to $clan", 30_000)
        compose.clickRow("invites you to $clan")
        compose.waitText("A clan for the tests", 30_000)
    }
}
