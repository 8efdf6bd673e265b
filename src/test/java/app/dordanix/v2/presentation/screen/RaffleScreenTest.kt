/*
 * Drives the Contest tab of the raffles screen. It checks the referral raffle's share button,
 * joins the daily raffle with the day's key, and lists the members. A second test joins through
 * the API first, so the screen's own join is refused and it goes back to the start. Membership is
 * read from Store.raffles, and key counts from the account in Store.
 */
package app.dordanix.v2.presentation.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.JoinInRaffleBody
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.domain.use_case.RaffleType
import dordanix.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contests, Contest tab: the raffles, with the day's key to join for. */
private fun Compose.openRaffles() {
    // hasText here matches whole texts, so "Contest" selects that tab and not the "Contests" entry
    // clicked before it.
    waitText("Contests", 30_000)
    clickRow("Contests")
    waitText("Championship", 30_000)
    onNode(hasText("Contest") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    waitText("Join for 1", 30_000)
}

/**
 * The first Join for 1 button is the daily raffle's card, provided the list is scrolled so that it
 * is the first one composed.
 */
private fun Compose.joinDaily() = onAllNodes(hasText("Join for 1") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)

/**
 * The !! throws if the Store holds no DAILY raffle; otherwise this checks whether the account's id
 * is in it.
 */
private fun inDaily(email: String) = synchronized(Store) { Store.raffles["DAILY"]!!.contains(OtherUser.account(email).id) }

/** The referral raffle shares the link; the daily raffle is joined for the key and lists the account among its members. */
@RunWith(RobolectricTestRunner::class)
class RaffleScreenTest {
    private val me = "raffle-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun sharesJoinsAndSeesMembers() {
        compose.openRaffles()
        // The referral raffle (the last card) is joined by inviting: its button opens the share sheet.
        val raffles = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Scrolling to index 3 composes the last card, so onLast reaches its button.
        raffles.performScrollToIndex(3)
        compose.onAllNodes(hasText("Join for 1") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Share via")
        compose.clickRow("Share via")
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent; its text must be the app's referral link with the
        // invitation prefix.
        assertEquals("Join me: ${AppState.dordaNixRefLink}", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        raffles.performScrollToIndex(1)
        compose.joinDaily()
        compose.waitUntil(30_000) { inDaily(me) }
        // The join takes the one key, so none are left.
        assertEquals(0, OtherUser.account(me).keys)
        compose.onAllNodes(hasText("members") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Members")
        // The account shows as You in the members list.
        compose.waitText("You", 30_000)
    }
}

/** The account joined on another device meanwhile: the server refuses the join and the screen routes back to the start. */
@RunWith(RobolectricTestRunner::class)
class RaffleRefusedTest {
    private val me = "raffle-refused-${System.nanoTime()}@mail.example"
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun refusedJoinRoutesBack() {
        compose.openRaffles()
        val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
        // Joining through the API first makes the screen's join a second one, which the server
        // refuses.
        runBlocking { api.joinInRaffle(JoinInRaffleBody(StandInServer.token(me), RaffleType.DAILY)) }
        compose.joinDaily()
        // The Championship tab leaving the tree shows the screen has been closed, and Withdraw
        // shows the start.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Championship")).fetchSemanticsNodes().isEmpty() }
        compose.waitText("Withdraw", 30_000)
        // Only the API join took a key, so the count is 0, not negative.
        assertEquals(0, OtherUser.account(me).keys)
    }
}
