/*
 * Robolectric tests of AlertsHistoryActivity against the server. Each test signs in, has the
 * server hold an alert, opens the screen and waits up to ten seconds for the alert to be composed.
 * It then checks which activity a click starts.
 */
package app.dordanix.activities

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertsHistoryActivityTest {
    /**
     * An empty compose rule, because ActivityScenario starts the activity; the rule only finds
     * nodes and waits on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A friend joins by my link: the alert is listed, and its avatar opens the friend's profile. */
    @Test
    fun listsAlertsAndOpensTheProfileAnAlertPointsTo() {
        val me = signInForOlderScreen("alerts-me@mail.example")
        // A second account signs up with my referral code, after which the screen is expected to
        // list a new-referral alert.
        StandInServer.token("alerts-friend@mail.example", me.refCode)
        ActivityScenario.launch(AlertsHistoryActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("New referral")).fetchSemanticsNodes().isNotEmpty() }
        // The first clickable node is taken to be the alert's avatar. The expected profile_id, my
        // id plus one, assumes that the friend's account is the next one created.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(ProfileViewerActivity::class.java.name, opened.component?.className)
        assertEquals("${me.userId + 1}", opened.getStringExtra("profile_id"))
    }

    /** A referral battle's alert offers my referral link to share. */
    @Test
    fun sharesMyReferralLinkFromABattlesAlert() {
        val me = signInForOlderScreen("alerts-battle@mail.example")
        // The alert is written straight into Store under its lock; its context tops_battle is what
        // the screen answers with a share offer.
        synchronized(Store) { Store.alert(OtherUser.account("alerts-battle@mail.example"), "Referral battle", "You took place 3", "tops_battle") }
        ActivityScenario.launch(AlertsHistoryActivity::class.java)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val share = app.getString(R.string.elsavel_s417)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(share)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(share)).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing goes through a chooser that wraps a text intent, and that text is the referral
        // link built from my refCode.
        assertEquals("https://rewards.example/r${me.refCode}", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
