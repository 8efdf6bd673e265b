package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contests: the referral battle's leaders (a new referral scores) and the championship's; each opens a profile. */
@RunWith(RobolectricTestRunner::class)
class RefBattleScreenTest {
    private val me = "battle-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun leadersOpenProfiles() {
        val leader = "leader-${System.nanoTime()}@mail.example"
        StandInServer.token(leader)
        StandInServer.token("recruit-${System.nanoTime()}@mail.example", OtherUser.account(leader).refCode)
        compose.waitText("Contests", 20_000)
        compose.onNodeWithText("Contests").performClick()
        compose.waitText("Rewards for places 1-5")
        // Other tests' referrals share the board: the first leader's row opens a profile.
        compose.waitUntil(15_000) { compose.onAllNodes(hasClickAction() and hasText("User ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasText("User ", substring = true)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Subscribe")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Championship")
        compose.onNodeWithText("Championship").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasClickAction() and hasText("User ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasText("User ", substring = true)).onFirst().performClick()
        compose.waitText("Subscribe")
    }
}
