/*
 * Runs the referral battle and the championship end to end. The test makes a leader account and a
 * recruit whose token is issued with the leader's referral code. It then opens Contests, finds the
 * leader's row on each table and opens the profile. openLeader ends on the table again through the
 * back dispatcher, so it can run once per table. The nanoTime e-mails keep each run's accounts
 * apart.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contests: the referral battle's rewards, timer and leaders (a new referral scores), then the championship's; a leader opens a profile. */
@RunWith(RobolectricTestRunner::class)
class RefBattleScreenTest {
    private val me = "battle-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    private fun openLeader(name: String) {
        // The first scrollable node is scrolled until the row is on screen, so the click lands on
        // it.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(name))
        compose.clickRow(name)
        compose.waitText("Subscribe", 30_000)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun leadersOpenProfiles() {
        val leader = "leader-${System.nanoTime()}@mail.example"
        StandInServer.token(leader)
        StandInServer.token("recruit-${System.nanoTime()}@mail.example", OtherUser.account(leader).refCode)
        compose.waitText("Contests", 30_000)
        compose.clickRow("Contests")
        compose.waitText("Rewards for places 1-5: +", 30_000)
        // The table names a user as "User " plus the account id, not by e-mail.
        val name = "User ${OtherUser.account(leader).id}"
        openLeader(name)
        compose.waitText("Championship", 30_000)
        compose.clickRow("Championship")
        compose.waitText("Watch ads to climb the table", 30_000)
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Cards")).fetchSemanticsNodes().isEmpty() }
        compose.waitText("Rewards for places 1-5: +", 30_000)
        openLeader(name)
    }
}
