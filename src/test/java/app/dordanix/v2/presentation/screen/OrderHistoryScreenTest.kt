package app.dordanix.v2.presentation.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.MakeWithdrawalBody
import app.dordanix.v2.di.ApiModule
import dordanix.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order history of the withdrawal screen: the list, a pull to refresh, an order repeated. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderHistoryScreenTest {
    /**
     * nanoTime makes the address unique per instance, so the order count at the end sees only this
     * run's account in the shared Store.
     */
    private val email = "history${System.nanoTime()}@mail.example"
    /**
     * appStartRule yields a pair: first is the rule JUnit runs, second is the compose rule the
     * steps drive.
     */
    private val start = appStartRule(email)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /** An order of 100 to the phone [account] (paid at once), as the withdrawal form sends it. */
    private fun order(account: String) = runBlocking {
        // A fresh ApiService is built from the ApiModule providers, so the order goes to the
        // server without passing through the screen.
        val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
        api.makeWithdrawal(MakeWithdrawalBody(StandInServer.token(email), "phone", 100, account, null))
    }

    @Test
    fun refreshesAndRepeatsAnOrder() {
        OtherUser.promo(email, "START")
        order("+70000000001")
        // Withdraw can label several nodes, so the first one with a click action is taken and
        // clicked through semantics rather than by touch.
        compose.waitText("Withdraw", 30_000)
        compose.onAllNodes(hasText("Withdraw") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("History", 30_000)
        compose.clickRow("History")
        compose.waitText("+70000000001", 30_000)
        // an order made elsewhere shows after a pull
        order("+70000000002")
        // A slow swipe down on the scrollable list is the pull that reloads it.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown(durationMillis = 1_000) }
        compose.waitText("+70000000002", 30_000)
        compose.clickRow("+70000000001")
        compose.waitText("Повторить заказ", 30_000)
        compose.clickRow("Повторить заказ")
        compose.waitText("Swipe to confirm", 30_000)
        // the thumb sits at the start of the swipe bar, left of its label
        val label = compose.onNodeWithText("Swipe to confirm").fetchSemanticsNode()
        // The vertical middle of the label, in root coordinates, is where the drag runs.
        val y = label.positionInRoot.y + label.size.height / 2
        // The touch goes to the root node, so the offsets share the coordinate space of
        // positionInRoot.
        compose.onNode(isRoot() and hasAnyDescendant(hasText("Swipe to confirm"))).performTouchInput {
            down(Offset(40.dp.toPx(), y))
            // Twenty steps of (width − 80dp)/20 move the finger width − 80dp in all, so it starts
            // 40dp from the left edge and ends 40dp from the right.
            repeat(20) { moveBy(Offset((width - 80.dp.toPx()) / 20, 0f), delayMillis = 50) }
            up()
        }
        compose.waitText("Order created", 30_000)
        // Three orders are expected: the two placed through the API plus the repeated one. The
        // count is read under the Store lock that OtherUser.account also takes.
        synchronized(Store) { assertEquals(3, Store.orders.count { it.account.email == email }) }
    }
}
