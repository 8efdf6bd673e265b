/*
 * Runs the withdrawal screens on a 2000dp-tall screen, with a fresh account per test from the
 * nanoTime e-mail. openMethods may first credit the balance with a promo code and then opens the
 * list of methods. order fills the Mobile phone form with a fixed number, picks a preset sum and
 * presses the form's Withdraw. 250 fits the 300 credit and must show up in History; 500 does not
 * and must be refused.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.domain.use_case.ApplyPromoCodeUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Withdrawal from the Earning tab's "Withdraw": methods and rules, an order, a refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WithdrawalTest {
    private val email = "withdraw${System.nanoTime()}@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /** Credits 300 by the promo code START, through the app's own promo-code call, and opens the methods. */
    private fun openMethods(credit: Boolean = true) {
        // runBlocking makes the credit land before the screen loads the balance; with credit =
        // false the account keeps its starting balance.
        if (credit) runBlocking {
            ApplyPromoCodeUseCase(api())(StandInServer.token(email), "START")
        }
        compose.waitText("Withdraw", 20_000)
        // Index 0 is the Earning tab's Withdraw; inside the form, order presses index 1, the
        // form's own button.
        compose.onAllNodesWithText("Withdraw")[0].performClick()
        compose.waitText("Mobile phone", 20_000)
    }

    private fun order(sum: String) {
        openMethods()
        compose.onNodeWithText("Mobile phone").performClick()
        compose.waitText("Account for Mobile phone", 20_000)
        compose.onNode(hasSetTextAction()).performTextInput("79990001122")
        // A sum is picked as a preset chip whose text ends in the orange sign, not typed.
        compose.onNodeWithText("$sum 🍊").performClick()
        compose.onAllNodesWithText("Withdraw")[1].performClick()
    }

    @Test
    fun showsBalanceMethodsAndHidesRules() {
        openMethods(credit = false)
        compose.onNodeWithText("Bank card").assertExists()
        compose.onNodeWithText("USDT").assertExists()
        compose.waitText("Orders are paid", 20_000)
        compose.onNodeWithText("Hide").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Orders are paid", substring = true)).fetchSemanticsNodes().isEmpty() }
        // The bank card needs identity verification first.
        compose.onNodeWithText("Bank card").performClick()
        compose.waitText("Identity verification", 20_000)
    }

    @Test
    fun withdrawsAndShowsTheOrderInHistory() {
        // 250 is within the 300 that the promo code credited.
        order("250")
        compose.waitText("Order created", 20_000)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitText("History", 20_000)
        compose.onNodeWithText("History").performClick()
        // History shows the account as the typed digits with a + in front.
        compose.waitText("+79990001122", 20_000)
    }

    @Test
    fun refusesASumAboveTheBalance() {
        // 500 is above the 300 credit, so no order is made and the screen reports the failure.
        order("500")
        compose.waitText("Could not create the order", 20_000)
    }
}
