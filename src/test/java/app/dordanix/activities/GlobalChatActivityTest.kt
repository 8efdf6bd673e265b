/*
 * Drives GlobalChatActivity in its support and clan modes, chosen by the extras from supportChat
 * and clanChat. Messages are found by walking the text of every row attached to the message list.
 * Sending goes through the message field and the send button. A message's menu is opened with a
 * held press and then found among the windows the window manager holds. Server effects are checked
 * in Store under its lock.
 */
package app.dordanix.activities

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Clan
import dordanix.server.Msg
import dordanix.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The older chat screen, started signed in with the extras its callers pass. */
@RunWith(RobolectricTestRunner::class)
class GlobalChatActivityTest {
    /**
     * Appends nanoTime, so each test signs in fresh accounts.
     */
    private fun email(who: String) = "$who-${System.nanoTime()}@mail.example"

    /**
     * Collects the text of every TextView in the subtree, depth first; other leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The message row that shows [text], once Volley's answers have reached the main thread. */
    private fun GlobalChatActivity.row(text: String): View? = binding.globalChatMessageList.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }
    }

    /** The chat as the profile's support row starts it. */
    private fun supportChat() = Intent(ApplicationProvider.getApplicationContext(), GlobalChatActivity::class.java).putExtra("support", "true")

    /** The chat as the clan screen starts it, for [clan]. */
    private fun clanChat(clan: Clan) = Intent(ApplicationProvider.getApplicationContext(), GlobalChatActivity::class.java)
        .putExtra("clan_pic", clan.pic).putExtra("clan_name", clan.name)

    /**
     * Waits up to 30 seconds for a row showing the text to be attached to the list.
     */
    private fun ActivityScenario<GlobalChatActivity>.waitForMessage(text: String) = onActivity { idleUntil(30_000) { it.row(text) != null } }

    private fun ActivityScenario<GlobalChatActivity>.send(text: String) = onActivity {
        it.binding.globalChatMessageField.setText(text)
        it.binding.sendMessageToGlobalChat.performClick()
    }

    /** Long-presses the bubble of the message that shows [text] and clicks [item] of the menu that opens. */
    private fun ActivityScenario<GlobalChatActivity>.menu(text: String, item: Int) = onActivity { a ->
        val bubble = a.row(text)!!.let { it.findViewById(R.id.globalChatTextMessageLay) ?: it.findViewById<View>(R.id.globalChatOwnTextMessageLay) }
        val down = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays held until the bubble's
        // long press reacts.
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The menu opens in its own window, so it is searched among the views the shadow window
        // manager tracks; the last window holding the item is the newest.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager)
        idleUntil { windows.views.any { it.findViewById<View>(item) != null } }
        windows.views.last { it.findViewById<View>(item) != null }.findViewById<View>(item).performClick()
    }

    @Test
    fun supportChatOpensAndSends() {
        signInForOlderScreen(email("oldchat"))
        ActivityScenario.launch<GlobalChatActivity>(supportChat()).use { chat ->
            chat.onActivity { assertTrue(it.binding.chatName.text == it.getString(R.string.pavloffme_557)) }
            chat.send("My withdrawal is late")
            chat.waitForMessage("My withdrawal is late")
        }
    }

    /** Support asks for a rating when it closes a request: the stars are given and sent. */
    @Test
    fun supportIsRated() {
        val me = email("rater")
        signInForOlderScreen(me)
        val rating = synchronized(Store) {
            // A RATING message is added straight to my support thread; it is kept so that its
            // rating can be read once the screen has sent it.
            Msg(Store.id(), Store.create(email("support")), null, null, "RATING", null).also { OtherUser.account(me).support += it }
        }
        ActivityScenario.launch<GlobalChatActivity>(supportChat()).use { chat ->
            chat.onActivity { a ->
                idleUntil(30_000) { a.row(a.getString(R.string.pavloffme_560)) != null }
                // The row is looked up again for each step, since the list may rebind it in
                // between.
                a.row(a.getString(R.string.pavloffme_560))!!.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
                a.row(a.getString(R.string.pavloffme_560))!!.findViewById<View>(R.id.ratingMessageSend).performClick()
                // The confirmation row is matched by pavloffme_599 formatted with 4.0, which is
                // the Float 4 as text.
                idleUntil(30_000) { a.row(a.getString(R.string.pavloffme_599, "4.0")) != null }
            }
            // Reads the rating from the very Msg object stored, so this shows that object was
            // updated in place.
            synchronized(Store) { assertEquals(4f, rating.rating) }
        }
    }

    /** As the clan screen starts it: a clan mate's message is read and answered through its menu; my own is deleted. */
    @Test
    fun clanChatReadsRepliesAndDeletesOwn() {
        val leader = email("clanchat-lead")
        val api = signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val me = email("clanchat-me")
        runBlocking { api.joinClan(StandInServer.token(me), clan.id) }
        // The leader's welcome is put straight into the clan chat, so there is a mate's message to
        // reply to.
        synchronized(Store) { clan.chat += Msg(Store.id(), OtherUser.account(leader), "Welcome to the clan", null, "TEXT", null) }
        signInForOlderScreen(me)
        ActivityScenario.launch<GlobalChatActivity>(clanChat(clan)).use { chat ->
            chat.waitForMessage("Welcome to the clan")
            chat.onActivity { assertEquals(clan.name, it.binding.chatName.text.toString()) }
            chat.menu("Welcome to the clan", R.id.menuReply)
            // The visible answer bar shows that the next send will be a reply.
            chat.onActivity { idleUntil { it.binding.answerLayout.visibility == View.VISIBLE } }
            chat.send("Thanks")
            chat.waitForMessage("Thanks")
            // The reply is the last message in Store, and its replyTo carries the original text.
            synchronized(Store) { assertEquals("Welcome to the clan", clan.chat.last().replyTo?.text) }
            chat.menu("Thanks", R.id.menuDelete)
            // Waits until the message is gone from both Store and the attached rows.
            chat.onActivity { a -> idleUntil(30_000) { synchronized(Store) { clan.chat.none { it.text == "Thanks" } } && a.row("Thanks") == null } }
        }
    }

    /** A picture chosen in the picker the attach button opens is sent from SendImageDialog. */
    @Test
    fun clanChatSendsAPicture() {
        val me = email("clanchat-pic")
        signInAsClanLeader(me)
        val clan = OtherUser.account(me).clan!!
        // a picture in the gallery, as its content provider hands it on
        val pic = ByteArray(64) { it.toByte() }
        val uri = Uri.parse("content://media.example/images/${System.nanoTime()}")
        // Every open of the URI gets a fresh stream over the same 64 bytes.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver).registerInputStreamSupplier(uri) { pic.inputStream() }
        ActivityScenario.launch<GlobalChatActivity>(clanChat(clan)).use { chat ->
            chat.onActivity { a ->
                a.binding.attachToGlobalChat.performClick()
                val picker = shadowOf(a).nextStartedActivityForResult
                // The attach button must start a pick intent; its result carries the registered
                // URI.
                assertEquals(Intent.ACTION_PICK, picker.intent.action)
                shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
                idleUntil { a.supportFragmentManager.findFragmentByTag("SendImageDialog")?.view != null }
                a.supportFragmentManager.findFragmentByTag("SendImageDialog")!!.requireView().findViewById<View>(R.id.sendImage).performClick()
                // A sent picture's pic ends in a file name that keys Store.files, and the stored
                // bytes must equal the original 64.
                idleUntil(30_000) { synchronized(Store) { clan.chat.any { m -> m.pic?.let { Store.files[it.substringAfterLast('/')] }?.contentEquals(pic) == true } } }
            }
        }
    }

    /** A picture pasted into the message field (a keyboard's sticker) is sent at once; pasted text stays in the field. */
    @Test
    fun clanChatSendsAPastedPicture() {
        val me = email("clanchat-paste")
        signInAsClanLeader(me)
        val clan = OtherUser.account(me).clan!!
        ActivityScenario.launch<GlobalChatActivity>(clanChat(clan)).use { chat ->
            chat.onActivity { a ->
                val clip = ClipData.newUri(a.contentResolver, "sticker", Uri.parse("content://keyboard.example/stickers/orange.png"))
                ViewCompat.performReceiveContent(a.binding.globalChatMessageField, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build())
                idleUntil(30_000) { synchronized(Store) { clan.chat.any { it.user == OtherUser.account(me) && it.pic != null } } }
                // A plain-text clip is not taken as a picture, and it goes into the field as text.
                ViewCompat.performReceiveContent(a.binding.globalChatMessageField, ContentInfoCompat.Builder(ClipData.newPlainText("text", "See you"), ContentInfoCompat.SOURCE_CLIPBOARD).build())
                assertEquals("See you", a.binding.globalChatMessageField.text.toString())
            }
        }
    }
}
