/*
 * Taps the profile's beta row and checks that it starts a VIEW intent for the beta link, as
 * captured by Robolectric's shadow activity.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's beta row opens the beta link. */
@RunWith(RobolectricTestRunner::class)
class ProfileBetaLinkTest {
    /**
     * nanoTime keeps the account apart from other tests that share the server.
     */
    private val start = appStartRule("beta-${System.nanoTime()}@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun betaRowOpensItsLink() {
        compose.openProfile()
        compose.clickRow("Beta testing")
        compose.waitUntil(30_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW", intent.action)
        assertEquals("https://t.me/examplebeta", intent.dataString)
    }
}
