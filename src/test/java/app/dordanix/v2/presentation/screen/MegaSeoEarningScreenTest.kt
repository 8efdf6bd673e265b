/*
 * Tests a MegaSeo install task end to end. The test opens the task list, reserves the first task
 * through the confirm dialog, and checks the reservation in Store. It presses the install button
 * and checks that the store was opened. It then installs the app's package in the shadow package
 * manager and takes the activity through a stop and resume. The screen's resume reports the
 * install, and the test waits for the server's balance.
 */
package app.dordanix.v2.presentation.screen

import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import app.dordanix.v2.appStartRule
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MegaSeo partner: its tasks, one reserved after the confirm dialog, installed from the store: the server pays it. */
@RunWith(RobolectricTestRunner::class)
class MegaSeoEarningScreenTest {
    private val me = "megaseo-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun reservesAndPerformsAnInstallTask() {
        compose.waitText("Tasks: 3", 20_000)
        compose.clickRow("Tasks: 3")
        compose.waitText("Go")
        // Several Go texts can show; only those with a click action are kept, and the first is
        // invoked through its semantics action.
        compose.onAllNodes(hasText("Go") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Take this task?")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitText("Task #1")
        compose.waitText("notes")
        // Store.reserved is keyed by pairs. The first part must equal the account's MegaSeo entry,
        // Store.megaSeo[me], and the second part is the task number 1.
        assert(synchronized(Store) { Store.reserved.keys.any { it.second == 1 && Store.megaSeo[me] == it.first } })
        compose.onNodeWithText("Installation confirmed").performClick()
        // The button opens the store through an intent whose data is checked against the store's
        // address.
        assertEquals("https://play.google.com/", shadowOf(compose.activity).nextStartedActivity.dataString)
        // Back from the store with the app installed: the screen's resume reports it.
        shadowOf(compose.activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        // Going down to STARTED and back to RESUMED runs the activity's resume, which makes the
        // screen check the installed package.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // The server credits the task, and the balance is polled from the server's account rather
        // than the screen.
        compose.waitUntil(15_000) { OtherUser.account(me).balance == 17.0 }
    }
}
