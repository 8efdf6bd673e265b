/*
 * Each class starts the app through appStartRule with a block that gets the e-mail and gives back
 * the token to start with, after changing the server's Store as the case needs. Each test then
 * only waits for the screen that this state should lead to and checks what it started or changed.
 * Store.techBreak applies to every account rather than to one, so its test must clear it.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import dordanix.server.Seed
import dordanix.server.Store
import app.dordanix.activities.GlobalChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in start whose account is being deleted: the dialog's button cancels it and the app opens. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenTest {
    /**
     * The e-mail is fixed so the account can be found again by it; single throws if Store.accounts
     * holds none or more than one with it, and the !! throws if the token is unknown to Store.
     */
    private val start = appStartRule("leaving@routing.example") { email ->
        StandInServer.token(email).also { Store.byToken(it)!!.deleting = true }
    }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun cancellingTheAccountDeletionOpensTheApp() {
        // The dialog's title and button text come from string resources, so they are read through
        // the activity rather than written out.
        val title = compose.activity.getString(R.string.pavloffme_515)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.pavloffme_722)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Earning")).fetchSemanticsNodes().isNotEmpty() }
        // Cancelling must also clear the deleting flag on the account in Store, not only close the
        // dialog.
        assertFalse(Store.accounts.single { it.email == "leaving@routing.example" }.deleting)
    }
}

/** A banned account sees the ban's reason, and its one button opens the support chat. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenBanTest {
    private val start = appStartRule("banned-${System.nanoTime()}@routing.example") { email ->
        StandInServer.token(email).also { Store.byToken(it)!!.banReason = "spam" }
    }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun banShowsItsReasonAndLeadsToSupport() {
        compose.waitText("Your account is banned. Reason: spam")
        compose.onNodeWithText("Support").performClick()
        // Robolectric records the started intent instead of opening the chat, so the test checks
        // its target class and its support extra, which is the string "true" and not a boolean.
        val chat = shadowOf(compose.activity).nextStartedActivity
        assertEquals(GlobalChatActivity::class.java.name, chat.component?.className)
        assertEquals("true", chat.getStringExtra("support"))
    }
}

/** During a technical break the start shows its message; Retry, once the break is over, opens the app. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenTechBreakTest {
    private val start = appStartRule("waiting-${System.nanoTime()}@routing.example") { email ->
        StandInServer.token(email).also { Store.techBreak = "Back at noon" }
    }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun retryAfterTheBreakOpensTheApp() {
        // The finally clears the break even when the first part fails, so later tests in the same
        // JVM do not start on the break screen.
        try {
            compose.waitText("Back at noon")
            compose.onNodeWithText("Retry").performClick()
            // A Retry while the break lasts leaves the same message in place.
            compose.waitText("Back at noon")
        } finally {
            Store.techBreak = null
        }
        // With the break cleared, the same button must now get past the start to the Earning
        // screen.
        compose.onNodeWithText("Retry").performClick()
        compose.waitText("Earning")
    }
}

/** A stored token that the server no longer knows (403) sends the user to Login. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenRejectedTokenTest {
    /**
     * The block ignores the e-mail and hands back a token the server never issued.
     */
    private val start = appStartRule("gone@routing.example") { "no-such-token" }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun rejectedTokenGoesToLogin() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("DordaNix ID")).fetchSemanticsNodes().isNotEmpty() }
    }
}
