/*
 * Launches the app through appStartRule in two states and checks where each launch lands. With no
 * e-mail, StartTest waits for the Login texts, writes a PNG of the window's decor view and taps
 * the first button. With a stored e-mail, SignedInStartTest waits for the main navigation's data.
 * Each class splits the pair from appStartRule: the first part must be the @get:Rule field so
 * JUnit runs it, and the second is the compose rule the test drives.
 */
package app.dordanix.v2

import android.graphics.Bitmap
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the launcher: the routing screen finds no account and shows Login (saved as target/start-screen.png);
 * its first button opens DordaNix ID.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val start = appStartRule()

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun startsAtLoginAndOpensDordaNixId() {
        // Polls for up to ten seconds, because the screen is routed asynchronously; an empty node
        // list just keeps the wait going.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("DordaNix ID")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Earn money by completing simple tasks").assertExists()
        // The relative path resolves against the working directory of the test process, and the
        // target folder has to exist there or outputStream throws.
        File("target/start-screen.png").outputStream().use {
            compose.activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        compose.onNodeWithText("DordaNix ID").performClick()
        // Leaving Login is proven by the tagline disappearing, not by any text of the next screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Earn money by completing simple tasks")).fetchSemanticsNodes().isEmpty() }
    }
}

/** From the launcher with a stored account: its data loads and the main navigation opens on Earning. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private val start = appStartRule("start@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensTheMainNavigation() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Your referrals")).fetchSemanticsNodes().isNotEmpty() }
        // Index 0 because "Earning" can match several nodes; the first one existing is enough.
        compose.onAllNodes(hasText("Earning"))[0].assertExists()
    }
}
