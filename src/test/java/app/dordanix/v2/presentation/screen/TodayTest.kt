/*
 * Publishes a post with the app's own CreatePostUseCase under the test account's token. It then
 * approves the post through the server's approve URL, and only after that opens the feed, so the
 * post is already there when the feed loads. The h2000dp qualifier runs the screen at 2000dp tall.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.domain.use_case.CreatePostUseCase
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** OrangeGram's feed (Season tab, OrangeGram): a published post is read and liked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TodayTest {
    private val email = "og${System.nanoTime()}@mail.example"
    private val start = appStartRule(email)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun readsAndLikesAPost() {
        runBlocking {
            CreatePostUseCase(api())(StandInServer.token(email), "Hello from $email", null)
        }
        // readText sends the GET that approves the post; its body is not used.
        URL("${StandInServer.use()}stand-in/posts/approve").readText()
        compose.waitText("Season", 20_000)
        // Tabs and buttons are clicked through their click actions: a toast an earlier test left in
        // AppState (one per JVM) may still be drawn over the top of the screen.
        compose.onAllNodesWithText("Season")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("OrangeGram", 20_000)
        compose.onAllNodesWithText("OrangeGram")[0].performSemanticsAction(SemanticsActions.OnClick)
        // A "Got it" notice sits in front of the feed and is dismissed first.
        compose.waitText("Got it", 20_000)
        compose.onNodeWithText("Got it").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Hello from $email", 20_000)
        // The new post's like count reads 0, so the first "0" node is clicked as the like; the
        // count must then read 1.
        compose.onAllNodesWithText("0")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("1", 20_000)
    }
}
