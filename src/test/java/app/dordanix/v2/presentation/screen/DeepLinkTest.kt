package app.dordanix.v2.presentation.screen

import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.appStartRule
import app.dordanix.v2.presentation.navigation.BASE_DEEP_LINK
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push's link to another user's profile: the signed-in start opens that profile. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkProfileTest {
    private val other = synchronized(Store) { Store.create("linked-${System.nanoTime()}@mail.example") }
    private val start = appStartRule("reader-${System.nanoTime()}@mail.example", link = "$BASE_DEEP_LINK/routing?context=profile&contextData=${other.id}")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensTheLinkedProfile() {
        compose.waitText("Subscribe")
        compose.waitText("ID:${other.id}")
    }
}

/** A push's link to the support chat: the signed-in start opens the older chat activity in support mode. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkSupportTest {
    private val start = appStartRule("asker-${System.nanoTime()}@mail.example", link = "$BASE_DEEP_LINK/routing?context=support&contextData=")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun opensTheSupportChat() {
        compose.waitUntil(15_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val chat = shadowOf(compose.activity).nextStartedActivity
        assertEquals(GlobalChatActivity::class.java.name, chat.component?.className)
        assertEquals("true", chat.getStringExtra("support"))
    }
}
