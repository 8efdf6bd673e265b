package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own profile from the Profile tab: header, pull to refresh, promo codes, statistics, its link rows. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val me = "profile-${System.nanoTime()}@mail.example"
    private val other = "other-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun showsOwnProfileAndPullRefreshesStickers() {
        compose.openProfile()
        // The id comes from the server's Store, so the header is checked against the account the
        // server actually holds.
        val id = OtherUser.account(me).id
        compose.waitText("ID:$id")
        compose.onNodeWithText("User $id").assertExists()
        // The gift arrives after the profile has loaded, so Stickers can only appear once the pull
        // below reloads the profile.
        OtherUser.gift(other, me)
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        compose.waitText("Stickers")
    }

    @Test
    fun appliesPromoCodeOnceAndTellsUnknownOnes() {
        compose.openProfile()
        // The first clickable after Edit profile is the button that opens the promo code input.
        compose.clickAfter("Edit profile", 1)
        compose.waitText("Promo code")
        // The whole code is typed into the first box.
        compose.onNodeWithTag("otpBox0").performTextInput("SPRING")
        // Once no text input is left, the promo dialog has closed after the code was accepted.
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        assertEquals(50.0, OtherUser.account(me).balance, 0.0)

        compose.clickAfter("Edit profile", 1)
        compose.waitText("Promo code")
        compose.onNodeWithTag("otpBox0").performTextInput("SPRING")
        compose.waitText("Promo code already used")
        // The input stays open after the refusal, so the next code goes into the same box.
        compose.onNodeWithTag("otpBox0").performTextInput("NOCODE")
        compose.waitText("Promo code not found")
        assertEquals(50.0, OtherUser.account(me).balance, 0.0)
    }

    @Test
    fun showsOwnStatistics() {
        // The subscription is made before the profile opens, so the first load of the statistics
        // already counts one follower.
        OtherUser.subscribe(other, me)
        compose.openProfile()
        // The third clickable after Edit profile opens the statistics.
        compose.clickAfter("Edit profile", 3)
        compose.waitText("Earnings by day")
        compose.waitText("Followers: 1")
        compose.onNodeWithText("User ${OtherUser.account(other).id}").assertExists()
    }

    @Test
    fun rowsOpenSupportPolicyAndChannels() {
        compose.openProfile()
        compose.clickRow("Support")
        val support = shadowOf(compose.activity).nextStartedActivity
        assertEquals(GlobalChatActivity::class.java.name, support.component?.className)
        compose.clickRow("Rules and privacy policy")
        // The policy row's activity start is not immediate, so it is polled for before being
        // taken.
        compose.waitUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals("android.intent.action.VIEW", shadowOf(compose.activity).nextStartedActivity.action)
        compose.clickRow("Telegram channel")
        // The channel row opens an in-app list, not an activity.
        compose.waitText("Our channels")
    }
}
