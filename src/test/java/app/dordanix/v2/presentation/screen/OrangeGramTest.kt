/*
 * Tests OrangeGram's posts and comments from a signed-in, non-moderating account. publishedPost
 * creates and approves another account's post through ApiService and StandInServer, and can add a
 * comment. openOrangeGram opens the feed past its first-visit hint. The tests then work through
 * the UI: reading and writing comments, writing a post with a picture, having a second post
 * refused, reporting a post, deleting one, and opening an author. Each result is checked in the
 * shared Store under its lock. The matchers at the end find controls by their place in a post, not
 * by text.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.CreatePostBody
import app.dordanix.v2.data.service.SendOGCommentBody
import app.dordanix.v2.di.ApiModule
import dordanix.server.Store
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Another account's published post (with [comment] under it, when given); returns the post's id. */
internal fun publishedPost(author: String, text: String, comment: String? = null): Int = runBlocking {
    // The same client setup as waitingPost, used here for both the post and the comment.
    val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
    api.createPost(CreatePostBody(StandInServer.token(author), null, text))
    // Publishes every waiting post, including this one, before its id is read.
    URL("${StandInServer.use()}stand-in/posts/approve").readText()
    // last picks the newest post with this text when several share it.
    val id = synchronized(Store) { Store.posts.last { it.text == text }.id }
    // The comment is sent with the same author's token, so it belongs to that author too.
    if (comment != null) api.sendOGComment(SendOGCommentBody(StandInServer.token(author), id, comment))
    id
}

/** Season tab, OrangeGram, past the first visit's hint (by click actions: an earlier toast may lie over the tabs). */
internal fun Compose.openOrangeGram() = listOf("Season", "OrangeGram", "Got it").forEach {
    waitText(it, 20_000)
    // Index 0 takes the first clickable with the text, through its semantics action.
    onAllNodes(hasText(it) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
}

/** OrangeGram's posts and comments, from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrangeGramTest {
    /**
     * A fresh email per test instance.
     */
    private val email = "og${System.nanoTime()}@mail.example"
    // Not the stand-in's first account, which moderates.
    private val start = appStartRule(email) { e -> StandInServer.token(e).also { OtherUser.account(e).chatPermission = 0 } }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun readsWritesAndDeletesComments() {
        val author = "oga${System.nanoTime()}@mail.example"
        publishedPost(author, "Post of $author", "Comment of $author")
        compose.openOrangeGram()
        compose.waitText("Post of $author", 20_000)
        // In this post, the clickable reading 1 is the comment counter, and it opens the comments.
        compose.onNode(hasText("1") and hasClickAction() and inPost("Post of $author")).performClick()
        compose.waitText("Comment of $author", 20_000)
        compose.onNode(hasSetTextAction()).performTextInput("Mine $email")
        // The send control is the clickable inside the text field.
        compose.onNode(hasAnyAncestor(hasSetTextAction()) and hasClickAction()).performClick()
        compose.waitText("Mine $email", 20_000)
        // A long click on the user's own comment opens its menu, which offers Delete.
        compose.onNode(hasText("Mine $email", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Mine $email", substring = true)).fetchSemanticsNodes().isEmpty() }
        // A clickable inside the author's comment opens the author's profile, shown by Subscribe.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Comment of $author", substring = true))).performClick()
        compose.waitText("Subscribe", 20_000)
    }

    /**
     * Sixteen bytes is not the size: 64 bytes counting 0 to 63, which the picker hands back and
     * the last assert compares with the stored file.
     */
    private val picture = ByteArray(64) { it.toByte() }

    /** The editor's add-picture button (below the text field) → Gallery; the picker hands back [picture]. */
    private fun attachPicture() {
        // The text field's bounds are used to find the first other clickable that starts at or
        // below its bottom edge. The same matcher is then queried again to click that node by
        // index. When none lies below the field, indexOfFirst gives -1.
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("Send")).fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.top >= field.bottom }
            .let { compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("Send"))[it].performSemanticsAction(SemanticsActions.OnClick) }
        compose.waitText("Gallery", 20_000)
        compose.onNodeWithText("Gallery").performClick()
        // Started activities are taken one by one until one is a GET_CONTENT picker. If the queue
        // runs out, the sequence ends and first throws.
        val picker = generateSequence { shadowOf(compose.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        // A new content Uri each call, registered so that reading it gives the picture's bytes.
        val uri = Uri.parse("content://media.example/images/${System.nanoTime()}")
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(uri) { picture.inputStream() }
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
    }

    @Test
    fun writesAPostAndShowsTheRefusalOfASecond() {
        compose.openOrangeGram()
        // Two posts are written in a row. The first one, with a picture, is published, and the
        // second is refused for missing keys.
        repeat(2) { n ->
            // the feed's write button, once the editor before has closed
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("Send")).fetchSemanticsNodes().isEmpty() }
            // The write button must be back before it is clicked again.
            compose.waitUntil(20_000) { compose.onAllNodes(writeButton).fetchSemanticsNodes().isNotEmpty() }
            // by its click action: the first post's toast may lie over the button
            compose.onNode(writeButton).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitText("Send", 20_000)
            compose.onNode(hasSetTextAction()).performTextInput("Post $n of $email")
            if (n == 0) attachPicture()
            compose.onNodeWithText("Send").performClick()
        }
        // The refusal of the second post shows as a message on screen.
        compose.waitText("Not enough keys to publish", 20_000)
        synchronized(Store) {
            // Only the first post reached Store under this account.
            assertEquals(listOf("Post 0 of $email"), Store.posts.filter { it.user.email == email }.map { it.text })
            // The last path part of the stored picture link is the key into Store.files, and those
            // bytes must equal picture.
            assertTrue(Store.posts.single { it.user.email == email }.pic!!.substringAfterLast('/').let { Store.files[it] }!!.contentEquals(picture))
        }
    }

    @Test
    fun reportsAndDeletesPostsAndOpensTheAuthor() {
        val author = "oga${System.nanoTime()}@mail.example"
        publishedPost(author, "Post of $author")
        // The user's own post, published through the same token the app uses, so its menu offers
        // Delete.
        val own = publishedPost(email, "Own post of $email")
        compose.openOrangeGram()
        compose.waitText("Own post of $email", 20_000)
        compose.onNode(moreOf("Post of $author")).performClick()
        compose.onNodeWithText("Report").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Spam, and nothing but spam here")
        compose.onNodeWithText("Confirm").performClick()
        // The report counts once Store holds it for that post.
        compose.waitUntil(20_000) { synchronized(Store) { Store.posts.first { it.text == "Post of $author" }.reports.isNotEmpty() } }
        compose.onNode(moreOf("Own post of $email")).performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitText("Post deleted", 20_000)
        // The post is gone from Store by the id publishedPost returned.
        synchronized(Store) { assertTrue(Store.posts.none { it.id == own }) }
        // A clickable inside the author's post whose text contains User opens the author's
        // profile.
        compose.onNode(hasClickAction() and hasText("User", substring = true) and inPost("Post of $author")).performClick()
        compose.waitText("Subscribe", 20_000)
    }
}

/** The write button (its tooltip gives it a long click). */
internal val writeButton = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and hasClickAction()

/** A part of the post that shows [text]. */
private fun inPost(text: String) = hasParent(hasAnyChild(hasText(text)))

/** The menu button of the post that shows [text] (the one clickable of the post without a text). */
private fun moreOf(text: String) = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and inPost(text)
