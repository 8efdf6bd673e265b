/*
 * Checks that an alert for a comment on my own post opens that post's comments. The post is
 * published as the signed-in user, and a second account comments on it through its own ApiService
 * before the UI opens the inbox. The inbox is reached by opening the profile and pressing the
 * control two places after "Edit profile". Long waits cover the server round-trips between each
 * step.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.SendOGCommentBody
import app.dordanix.v2.di.ApiModule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox: the alert of another user's comment on my post opens the post's comments. */
@RunWith(RobolectricTestRunner::class)
class AlertOGCommentTest {
    private val me = "ogalert-${System.nanoTime()}@mail.example"
    private val other = "commenter-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensTheCommentsOfMyPost() {
        // The post belongs to me, so the other user's comment produces an alert in my inbox.
        val post = publishedPost(me, "Post of $me")
        runBlocking {
            // sendOGComment is called on ApiService with a request body, not through the
            // repository that api() returns.
            val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
            // The comment text names its author, so the last wait can only match this comment.
            api.sendOGComment(SendOGCommentBody(StandInServer.token(other), post, "Comment of $other"))
        }
        compose.openProfile()
        compose.clickAfter("Edit profile", 2)
        compose.waitText("commented on your post", 30_000)
        // A touch: the button's semantic click is the no-op of its bounce modifier's clickable.
        compose.onNode(hasText("Open comments") and hasClickAction()).performClick()
        compose.waitText("Comment of $other", 30_000)
    }
}
