/*
 * Tests the Lottery tab for a premium account. The rule chain runs earlierSessions for the same
 * email before start.first launches the app, so the account is set up before its first screen. The
 * test opens Contests, then Lottery, and needs one ticket. It presses Spin and then reads the
 * server's account to learn which prize was drawn, and it expects the card to show that prize.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A premium account's Lottery tab: Spin asks the server for the wheel's section; the ticket's card shows the prize the server drew. */
@RunWith(RobolectricTestRunner::class)
class LotteryScreenTest {
    private val me = "lottery-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    /**
     * Outer rule first: earlierSessions runs before the app starts for me.
     */
    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(me, 1, promo300, "subscription/premiumPass" to """"days":7"""))
        .around(start.first)
    private val compose = start.second

    @Test
    fun spinsAndShowsTheCardsPrize() {
        compose.waitText("Contests", 20_000)
        compose.onNodeWithText("Contests").performClick()
        compose.waitText("Lottery")
        compose.onNodeWithText("Lottery").performClick()
        compose.waitText("Tickets: 1")
        compose.clickRow("Spin")
        // canSpin turning false shows that the server took the spin. Only then is lastLottery
        // read.
        compose.waitUntil(10_000) { !OtherUser.account(me).canSpin }
        val (type, count) = OtherUser.account(me).lastLottery!!
        // The card shows the count, then the prize type, with a space between them.
        compose.waitText("$count $type")
    }
}
