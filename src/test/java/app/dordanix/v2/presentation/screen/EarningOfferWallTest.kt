package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.standin.OfferWallActivity

/** Brings the Earning grid's tile of [partner] into view (the grid composes only what it shows) and clicks it. */
internal fun Compose.openPartner(partner: String) {
    // performScrollToNode throws while no scrollable list exists or the tile is not in it yet, so
    // runCatching lets each poll retry until the scroll succeeds.
    waitUntil(30_000) { runCatching { onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(partner)) }.isSuccess }
    clickRow(partner)
}

/** The Earning tab's partner grid: Torox and CPX Research open their SDK's offer wall for the account. */
@RunWith(RobolectricTestRunner::class)
class EarningOfferWallTest {
    private val me = "walls-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun partnersOpenTheirOfferWalls() {
        compose.waitText("Withdraw", 30_000)
        for (partner in listOf("Torox", "CPX Research")) {
            compose.openPartner(partner)
            var wall: android.content.Intent? = null
            compose.waitUntil(30_000) {
                // Drains started activities until the offer wall appears or the queue runs dry;
                // any other started activity is discarded.
                wall = generateSequence { shadowOf(compose.activity).nextStartedActivity }.firstOrNull { it.component?.className == OfferWallActivity::class.java.name }
                wall != null
            }
            assertEquals(partner, wall!!.getStringExtra(OfferWallActivity.EXTRA_SDK))
            assertEquals(OtherUser.account(me).id.toString(), wall!!.getStringExtra(OfferWallActivity.EXTRA_USER_ID))
        }
    }
}
