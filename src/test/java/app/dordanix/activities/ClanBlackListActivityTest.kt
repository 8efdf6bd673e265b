/*
 * Tests ClanBlackListActivity for a clan whose leader banned one member. The banned name must
 * appear, and a tap on its row must start a screen whose data carries the member's id as
 * contextData. The delete button must empty the clan's banned list in Store.
 */
package app.dordanix.activities

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.StandInServer
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.ManageClanMemberBody
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.showsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClanBlackListActivityTest {

    /** A member the leader banned is listed; the row opens the profile, its button unbans. */
    @Test
    fun listsOpensAndUnbansABannedMember() {
        val banned = "bl-banned-${System.nanoTime()}@mail.example"
        val bannedToken = StandInServer.token(banned)
        val leader = "bl-leader-${System.nanoTime()}@mail.example"
        val api = signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val bannedUser = OtherUser.account(banned)
        // The member joins with its own token, and is then banned with the session's access token.
        runBlocking {
            api.joinClan(bannedToken, clan.id)
            api.banMember(ManageClanMemberBody(AppState.accessToken, bannedUser.id))
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(ClanBlackListActivity::class.java).onActivity { a ->
            idleUntil { showsText(a.window.decorView, bannedUser.name) }
            // The banned member is the only row, so child 0 is that member.
            val row = a.findViewById<RecyclerView>(R.id.clanBlackList).getChildAt(0)
            row.findViewById<View>(R.id.clanBLLayout).performClick()
            // The started activity is read before the delete click, so it is the one the row tap
            // opened.
            assertEquals("${bannedUser.id}", shadowOf(app).nextStartedActivity.data?.getQueryParameter("contextData"))
            row.findViewById<View>(R.id.clanBLDelete).performClick()
            idleUntil { synchronized(dordanix.server.Store) { clan.banned.isEmpty() } }
        }
    }
}
