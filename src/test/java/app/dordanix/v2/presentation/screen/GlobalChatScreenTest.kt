package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the profile tab into the global chat: the rules are accepted, a text is sent and read back. */
@RunWith(RobolectricTestRunner::class)
class GlobalChatScreenTest {
    private val start = appStartRule("globalchat@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun readsAndSendsText() {
        waitFor("Profile")
        compose.onAllNodes(hasText("Profile"))[0].performClick()
        waitFor("Global chat")
        compose.onNodeWithText("Global chat").performClick()
        waitFor("Accept")
        compose.onNodeWithText("Accept").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Hello from the test")
        // the send button is the last one of the message field
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()
        waitFor("Hello from the test")
    }
}
