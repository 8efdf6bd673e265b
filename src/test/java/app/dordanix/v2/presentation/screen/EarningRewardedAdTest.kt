/*
 * Checks that the Ads tile, with no ad loaded, starts no activity and shows no ready label.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasText
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Earning tab's "Ads" partner, through AppLovin MAX: no ad loads here (the SDK reaches no ad
 * network), so the tile tells no ad is ready and a click shows none.
 */
@RunWith(RobolectricTestRunner::class)
class EarningRewardedAdTest {
    private val start = appStartRule("ads-${System.nanoTime()}@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun noAdLoadedShowsNone() {
        compose.waitText("Withdraw", 30_000)
        // count() forces the sequence, which empties the started-activity queue, so the null check
        // below sees only what the click started.
        generateSequence { shadowOf(compose.activity).nextStartedActivity }.count()
        compose.openPartner("Ads")
        compose.waitForIdle()
        assertNull(shadowOf(compose.activity).nextStartedActivity)
        assertEquals(0, compose.onAllNodes(hasText("Ad is ready")).fetchSemanticsNodes().size)
        // The screen still shows this text after the click.
        compose.waitText("Your referrals")
    }
}
