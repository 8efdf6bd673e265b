/*
 * Buys a premium pass from the account balance, once for a user and once for a clan, by pressing
 * getPremium and then the buy button of the dialog it opens. The "sub" extra set to "clan_premium"
 * switches the screen to the clan product; without it the user's own pass is bought. Results are
 * read back from the server through OtherUser.account.
 */
package app.dordanix.activities

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.ComposeActivity
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumPassActivityTest {

    /** Premium pass as the profile viewer opens it: not active yet; the first plan is paid from the balance. */
    @Test
    fun paysThePremiumPassFromTheBalance() {
        val email = "pp-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        // The START promo gives the balance that pays for the first plan.
        OtherUser.promo(email, "START")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(PremiumPassActivity::class.java).onActivity { a ->
            assertEquals("Требуется активация", a.findViewById<TextView>(R.id.premiumDaysCounter).text)
            a.findViewById<View>(R.id.getPremium).performClick()
            // The product dialog appears on a later looper turn, so the test waits until the
            // latest dialog holds the buy button.
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.productBuy) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.productBuy).performClick()
            idleUntil { a.isFinishing }
        }
        // After paying, the screen finishes and starts ComposeActivity, and the first plan has
        // added 7 premium days.
        assertEquals(ComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(7, OtherUser.account(email).premiumDays)
    }

    /** Clan premium as the clan's settings sheet opens it: its leader pays the first plan for the clan. */
    @Test
    fun paysTheClanPremiumFromTheBalance() {
        val email = "cpp-${System.nanoTime()}@mail.example"
        signInAsClanLeader(email)
        synchronized(Store) { Store.credit(OtherUser.account(email), 1000.0, "test") }
        // Fetches the user data again now that the clan and the credit exist, and stores it in
        // AppState for the screen.
        signInForOlderScreen(email)
        val intent = Intent(ApplicationProvider.getApplicationContext(), PremiumPassActivity::class.java).putExtra("sub", "clan_premium")
        ActivityScenario.launch<PremiumPassActivity>(intent).onActivity { a ->
            a.findViewById<View>(R.id.getPremium).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.productBuy) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.productBuy).performClick()
            idleUntil { a.isFinishing }
        }
        // The days are read from the clan record of the leader's account.
        assertEquals(7, OtherUser.account(email).clan!!.premiumDays)
    }
}
