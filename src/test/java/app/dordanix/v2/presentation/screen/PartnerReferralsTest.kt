/*
 * Checks the "Your referrals" tab of an account that has invited one friend. The setup registers
 * the friend with this account's referral code before the app starts. The test closes the guide,
 * reopens it from the hint row and closes it again. It then opens the referrals' sheet and, from
 * there, the friend's profile.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dordanix.v2.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "Your referrals" tab: the guide (shown on the first visit, reopened by the hint row); the referrals' sheet opens a referral's profile. */
@RunWith(RobolectricTestRunner::class)
class PartnerReferralsTest {
    private val me = "partner-${System.nanoTime()}@mail.example"
    private val friend = "partner-friend-${System.nanoTime()}@mail.example"
    /**
     * The friend signs up with my refCode, which makes me their inviter. My token is created first
     * so that my account and code exist.
     */
    private val start = clanStart(me) { StandInServer.token(me); StandInServer.token(friend, OtherUser.account(me).refCode) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /**
     * The guide takes two Next taps and then Close. Waiting until no Close node is left ensures
     * the guide is gone before the next click.
     */
    private fun closeGuide() {
        compose.waitText("Next", 30_000)
        repeat(2) { compose.onNodeWithText("Next", substring = true).performSemanticsAction(SemanticsActions.OnClick) }
        compose.onNodeWithText("Close").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Close")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun guideAndAReferralsProfile() {
        compose.waitText("Your referrals", 30_000)
        compose.clickRow("Your referrals")
        closeGuide()
        compose.clickRow("↓")
        closeGuide()
        // The match is by substring, so any node whose text contains 1 ends the wait.
        compose.waitText("1", 30_000)
        // The first clickable inside a scrollable container opens the referrals' sheet.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val name = "User ${OtherUser.account(friend).id}"
        compose.waitText(name, 30_000)
        // The name shows on more than one clickable node; the last one is the entry in the sheet.
        compose.onAllNodes(hasText(name, substring = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // A Subscribe button appears only on another user's profile, so its presence proves the
        // profile opened.
        compose.waitText("Subscribe", 30_000)
    }
}
