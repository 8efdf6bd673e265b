package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.standin.OfferWallActivity

/** The partner grid of the Earning tab opens a partner's offer wall (the SDK's stand-in screen here). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PartnerGridTest {
    private val start = appStartRule("partners@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun cpxOpensItsOfferWall() {
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("CPX Research", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("CPX Research", substring = true).performClick()
        compose.waitForIdle()
        val wall = shadowOf(compose.activity).nextStartedActivity
        assertEquals(OfferWallActivity::class.java.name, wall.component?.className)
        assertEquals("CPX Research", wall.getStringExtra(OfferWallActivity.EXTRA_SDK))
    }
}
