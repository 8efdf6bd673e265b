/*
 * Holds shared helpers and a moderation test for OrangeGram. waitingPost creates a post straight
 * through ApiService, outside the UI, so it waits for moderation. pictureIn matches the post's
 * image by what it lacks, text and role, inside that post's container. The test signs in with
 * chatPermission set on the server account and creates two waiting posts. It opens and closes one
 * picture, approves one post, denies the other, and checks both results in Store. The 2000dp-high
 * screen keeps both posts' controls on screen together.
 */
package app.dordanix.v2.presentation.screen

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.CreatePostBody
import app.dordanix.v2.di.ApiModule
import dordanix.server.Store
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** [author]'s post, waiting for moderation; with a picture (from a file, as the gallery gives one) when [pic]. */
internal fun waitingPost(author: String, text: String, pic: Boolean) = runBlocking {
    // Sixteen bytes are written to a temporary .jpg, and the file's Uri is passed on, as a gallery
    // result would be.
    val uri = if (pic) Uri.fromFile(File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) }) else null
    // ApiService is built from ApiModule's own client factories and the application context, so
    // the request goes the same way the app's does.
    val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
    // The post is sent with the author's StandInServer token, so it is filed under that account.
    api.createPost(CreatePostBody(StandInServer.token(author), uri, text))
}

/** The picture of the post that shows [text]: its one clickable with neither a text nor a role. */
internal fun pictureIn(text: String) = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
    /**
     * hasParent(hasAnyChild(...)) matches nodes whose parent also holds the text, so only the
     * picture in that post's container qualifies.
     */
    SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and hasParent(hasAnyChild(hasText(text)))

/** A moderator's OrangeGram: the posts waiting, a picture opened, one post approved and one moved out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OGModerationScreenTest {
    private val email = "mod${System.nanoTime()}@mail.example"
    // Before the app signs in, the server account is created and given chatPermission 2.
    private val start = appStartRule(email) { e -> StandInServer.token(e).also { OtherUser.account(e).chatPermission = 2 } }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /** The [button] of the waiting post that shows [text]. */
    private fun click(button: String, text: String) =
        compose.onNode(hasText(button) and hasClickAction() and hasParent(hasAnyChild(hasText(text)))).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun approvesAndMovesOutWaitingPosts() {
        // Unique author emails, so each post comes from a new account.
        waitingPost("author${System.nanoTime()}@mail.example", "With a picture", pic = true)
        waitingPost("author${System.nanoTime()}@mail.example", "Only text", pic = false)
        compose.openOrangeGram()
        compose.waitText("Posts to moderate: 2", 30_000)
        compose.clickRow("Posts to moderate")
        compose.waitText("With a picture", 30_000)
        compose.onNode(pictureIn("With a picture")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Image", 30_000)
        // Back closes the picture viewer, and the wait below confirms that it closed.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Image")).fetchSemanticsNodes().isEmpty() }
        click("Approve", "With a picture")
        click("Deny", "Only text")
        // Deny removes the post from Store altogether, and Approve marks it published. Both are
        // polled under the Store lock.
        compose.waitUntil(30_000) {
            synchronized(Store) { Store.posts.none { it.text == "Only text" } && Store.posts.single { it.text == "With a picture" }.published }
        }
    }
}
