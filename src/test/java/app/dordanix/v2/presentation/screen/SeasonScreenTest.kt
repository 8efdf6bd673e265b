/*
 * Starts the app for a fresh account, switches to the Season tab and walks its two views, checking
 * only texts. It checks the quest count and one known quest, then the trophy line's title and
 * hint, and the hint must be gone after its row is tapped.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Season tab: the season's text and quests; the trophy line with its rewards and a hint that hides on a tap. */
@RunWith(RobolectricTestRunner::class)
class SeasonScreenTest {
    private val start = appStartRule("season-${System.nanoTime()}@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun showsQuestsAndTheTrophyLine() {
        compose.waitText("Season", 20_000)
        // Several nodes read "Season"; the last of them is clicked as the tab.
        compose.onAllNodes(hasText("Season")).onLast().performClick()
        compose.waitText("Season 1")
        compose.waitText("Quests: 3")
        compose.onNodeWithText("Visit the app").assertExists()
        compose.onNodeWithText("Trophy line").performClick()
        compose.waitText("Trophy road")
        compose.waitText("How the trophy line works")
        compose.clickRow("How the trophy line works")
        // With substring = true, any text that merely contains the hint's title also counts, so
        // none may remain.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("How the trophy line works", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
