/*
 * Both tests change the server's Seed version codes inside the start block, before the app starts,
 * and @After puts back 258, since Seed keeps its values for later tests in the JVM. A
 * minVersionCode of 259 makes the start open the forced update. A topVersionCode of 259 alone lets
 * the app start normally and offer the update from a banner.
 */
package app.dordanix.v2.presentation.screen

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import dordanix.server.Seed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's minimum version is above this build's: the start opens the update, which can't be skipped. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppScreenTest {
    /**
     * 259 is one above 258, the value restored after the test and the version code the RefCode
     * test sends for this build.
     */
    private val start = appStartRule("old@update.example") { Seed.minVersionCode = 259; StandInServer.token(it) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @After
    fun restore() { Seed.minVersionCode = 258 }

    @Test
    fun forcedUpdateOpensTheStoreLink() {
        // The update screen is known by "26.2.3", the same version name the RefCode test sends
        // with code 258.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("26.2.3")).fetchSemanticsNodes().isNotEmpty() }
        // No "Not now" button is shown, so the forced update cannot be dismissed.
        compose.onNodeWithText("Not now").assertDoesNotExist()
        compose.onNodeWithText("Update").performClick()
        // Robolectric keeps the started intent instead of leaving the app, so its action and link
        // are checked directly.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://rewards.example/app.apk", intent.dataString)
    }
}

/** A newer version is published: the main screen's banner opens the update, and "Not now" goes back. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppScreenOptionalTest {
    private val start = appStartRule("behind@update.example") { Seed.topVersionCode = 259; StandInServer.token(it) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @After
    fun restore() { Seed.topVersionCode = 258 }

    @Test
    fun optionalUpdateCanBeSkipped() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Update the app")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Update the app").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Not now")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Not now").performClick()
        // The banner is shown again after "Not now", so the user is back on the main screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Update the app")).fetchSemanticsNodes().isNotEmpty() }
    }
}
