/*
 * Sends gender and date of birth from the Profile tab's offer, then checks the values the server
 * stored. The date is typed through the date picker's text input mode. Sending is confirmed by
 * swiping the bar from its left end to near the right edge.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the Profile tab's offer: tell gender and date of birth, swipe to send; the server keeps both. */
@RunWith(RobolectricTestRunner::class)
class GenderAndAgeScreenTest {
    private val me = "gender-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun tellGenderAndDateOfBirth() {
        compose.openProfile()
        compose.waitText("Tell us your gender and age")
        compose.clickRow("Tell us your gender and age")
        compose.waitText("Male")
        compose.onNodeWithText("Male").performClick()
        compose.onNodeWithText("Choose a date").performClick()
        // Switches the picker to typed entry; the content description is matched as a substring.
        compose.onNodeWithContentDescription("text input mode", substring = true).performClick()
        // Robolectric's clock stands near 1970, which bounds the picker's years.
        compose.onNode(hasSetTextAction()).performTextInput("01011960")
        // onNode requires exactly one node that is both clickable and matches the empty text, or
        // it fails.
        compose.onNode(hasClickAction() and hasText("")).performClick()
        compose.waitText("Swipe to confirm")
        // The thumb sits at the bar's left end, level with its label.
        val y = compose.onNodeWithText("Swipe to confirm").fetchSemanticsNode().boundsInRoot.center.y
        // Index 0 still works when more than one root exists, where onNode would fail.
        compose.onAllNodes(isRoot())[0].performTouchInput { swipe(Offset(40.dp.toPx(), y), Offset(width - 10f, y), 500) }
        // The stored gender is lower case, although the option reads Male.
        compose.waitUntil(10_000) { OtherUser.account(me).gender == "male" }
        assertEquals("1960-01-01", OtherUser.account(me).dateOfBirth)
    }
}
