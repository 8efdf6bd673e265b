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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in start whose account is being deleted: the dialog's button cancels it and the app opens. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenTest {
    private val start = appStartRule("leaving@routing.example") { email ->
        StandInServer.token(email).also { Store.byToken(it)!!.deleting = true }
    }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun cancellingTheAccountDeletionOpensTheApp() {
        val title = compose.activity.getString(R.string.pavloffme_515)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.pavloffme_722)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Earning")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(Store.accounts.single { it.email == "leaving@routing.example" }.deleting)
    }
}

/** A stored token that the server no longer knows (403) sends the user to Login. */
@RunWith(RobolectricTestRunner::class)
class RoutingScreenRejectedTokenTest {
    private val start = appStartRule("gone@routing.example") { "no-such-token" }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun rejectedTokenGoesToLogin() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("DordaNix ID")).fetchSemanticsNodes().isNotEmpty() }
    }
}
