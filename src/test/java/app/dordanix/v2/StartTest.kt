package app.dordanix.v2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher: the routing screen finds no account and shows Login; its first button opens DordaNix ID. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val start = appStartRule()

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun startsAtLoginAndOpensDordaNixId() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("DordaNix ID")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Earn money by completing simple tasks").assertExists()
        compose.onNodeWithText("DordaNix ID").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Earn money by completing simple tasks")).fetchSemanticsNodes().isEmpty() }
    }
}
