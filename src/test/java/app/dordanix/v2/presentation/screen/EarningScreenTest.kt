/*
 * Replays four visits and a promo code before the app starts, then checks that the Earning screen
 * shows the credited balance and the daily target.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in start on the account's fifth session lands on Earning: the balance and the daily target. */
@RunWith(RobolectricTestRunner::class)
class EarningScreenTest {
    private val email = "earning@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(email, 4, promo300)).around(start.first)
    private val compose = start.second

    /**
     * Polls for up to 20 seconds until at least one node matches.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsBalanceAndDailyTarget() {
        // Joins all text parts of a node and requires both the orange sign and 300 somewhere in
        // it, so either order of number and sign matches.
        waitFor(SemanticsMatcher("balance 300") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }?.let { "🍊" in it && "300" in it } == true
        })
        waitFor(hasText("Complete 3 partner offers"))
    }
}
