package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.SendTextMessageBody
import app.dordanix.v2.di.ApiModule
import dordanix.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The global chat from the profile tab, signed in as a chat [moderator] or not (the stand-in's first account moderates). */
abstract class GlobalChatSteps(moderator: Boolean) {
    protected val me = "globalchat-${System.nanoTime()}@mail.example"
    private val other = "chatmate-${System.nanoTime()}@mail.example"
    /**
     * The hook returns the token after writing chatPermission, 2 when moderator is set and 0
     * otherwise, so the first-account rule never decides the role.
     */
    private val start = appStartRule(me) { email ->
        StandInServer.token(email).also { synchronized(Store) { OtherUser.account(email).chatPermission = if (moderator) 2 else 0 } }
    }

    @get:Rule
    val rule = start.first
    protected val compose = start.second

    /** Another user writes [text] in the global chat; its message on the stand-in. */
    protected fun otherWrites(text: String) = runBlocking {
        // Built from the app's provided HTTP clients, so the message takes the same API path as
        // the app's own sends.
        val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
        api.sendTextInGlobalChat(SendTextMessageBody(StandInServer.token(other), text))
        // Each text carries a nanoTime value, so last finds this message; it throws if the send
        // never reached the store.
        synchronized(Store) { Store.globalChat.last { it.text == text } }
    }

    protected fun openChat() {
        compose.openProfile()
        compose.clickRow("Global chat")
        compose.waitText("Accept", 30_000)
        compose.onNodeWithText("Accept").performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Long-presses the message that shows [text] and picks [item] of its menu. */
    protected fun menu(text: String, item: String) {
        compose.waitText(text, 30_000)
        // The first clickable node containing the text takes the long press that opens the
        // message's menu.
        compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        compose.waitText(item)
        compose.clickRow(item)
    }

    /**
     * The condition runs under the store's lock on every poll, for up to 30 seconds.
     */
    protected fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000) { synchronized(Store) { done() } }
}

// a tall screen: every test's messages in the shared chat are drawn, the newest too
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GlobalChatScreenTest : GlobalChatSteps(moderator = false) {
    @Test
    fun readsAndSendsText() {
        openChat()
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Hello from the test")
        // the send button is the last one of the message field
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()
        compose.waitText("Hello from the test", 30_000)
    }

    /** A picture chosen in the picker the attach button opens is sent after its preview. */
    @Test
    fun sendsAPicture() {
        openChat()
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // the attach button is the first clickable inside the message field
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        val attach = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
            // The first clickable node that lies within the field's left, top and right bounds.
            it.boundsInRoot.left >= field.left && it.boundsInRoot.top >= field.top && it.boundsInRoot.right < field.right
        }
        // a touch: its click action would reach only the bounce effect around the button
        compose.onAllNodes(hasClickAction())[attach].performClick()
        // Drains activities started for a result until it reaches the content picker; first throws
        // if none is found.
        val picker = generateSequence { shadowOf(compose.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        // a picture in the gallery, as its content provider hands it on
        val pic = ByteArray(64) { it.toByte() }
        val uri = Uri.parse("content://media.example/images/${System.nanoTime()}")
        // The shadow resolver serves these bytes for the URI that the picker result hands back.
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(uri) { pic.inputStream() }
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The preview's button text comes from a string resource, so the match uses the app's own
        // wording.
        compose.activity.getString(R.string.pavloffme_573).let { compose.waitText(it); compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
        // The message must come from this account, and the file named by the last segment of its
        // picture path must hold the same bytes.
        waitFor { Store.globalChat.any { m -> m.user == OtherUser.account(me) && m.pic?.let { Store.files[it.substringAfterLast('/')] }?.contentEquals(pic) == true } }
    }

    /** Another's message is reported through its menu; its sender's picture opens their profile. */
    @Test
    fun reportsAMessageAndOpensItsSendersProfile() {
        val message = otherWrites("Free oranges at ${System.nanoTime()}")
        openChat()
        menu(message.text!!, "Report")
        // The report counts once this account's id is among the message's reporters.
        waitFor { OtherUser.account(me).id in message.reportedBy }
        // the sender's picture is the clickable inside the message's row, left of its text
        val row = compose.onAllNodes(hasText(message.text!!, substring = true) and hasClickAction()).onFirst().fetchSemanticsNode().boundsInRoot
        val picture = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
            // Inside the row's box and short of its right edge; indexOfFirst returns -1 when
            // nothing matches, and the lookup below then fails.
            it.boundsInRoot.left >= row.left && it.boundsInRoot.top >= row.top && it.boundsInRoot.bottom <= row.bottom && it.boundsInRoot.right < row.right
        }
        compose.onAllNodes(hasClickAction())[picture].performClick()
        compose.waitText("Subscribe", 30_000)
        // The profile shown must be the sender's, identified by id.
        compose.waitText("ID:${message.user.id}")
    }
}

/**
 * The same tall screen as the plain user's tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GlobalChatModeratorTest : GlobalChatSteps(moderator = true) {
    /** A moderator clears a report, warns and bans the sender, and deletes the message. */
    @Test
    fun unreportsWarnsBansAndDeletes() {
        val message = otherWrites("Cheap followers at ${System.nanoTime()}")
        // A reporter entry is added before the app opens, so the menu offers Cancel report.
        synchronized(Store) { message.reportedBy += -1 }
        openChat()
        menu(message.text!!, "Cancel report")
        // Canceling must clear every entry, not just one.
        waitFor { message.reportedBy.isEmpty() }
        menu(message.text!!, "Warn")
        waitFor { message.user.warns == 1 }
        menu(message.text!!, "Ban")
        // Confirms the ban through the option named by this resource.
        compose.activity.getString(R.string.pavloffme_583).let { compose.waitText(it); compose.clickRow(it) }
        waitFor { message.user.chatBanned }
        menu(message.text!!, "Delete")
        waitFor { message !in Store.globalChat }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(message.text!!)).fetchSemanticsNodes().isEmpty() }
    }
}
