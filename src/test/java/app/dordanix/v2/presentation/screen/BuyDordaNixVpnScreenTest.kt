/*
 * Buys a VPN plan with the account balance through the Withdraw screen. earlierSessions runs as
 * the outer rule, setting up the account with one earlier session, the promo300 credit, a BONUS
 * promo code and a seven-day premium pass. Only after that does appStartRule launch the app. The
 * test walks Withdraw, the VPN method, the 30-day plan and the account-number field, and then
 * confirms. The purchase is checked on the server's account balance rather than on the screen.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Withdraw, the VPN method (offered to premium accounts), the 30-day plan, the VPN account number: paid from the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BuyDordaNixVpnScreenTest {
    private val me = "vpn-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(earlierSessions(me, 1, promo300, "dordanix/promoCode/apply" to """"promoCode":"BONUS"""",
        "subscription/premiumPass" to """"days":7""")).around(start.first)
    private val compose = start.second

    @Test
    fun buysAVpnPlanWithTheBalance() {
        compose.waitText("Withdraw", 30_000)
        // The click is sent as a semantics action, which still works when a sheet or toast covers
        // the button; [0] is the first matching node.
        compose.onAllNodes(hasText("Withdraw") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("DordaNix VPN", 30_000)
        compose.clickRow("DordaNix VPN")
        // "365" appearing is taken as the sign that the plan list has loaded.
        compose.waitText("365", 30_000)
        compose.onNode(hasText("30") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.clickRow("Confirm")
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("12345")
        // onLast picks the newest Confirm, the one in the account-number step, not the earlier
        // one.
        compose.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The check is on the server account: after paying, the balance must equal exactly 100.0.
        compose.waitUntil(30_000) { OtherUser.account(me).balance == 100.0 }
    }
}
