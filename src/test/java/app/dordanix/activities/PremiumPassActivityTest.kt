package app.dordanix.activities

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.ComposeActivity
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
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
        OtherUser.promo(email, "START")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(PremiumPassActivity::class.java).onActivity { a ->
            assertEquals("Требуется активация", a.findViewById<TextView>(R.id.premiumDaysCounter).text)
            a.findViewById<View>(R.id.getPremium).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.productBuy) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.productBuy).performClick()
            idleUntil { a.isFinishing }
        }
        assertEquals(ComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(7, OtherUser.account(email).premiumDays)
    }
}
