/*
 * Opens ProfileViewerActivity for another user's id and drives its binding directly: subscribing,
 * liking and following the clan card. Accounts are signed in one after another, and the last one
 * is the viewer, because each signInForOlderScreen call overwrites AppState.
 */
package app.dordanix.activities

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileViewerActivityTest {

    /** Another user's profile: subscribe and unsubscribe; a like, confirmed, is refused on an empty balance. */
    @Test
    fun subscribesUnsubscribesAndLikesAProfile() {
        // The returned user data gives the profile id and the name that the screen must show.
        val other = signInForOlderScreen("pv-other@mail.example")
        signInForOlderScreen("pv-me@mail.example")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfileViewerActivity::class.java)
            .putExtra("profile_id", "${other.userId}")
        ActivityScenario.launch<ProfileViewerActivity>(intent).onActivity { a ->
            val b = a.binding
            idleUntil { b.userNameView.text == other.name }
            // The first tap subscribes; after likeExit, a second tap on the same button
            // unsubscribes. Each state is recognised by the label's string resource.
            b.profileSub.performClick()
            idleUntil { b.profileSubText.text == a.getString(R.string.elsavel_s341) }
            b.likeExit.performClick()
            b.profileSub.performClick()
            idleUntil { b.profileSubText.text == a.getString(R.string.elsavel_s340) }
            // The like waits for confirmation in an AlertDialog, and its positive button sends it.
            b.postLike.performClick()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil { showsText(a.window.decorView, a.getString(R.string.elsavel_s179)) }
        }
    }

    /** Another user's clan card opens their clan in the clan screen. */
    @Test
    fun opensTheirClan() {
        // The leader is created first and then signed in again to read its id; the visitor signs
        // in last and so becomes the viewer.
        signInAsClanLeader("pv-leader@mail.example")
        val leader = signInForOlderScreen("pv-leader@mail.example")
        signInForOlderScreen("pv-visitor@mail.example")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfileViewerActivity::class.java)
            .putExtra("profile_id", "${leader.userId}")
        ActivityScenario.launch<ProfileViewerActivity>(intent).onActivity { a ->
            val clan = OtherUser.account("pv-leader@mail.example").clan!!
            idleUntil { a.binding.pvClanName.text == clan.name }
            a.binding.pvClan.performClick()
            // The click only records the intent on the activity's shadow, so its class and its
            // clan_id extra are checked there.
            val opened = shadowOf(a).nextStartedActivity
            assertEquals(ClanActivity::class.java.name, opened.component?.className)
            assertEquals("${clan.id}", opened.getStringExtra("clan_id"))
        }
    }
}
