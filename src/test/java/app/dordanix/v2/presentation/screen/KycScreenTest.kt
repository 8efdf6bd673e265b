/*
 * Reaches identity verification through the bank card entry among the withdraw methods and checks
 * three states. With camera permission off, it shows a banner. Once permission is granted, it
 * loads a web page with the account's token. When the session token has been replaced, it shows a
 * failure text.
 */
package app.dordanix.v2.presentation.screen

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.AppState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Identity verification, reached by the bank card (it needs it): the camera banner, the page, the failed loading. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class KycScreenTest {
    private val email = "kyc${System.nanoTime()}@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    private fun openBankCard() {
        compose.clickRow("Bank card")
        compose.waitText("Identity verification", 30_000)
    }

    private fun openMethods() {
        compose.waitText("Withdraw", 30_000)
        compose.onAllNodes(hasText("Withdraw") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Bank card", 30_000)
    }

    /**
     * Searches the view tree depth-first for the first WebView and returns null if there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
    }

    @Test
    fun showsTheCameraBannerThenThePage() {
        openMethods()
        openBankCard()
        compose.waitText("Camera access is off", 30_000)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // back from the settings: the screen checks again on resume
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        var loaded: String? = null
        compose.waitUntil(30_000) {
            // Searches the decor view on every poll, because the WebView may appear only later.
            compose.activityRule.scenario.onActivity { a -> loaded = webView(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
            loaded != null
        }
        // The expected URL is the base URL, then kyc/pass/, then the account's token as the store
        // holds it.
        assertEquals("${StandInServer.use()}kyc/pass/${OtherUser.account(email).token}", loaded)
    }

    @Test
    fun showsTheFailedLoading() {
        openMethods()
        // the session has ended by the time the page is asked for
        AppState.accessToken = "expired"
        openBankCard()
        compose.waitText("could not be loaded", 30_000)
    }
}
