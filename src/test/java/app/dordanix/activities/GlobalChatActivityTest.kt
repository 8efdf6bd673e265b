package app.dordanix.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.ApplyPromoCodeBody
import app.dordanix.v2.data.service.CreateClanBody
import app.dordanix.v2.di.ApiModule
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older chat screen, started signed in with the extras its callers pass: the support chat. */
@RunWith(RobolectricTestRunner::class)
class GlobalChatActivityTest {
    private val start = appStartRule("oldchat@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** Lets Volley's answers reach the main thread until the chat's message list shows [text]. */
    private fun ActivityScenario<GlobalChatActivity>.waitForMessage(text: String) {
        var shown = false
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            onActivity { shown = text in it.findViewById<View>(R.id.globalChatMessageList).texts() }
            if (shown) return
            Thread.sleep(100)
        }
        assertTrue("no message \"$text\"", shown)
    }

    private fun ActivityScenario<GlobalChatActivity>.send(text: String) = onActivity {
        it.binding.globalChatMessageField.setText(text)
        it.binding.sendMessageToGlobalChat.performClick()
    }

    @Test
    fun supportChatOpensAndSends() {
        waitFor("Profile")
        // as the profile's support row starts it
        val intent = Intent(compose.activity, GlobalChatActivity::class.java).putExtra("support", "true")
        ActivityScenario.launch<GlobalChatActivity>(intent).use { chat ->
            chat.onActivity { assertTrue(it.binding.chatName.text == it.getString(R.string.pavloffme_557)) }
            chat.send("My withdrawal is late")
            chat.waitForMessage("My withdrawal is late")
        }
    }
}
