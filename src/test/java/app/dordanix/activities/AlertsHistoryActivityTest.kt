package app.dordanix.activities

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.signInForOlderScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertsHistoryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A friend joins by my link: the alert is listed, and its avatar opens the friend's profile. */
    @Test
    fun listsAlertsAndOpensTheProfileAnAlertPointsTo() {
        val me = signInForOlderScreen("alerts-me@mail.example")
        StandInServer.token("alerts-friend@mail.example", me.refCode)
        ActivityScenario.launch(AlertsHistoryActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("New referral")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(ProfileViewerActivity::class.java.name, opened.component?.className)
        assertEquals("${me.userId + 1}", opened.getStringExtra("profile_id"))
    }
}
