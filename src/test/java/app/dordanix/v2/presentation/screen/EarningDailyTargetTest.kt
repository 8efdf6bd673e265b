/*
 * Opens the Earning tab on an account with four earlier visits and taps Change on the daily
 * target. It confirms the change with a swipe, then checks both the new target text and the stored
 * target.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Earning tab: Change and a swipe in its confirm sheet give the next daily target. */
@RunWith(RobolectricTestRunner::class)
class EarningDailyTargetTest {
    private val me = "target-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(me, 4)).around(start.first)
    private val compose = start.second

    @Test
    fun changesTheDailyTarget() {
        compose.waitText("Complete 3 partner offers", 20_000)
        // The unmerged tree lets the Change button match as a node of its own, and onFirst takes
        // the first match.
        compose.onAllNodes(hasText("Change") and hasClickAction(), useUnmergedTree = true).onFirst().performClick()
        compose.waitText("Swipe to confirm")
        val y = compose.onNodeWithText("Swipe to confirm").fetchSemanticsNode().boundsInRoot.center.y
        // The swipe runs along the label's row, from 40 dp to 10 px short of the root's right
        // edge, over 500 ms.
        compose.onNode(isRoot() and hasAnyDescendant(hasText("Swipe to confirm"))).performTouchInput { swipe(Offset(40.dp.toPx(), y), Offset(width - 10f, y), 500) }
        compose.waitText("Earn from 2 surveys")
        // The stored target is read from the store after the new text appears.
        assertEquals(1, OtherUser.account(me).dailyTarget)
    }
}
