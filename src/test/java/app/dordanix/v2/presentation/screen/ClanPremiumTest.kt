/*
 * Runs a clan leader's session against the in-process store. The start hook founds a uniquely
 * named clan and credits the leader before the app opens. The test then changes the clan's picture
 * in settings and pays for premium from the manage menu. Each step is confirmed by polling the
 * store's clan record, found by name, rather than by the screen alone.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import app.dordanix.v2.StandInServer
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the leader changes the clan's picture in its settings and buys the clan premium from the manage menu. */
@RunWith(RobolectricTestRunner::class)
class ClanPremiumTest {
    private val email = "clans-premium-${System.nanoTime()}@mail.example"
    /**
     * The nanoTime value taken modulo a billion keeps the suffix to at most nine digits and gives
     * a fresh name each run, so clan() finds only this test's clan in the shared store.
     */
    private val name = "Q${System.nanoTime() % 1_000_000_000}"
    // The leader's earnings so far, enough for the 30 days' plan (4500).
    private val start = clanStart(email) {
        foundClan(email, name)
        synchronized(Store) { Store.credit(OtherUser.account(email), 5000.0, "earnings") }
    }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /**
     * Reads under the store's lock, the same one the setup writes under; first throws if no clan
     * has this name.
     */
    private fun clan() = synchronized(Store) { Store.clans.first { it.name == name } }

    @Test
    fun changesThePictureAndBuysClanPremium() {
        compose.openClans(name)
        compose.waitText("Members: 1", 30_000)
        compose.manageClan("Settings")
        compose.waitText("Clan settings", 30_000)
        // Captured before the edit, so the wait below ends on any new picture value.
        val before = clan().pic
        // the edit button over the picture, after the top bar's back button
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.pickPicture()
        compose.waitUntil(30_000) { clan().pic != before }
        compose.activity.onBackPressedDispatcher.onBackPressed()

        compose.manageClan("Submit requests")
        compose.waitText("Buy", 30_000)
        compose.clickRow("Buy")
        compose.waitText("DordaNix Pay", 30_000)
        compose.clickRow("Confirm")
        compose.waitUntil(30_000) { clan().premiumDays == 30 }
        // The 5000 credited minus the 4500 plan leaves exactly 500, and the zero delta demands an
        // exact match.
        assertEquals(500.0, OtherUser.account(email).balance, 0.0)
    }
}
