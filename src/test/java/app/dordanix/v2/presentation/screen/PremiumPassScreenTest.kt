/*
 * Pays for a 7-day Premium Pass from the balance and checks the result, once when the payment
 * succeeds and once when the server refuses it. Both classes seed the account with earlier
 * sessions before the app starts. Each session carries a promo and one or two 7-day purchases. The
 * shared helper walks Profile → Premium → Extend → Confirm in the DordaNix Pay dialog, which shows
 * a price of 150.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The premium request path paired with a body fragment for seven days. It is handed to
 * earlierSessions as an earlier purchase.
 */
private val premium7 = "subscription/premiumPass" to """"days":7"""

/** Profile's premium line opens Premium Pass; Extend pays a plan from the balance in the DordaNix Pay dialog. */
private fun AndroidComposeTestRule<*, *>.payForSevenDays() {
    // Each wait allows up to 20 seconds, because every step waits on the screen the previous tap
    // opens.
    waitText("Profile", 20_000)
    onNodeWithText("Profile").performClick()
    waitText("Premium: ", 20_000)
    onNodeWithText("Premium: ", substring = true).performClick()
    waitText("Extend", 20_000)
    onNodeWithText("Extend").performClick()
    waitText("DordaNix Pay", 20_000)
    // The dialog must show a price of 150 before the payment is confirmed.
    onNodeWithText("Pay 150", substring = true).assertExists()
    onNodeWithText("Confirm").performClick()
}

@RunWith(RobolectricTestRunner::class)
class PremiumPassScreenTest {
    /**
     * A fixed address, distinct from the refused test's, keeps the two classes' accounts apart.
     */
    private val email = "premium@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(email, 1, promo300, premium7)).around(start.first)
    private val compose = start.second

    @Test
    fun extendsPremiumFromTheBalance() {
        compose.payForSevenDays()
        // 7 days from the earlier purchase plus 7 paid now gives 14.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("14 days")).fetchSemanticsNodes().isNotEmpty() }
    }
}

/** With the balance spent, the server refuses the payment: the dialog stays with the failed button and the days stay. */
@RunWith(RobolectricTestRunner::class)
class PremiumPassRefusedTest {
    private val email = "premium-refused@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(email, 1, promo300, premium7, premium7)).around(start.first)
    private val compose = start.second

    @Test
    fun refusedPaymentKeepsTheDialogAndTheDays() {
        compose.payForSevenDays()
        // Confirm leaving the tree shows the tap was handled.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isEmpty() }
        // The two-second pause lets any late change after the refusal land before the assertions
        // check that nothing moved.
        Thread.sleep(2_000)
        compose.waitForIdle()
        compose.onNodeWithText("DordaNix Pay").assertExists()
        compose.onAllNodes(hasText("Confirm")).assertCountEquals(0)
        // The days stay at the 7 + 7 from the earlier sessions.
        compose.onNodeWithText("14 days").assertExists()
    }
}
