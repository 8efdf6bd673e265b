/*
 * Walks CreateOwnClanActivity from a user without the clan right to a clan sent for moderation.
 * The screen first starts a pass activity for the own_clan product, which the test launches by
 * hand and buys from. That purchase starts the creation screen again. The form is then filled,
 * checked for a too-short description, given a picture, and sent twice: first under a name another
 * clan already holds.
 */
package app.dordanix.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.foundClan
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateOwnClanActivityTest {

    /** Without the right the screen sends to its purchase; once paid from the balance, a clan is sent for moderation (after a taken name is refused). */
    @Test
    fun buysTheRightAndCreatesAClan() {
        val email = "coc-${System.nanoTime()}@mail.example"
        // T followed by up to five digits, so it can never match the P names tried later.
        val taken = "T${System.nanoTime() % 100_000}"
        foundClan("coc-other-${System.nanoTime()}@mail.example", taken)
        signInForOlderScreen(email)
        OtherUser.promo(email, "START")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        ActivityScenario.launch(CreateOwnClanActivity::class.java)
        // The screen redirects without any click, so the test only waits for the next started
        // activity.
        idleUntil { app.peekNextStartedActivity() != null }
        val pass = app.nextStartedActivity
        assertEquals("own_clan", pass.getStringExtra("sub"))
        ActivityScenario.launch<PremiumPassActivity>(pass).onActivity { a ->
            a.findViewById<View>(R.id.getPremium).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.productBuy) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.productBuy).performClick()
            // The pass activity finishes after the purchase; the activity it started next is the
            // one launched below.
            idleUntil { a.isFinishing }
        }
        ActivityScenario.launch<CreateOwnClanActivity>(app.nextStartedActivity).onActivity { a ->
            idleUntil { a.findViewById<View>(R.id.creationScreen).visibility == View.VISIBLE }
            val send = a.findViewById<View>(R.id.sendClanDataButton)
            val name = a.findViewById<TextInputLayout>(R.id.nameInput).editText!!
            name.setText(taken)
            val description = a.findViewById<TextInputLayout>(R.id.descriptionInput)
            description.editText!!.setText("Too short")
            // The error is set as soon as the text changes, before any send.
            assertEquals(a.getString(R.string.pavloffme_663), description.error)
            description.editText!!.setText("We pick oranges together every single day")
            a.findViewById<View>(R.id.attachPicButton).performClick()
            val pic = Uri.parse("android.resource://${a.packageName}/${R.drawable.clan_ic}")
            // The picture request is answered with one of the app's drawables as the picked image.
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pic))
            // Name, description and picture are all set at this point, so sending is allowed.
            assertTrue(send.isEnabled)
            send.performClick()
            assertFalse(send.isEnabled)
            // the name is taken: once that is refused, another name can be sent
            idleUntil { name.setText("P${System.nanoTime() % 100_000}"); send.isEnabled }
            send.performClick()
            // The loading text showing pavloffme_657 marks that the request was accepted.
            idleUntil { a.findViewById<TextView>(R.id.loadingText).text == a.getString(R.string.pavloffme_657) }
        }
    }
}
