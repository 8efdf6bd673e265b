/*
 * Tests the rest of the OrangeGram feed for an account that does not moderate. The test publishes
 * another author's post with a picture through waitingPost and the approve endpoint. It then opens
 * the feed without dismissing the first-visit hint, so the hint can be checked and closed. It
 * opens and closes the picture viewer, scrolls to the daily top, and opens the author's profile
 * from it. After coming back, it checks that the hint stays gone.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rest of OrangeGram's feed: the first visit's hint, the daily top, a post's picture in the viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrangeGramFeedTest {
    /**
     * A fresh email per test instance.
     */
    private val email = "ogfeed${System.nanoTime()}@mail.example"
    // Not the stand-in's first account, which moderates.
    private val start = appStartRule(email) { e -> StandInServer.token(e).also { OtherUser.account(e).chatPermission = 0 } }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /**
     * Invoked through the semantics action on the first clickable with the text, so a node lying
     * over it does not take the tap.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Unlike openOrangeGram, this does not press Got it, so the hint is still there to check.
     */
    private fun openFeed() = listOf("Season", "OrangeGram").forEach {
        compose.waitText(it, 30_000)
        click(it)
    }

    @Test
    fun showsTheHintOnceTheDailyTopAndAPicture() {
        val author = "ogpic${System.nanoTime()}@mail.example"
        waitingPost(author, "Picture of $author", pic = true)
        // Publishes the waiting post, so it shows in the feed instead of in moderation.
        URL("${StandInServer.use()}stand-in/posts/approve").readText()
        openFeed()
        compose.waitText("Write your own posts", 30_000)
        click("Got it")
        compose.waitText("Picture of $author", 30_000)
        compose.onNode(pictureIn("Picture of $author")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Image", 30_000)
        // a tap on the picture's screen closes it
        compose.onNode(hasText("Image") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Image")).fetchSemanticsNodes().isEmpty() }
        // the daily top comes before the posts (a list that showed the posts first stays on them)
        compose.onNode(hasScrollToKeyAction() and hasAnyDescendant(hasText("Picture of $author"))).performScrollToKey("daily_top")
        compose.waitText("Top of the day", 30_000)
        // The top lists the author by the name on the server account, and tapping it opens the
        // profile with Subscribe.
        click(OtherUser.account(author).name)
        compose.waitText("Subscribe", 30_000)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Top of the day", 30_000)
        // The hint was closed once and stays gone after returning from the profile.
        assertTrue(compose.onAllNodes(hasText("Write your own posts")).fetchSemanticsNodes().isEmpty())
    }
}
