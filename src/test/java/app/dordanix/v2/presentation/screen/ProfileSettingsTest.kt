/*
 * Exercises the profile's notification settings with and without the notification permission.
 * toggleBeside finds a switch by its label, even though the label and the switch are separate
 * nodes. It pairs them by height: the switch whose vertical span contains the middle of the label
 * is the one clicked. With the permission granted, a push switch must reach the server's account.
 * The hints switch must reach the app's DataStore.
 */
package app.dordanix.v2.presentation.screen

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.appStartRule
import app.dordanix.v2.di.DataStoreModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Switches the push setting and the app setting shown beside [text]. */
private fun Compose.toggleBeside(text: String) {
    // The unmerged tree gives the text node its own position rather than that of a merged row.
    val row = onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode()
    val y = row.positionInRoot.y + row.size.height / 2
    val switches = onAllNodes(isToggleable(), useUnmergedTree = true)
    // Example: a label whose middle is at y=510 pairs with a switch spanning 490..530. If no
    // switch spans that height, at is −1 and the index lookup fails the test.
    val at = switches.fetchSemanticsNodes().indexOfFirst { y in it.positionInRoot.y..it.positionInRoot.y + it.size.height }
    switches[at].performSemanticsAction(SemanticsActions.OnClick)
}

/** With notifications allowed: a push switch is saved on the server, the hints switch in DataStore. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    private val me = "settings-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)
    /**
     * The permission is granted before start.first launches the app, so the profile starts in the
     * notifications-allowed state.
     */
    private val notificationsAllowed = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                base.evaluate()
            }
        }
    }

    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(notificationsAllowed).around(start.first)
    private val compose = start.second

    @Test
    fun togglesPushAndHints() {
        compose.openProfile()
        compose.clickRow("Push notifications")
        compose.waitText("New referrals")
        compose.toggleBeside("New referrals")
        // Polls the server's account until the new_ref_push entry of its push map reads false.
        compose.waitUntil(10_000) { OtherUser.account(me).push["new_ref_push"] == false }
        compose.toggleBeside("Show hints")
        // A DataStore service built on the application context reads the same stored settings the
        // app writes.
        val dataStore = DataStoreModule.provideService(ApplicationProvider.getApplicationContext())
        // Each poll reads the current first value of isHintsEnabled, blocking until it arrives.
        compose.waitUntil(10_000) { runBlocking { !dataStore.isHintsEnabled.first() } }
    }
}

/** Without the permission, the profile leads to the system's notification settings of the app. */
@RunWith(RobolectricTestRunner::class)
class ProfileNotificationsOffTest {
    /**
     * No permission is granted here, so the profile shows the row that leads to the system
     * settings.
     */
    private val start = appStartRule("settings-off-${System.nanoTime()}@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensSystemNotificationSettings() {
        compose.openProfile()
        compose.clickRow("Notifications are turned off")
        // The intent action must be the platform's app notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(compose.activity).nextStartedActivity.action)
    }
}
