/*
 * Drives the instruction screens under Robolectric: after signing in it opens the topic list,
 * checks which topics appear and taps one. It then launches the article screen from the intent
 * that tap produced, so the second screen gets exactly the extras the first one set.
 */
package app.dordanix.activities

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstructionActivityTest {

    /** The topics without the premium one; a topic opens its article, in the server's order. */
    @Test
    fun listsTopicsAndOpensAnArticle() {
        // The nanoTime suffix gives each run its own address, so repeated runs sign in as
        // different users.
        signInForOlderScreen("instr-${System.nanoTime()}@mail.example")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(InstructionActivity::class.java).onActivity { a ->
            idleUntil { showsText(a.window.decorView, "How to withdraw") }
            assertFalse(showsText(a.window.decorView, "Premium tips"))
            val list = a.findViewById<RecyclerView>(R.id.instructionTopicList)
            // Child 1 is the second row on screen, and the test expects that row to carry topic id
            // 2.
            list.getChildAt(1).findViewById<android.view.View>(R.id.instructionTopicLay).performClick()
        }
        // Robolectric records the started intent instead of showing the new activity, so the test
        // reads it back here and launches it by hand below.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("2", opened.getStringExtra("topicId"))
        ActivityScenario.launch<InstructionViewActivity>(opened).onActivity { a ->
            idleUntil { showsText(a.window.decorView, "Read this topic step by step.") }
            assertFalse(showsText(a.window.decorView, "How to earn"))
            // the article keeps the server's order: its title comes first
            assertTrue(showsText(a.findViewById<RecyclerView>(R.id.instructionArticle).getChildAt(0), "How to withdraw"))
        }
    }
}
