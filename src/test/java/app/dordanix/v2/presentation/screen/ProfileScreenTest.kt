package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.dordanix.v2.appStartRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The own profile from the Profile tab: header and pull to refresh. */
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
        val id = OtherUser.account(me).id
        compose.waitText("ID:$id")
        compose.onNodeWithText("User $id").assertExists()
        OtherUser.gift(other, me)
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        compose.waitText("Stickers")
    }
}
