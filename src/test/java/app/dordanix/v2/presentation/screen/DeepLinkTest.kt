/*
 * Builds one routing deep link per context and checks where a signed-in start lands. Each case's
 * data function runs while the test instance is constructed and receives the reader's email. Any
 * accounts, clans or posts it creates therefore exist before the rule starts the app, and its
 * result becomes contextData. A Shows target waits for a text on the Compose screen. A Starts
 * target takes the next started activity and compares its action, component class, one optional
 * string extra and data string.
 */
package app.dordanix.v2.presentation.screen

import android.content.Intent
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.appStartRule
import app.dordanix.v2.presentation.navigation.BASE_DEEP_LINK
import dordanix.server.Clan
import dordanix.server.Msg
import dordanix.server.Post
import dordanix.server.Store
import dordanix.server.join
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a case's start must show: a text on the Compose screen, or the intent of the activity it starts. */
sealed interface LinkTarget
data class Shows(val text: String) : LinkTarget
/**
 * Null fields are compared too, so a null action or data asserts that the started intent has none;
 * extra is checked only when given.
 */
data class Starts(val action: String?, val className: String?, val extra: Pair<String, String>? = null, val data: String? = null) : LinkTarget

/** A clan, out of draft, led by a fresh account; [reader] is its member when given. */
private fun clan(name: String, reader: String? = null): Int = synchronized(Store) {
    val founder = Store.create("founder-${System.nanoTime()}@mail.example")
    val clan = Clan(Store.id(), founder, name, "Linked by a push", "").apply { draft = false }
    Store.clans += clan
    join(founder, clan, 3)
    if (reader != null) join(Store.create(reader), clan, 0)
    clan.id
}

/**
 * A push's link (context and contextData, made for the reading account) opens its target from a
 * signed-in start, one case per context the routing knows.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DeepLinkTest(private val context: String, data: (reader: String) -> String, private val target: LinkTarget) {
    private val reader = "reader-$context-${System.nanoTime()}@mail.example"
    /**
     * For example, the clan_invite case yields a routing link with context=clan_invite and
     * contextData set to the new clan's id.
     */
    private val start = appStartRule(reader, link = "$BASE_DEEP_LINK/routing?context=$context&contextData=${data(reader)}")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensTheTarget() {
        when (target) {
            is Shows -> compose.waitText(target.text, 20_000)
            is Starts -> {
                // Peeking leaves the intent queued, so the next line still receives it.
                compose.waitUntil(20_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
                val started = shadowOf(compose.activity).nextStartedActivity
                assertEquals(target.action, started.action)
                assertEquals(target.className, started.component?.className)
                target.extra?.let { assertEquals(it.second, started.getStringExtra(it.first)) }
                assertEquals(target.data, started.dataString)
            }
        }
    }

    companion object {
        /**
         * Creates a separate account on each call and returns its id as text, for the profile
         * case.
         */
        private val otherId = { _: String -> synchronized(Store) { Store.create("linked-${System.nanoTime()}@mail.example").id }.toString() }

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases(): List<Array<Any>> = listOf(
            arrayOf("profile", otherId, Shows("Subscribe")),
            arrayOf("support", { _: String -> "" }, Starts(null, GlobalChatActivity::class.java.name, "support" to "true")),
            arrayOf("clan_chat", { _: String -> "" }, Starts(null, GlobalChatActivity::class.java.name, "clan" to "true")),
            arrayOf("clan_invite", { _: String -> clan("Invited").toString() }, Shows("Invited")),
            arrayOf("clan", { r: String -> clan("Own", r); "" }, Shows("Own")),
            arrayOf("premium", { _: String -> "" }, Shows("Premium Pass")),
            arrayOf("chat", { _: String -> "" }, Shows("Accept")),
            arrayOf("link", { _: String -> "https://example.com/news" }, Starts(Intent.ACTION_VIEW, null, data = "https://example.com/news")),
            arrayOf("og_comment", { _: String ->
                synchronized(Store) {
                    // Builds a published post by a fresh author holding one comment; the link
                    // carries the post id, and the screen must show the comment.
                    val author = Store.create("author-${System.nanoTime()}@mail.example")
                    val post = Post(Store.id(), author, "Linked post", null).apply { published = true }
                    post.comments += Msg(Store.id(), author, "Linked comment", null, "TEXT", null)
                    Store.posts += post
                    post.id.toString()
                }
            }, Shows("Linked comment")),
        )
    }
}
