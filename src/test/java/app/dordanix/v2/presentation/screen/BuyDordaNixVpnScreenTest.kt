package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTextInput
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdraw, the VPN method, the 30-day plan, the VPN account number, Confirm: the plan is paid from the balance. */
@RunWith(RobolectricTestRunner::class)
class BuyDordaNixVpnScreenTest {
    private val me = "vpn-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun buysAVpnPlanWithTheBalance() {
        OtherUser.promo(me, "START")
        compose.waitText("Withdraw", 20_000)
        compose.clickRow("Withdraw")
        compose.waitText("Mobile phone")
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Mobile phone", substring = true))).performTouchInput { swipeUp(); swipeUp() }
        compose.waitText("DordaNix VPN")
        compose.clickRow("DordaNix VPN")
        compose.waitText("30")
        compose.clickRow("30")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("12345")
        compose.onAllNodes(hasText("Confirm")).onLast().performClick()
        compose.waitUntil(15_000) { OtherUser.account(me).balance == 150.0 }
    }
}
