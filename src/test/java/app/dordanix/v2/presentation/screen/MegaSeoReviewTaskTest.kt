/*
 * Tests a MegaSeo review task. The test reserves the second task and presses Review sent. It
 * answers the GET_CONTENT picker with a temporary image file, and waits for the server to credit
 * the account. It then presses back. Because the task is not fully done, a leave confirmation
 * appears, and confirming it closes the task screen.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dordanix.v2.appStartRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A MegaSeo review task: reserved, the review's screenshot picked and sent (the server pays it), then leaving confirmed. */
@RunWith(RobolectricTestRunner::class)
class MegaSeoReviewTaskTest {
    private val me = "megaseo-review-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun sendsTheReviewScreenshotAndLeaves() {
        compose.waitText("Tasks: 3", 30_000)
        compose.clickRow("Tasks: 3")
        compose.waitText("Go", 30_000)
        // Index 1 picks the second clickable Go, the one that opens Task #2.
        compose.onAllNodes(hasText("Go") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Take this task?")
        compose.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Task #2", 30_000)
        compose.waitText("useful; fast", 30_000)
        // Review sent starts a picker for a result, and the next line takes it from the shadow
        // activity.
        compose.clickRow("Review sent")
        val pick = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Any bytes will do for the image file. Only its arrival is checked, through the balance.
        val shot = File.createTempFile("review", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker's own intent with RESULT_OK and a file Uri, as a gallery would give
        // one.
        shadowOf(compose.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        compose.waitUntil(30_000) { OtherUser.account(me).balance == 35.0 }
        // The install is not done: back asks to confirm leaving.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // This dialog only shows while the task is unfinished.
        compose.waitText("Leave the task?")
        compose.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
        // The task screen is gone once no node shows its title.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Task #2")).fetchSemanticsNodes().isEmpty() }
    }
}
