package app.dordanix.v2.presentation.screen

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.di.ApiModule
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

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Credits 300 by the promo code START, through the app's own promo-code call, and opens the methods. */
    private fun openMethods(credit: Boolean = true) {
        if (credit) runBlocking {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val api = ApiRepositoryImpl(ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), context))
            ApplyPromoCodeUseCase(api)(StandInServer.token(email), "START")
        }
        waitFor("Withdraw")
        compose.onAllNodesWithText("Withdraw")[0].performClick()
        waitFor("Mobile phone")
    }

    private fun order(sum: String) {
        openMethods()
        compose.onNodeWithText("Mobile phone").performClick()
        waitFor("Account for Mobile phone")
        compose.onNode(hasSetTextAction()).performTextInput("79990001122")
        compose.onNodeWithText("$sum 🍊").performClick()
        compose.onAllNodesWithText("Withdraw")[1].performClick()
    }

    @Test
    fun showsBalanceMethodsAndHidesRules() {
        openMethods(credit = false)
        compose.onNodeWithText("Bank card").assertExists()
        compose.onNodeWithText("USDT").assertExists()
        waitFor("Orders are paid")
        compose.onNodeWithText("Hide").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Orders are paid", substring = true)).fetchSemanticsNodes().isEmpty() }
        // The bank card needs identity verification first.
        compose.onNodeWithText("Bank card").performClick()
        waitFor("Identity verification")
    }

    @Test
    fun withdrawsAndShowsTheOrderInHistory() {
        order("250")
        waitFor("Order created")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("History")
        compose.onNodeWithText("History").performClick()
        waitFor("+79990001122")
    }

    @Test
    fun refusesASumAboveTheBalance() {
        order("500")
        waitFor("Could not create the order")
    }
}
