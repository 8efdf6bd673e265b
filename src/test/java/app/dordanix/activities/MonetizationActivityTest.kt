/*
 * Makes a clan leader through the app's own ApiService and checks that the monetization screen
 * shows the clan's cut of a member's earnings and pays it out. Other tests in this package also
 * call signInAsClanLeader before they start a screen.
 */
package app.dordanix.activities

import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.ApplyPromoCodeBody
import app.dordanix.v2.data.service.CreateClanBody
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Store
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signs [email] in and makes it the leader of a new clan, as the clan creation and its approval do. */
internal fun signInAsClanLeader(email: String): ApiService {
    signInForOlderScreen(email)
    val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
    // createClan takes the picture as a file Uri; three bytes are enough to give it a real file.
    val pic = File.createTempFile("clan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    runBlocking {
        api.applyPromoCode(ApplyPromoCodeBody(AppState.accessToken, "START"))
        // The clan name takes the last six digits of nanoTime, so repeated calls in one run get
        // different names.
        api.createClan(CreateClanBody(AppState.accessToken, "C${System.nanoTime() % 1_000_000}", "We pick oranges together", Uri.fromFile(pic)))
    }
    // Approval goes through the server's approve endpoint, not through the app; after it, the
    // account leads the clan.
    URL("${StandInServer.use()}stand-in/clans/approve").readText()
    return api
}

@RunWith(RobolectricTestRunner::class)
class MonetizationActivityTest {

    /** The clan's share of its members' earnings shows, and its leader cashes it out. */
    @Test
    fun showsClanCashAndCashesOut() {
        val email = "mon-${System.nanoTime()}@mail.example"
        signInAsClanLeader(email)
        // 120 000 is credited with the "cpx" source, and the screen is expected to show 6000.000,
        // which is 5 % of it.
        synchronized(Store) { Store.credit(OtherUser.account(email), 120_000.0, "cpx") }
        ActivityScenario.launch(MonetizationActivity::class.java).onActivity { a ->
            val balance = a.findViewById<TextView>(R.id.monetizationBalance)
            val cashOut = a.findViewById<Button>(R.id.monetizationCashOut)
            // The balance text and the enabled button are awaited together, because both arrive
            // only after the screen loads.
            idleUntil { balance.text == "🍊6000.000" && cashOut.isEnabled }
            cashOut.performClick()
            // After the cash-out, the screen must show the message and a zero balance, and the
            // button stays disabled.
            idleUntil { showsText(a.window.decorView, a.getString(R.string.pavloffme_635)) && balance.text == "🍊0.000" }
            assertFalse(cashOut.isEnabled)
        }
    }
}
