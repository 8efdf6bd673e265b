/*
 * Checks the mini-games screen from end to end: the list, the ticket count, the page the first
 * game opens in a WebViewDialog, and the top tab. Expected values come from the server's Store or
 * from OtherUser.account, so the test agrees with whatever the server holds rather than with fixed
 * numbers.
 */
package app.dordanix.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.dordanix.R
import app.dordanix.dialogs.WebViewDialog
import app.dordanix.fragments.MiniGamesFragment
import app.dordanix.v2.StandInServer
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiniGamesActivityTest {

    /** The games with my tickets; a game opens on its page; the daily top, of fewer than ten players, shows its leader and the countdown. */
    @Test
    fun listsOpensAGameAndShowsTheDailyTop() {
        // Registers another account on the server, through the token call alone, before the viewer
        // signs in.
        StandInServer.token("mg-player-${System.nanoTime()}@mail.example")
        val email = "mg-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        ActivityScenario.launch(MiniGamesActivity::class.java).onActivity { a ->
            idleUntil { showsText(a.window.decorView, "Rocket") }
            assertEquals("${OtherUser.account(email).tickets}", a.findViewById<TextView>(R.id.miniGamesTicketsText).text)
            a.findViewById<RecyclerView>(R.id.miniGamesList).getChildAt(0).findViewById<View>(R.id.miniGameLay).performClick()
            val games = a.supportFragmentManager.fragments.filterIsInstance<MiniGamesFragment>().single()
            // The dialog goes into the fragment's child manager and gets its view on later looper
            // turns, so the test waits for that view before it reads the WebView.
            idleUntil { games.childFragmentManager.findFragmentByTag(WebViewDialog.TAG)?.view != null }
            val web = games.childFragmentManager.findFragmentByTag(WebViewDialog.TAG)!!.requireView().findViewById<WebView>(R.id.bsWebView)
            // Only the path and the token parameter's name are checked, because the token itself
            // differs on each run.
            assertTrue(shadowOf(web).lastLoadedUrl.contains("/API6/minigames/blocks_en.php?access_token="))
            a.findViewById<BottomNavigationView>(R.id.miniGamesNavigation).selectedItemId = R.id.miniGamesTopFragment
            // The leader is taken from every account in Store, read under Store's lock, as the one
            // with the most rockets; the sort is stable, so a tie keeps Store's order.
            val leader = synchronized(Store) { Store.accounts.sortedByDescending { it.rockets }.first().name }
            idleUntil { a.findViewById<TextView>(R.id.miniGamesNameFirstPlace).text == leader }
            // Only the two-digit hours, minutes and seconds shape is checked, because the
            // remaining time changes while the test runs.
            idleUntil { a.findViewById<TextView>(R.id.miniGamesCountdownText).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        }
    }
}
