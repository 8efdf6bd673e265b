package app.dordanix.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClanActivityTest {

    /** Another's clan opened by its id, as a profile's clan card does: joined, then left after the confirmation. */
    @Test
    fun opensJoinsAndLeavesAClan() {
        val leader = "clan-leader-${System.nanoTime()}@mail.example"
        signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val email = "clan-me-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClanActivity::class.java).putExtra("clan_id", "${clan.id}")
        ActivityScenario.launch<ClanActivity>(intent).onActivity { a ->
            val join = a.findViewById<TextView>(R.id.clanViewJoin)
            idleUntil { a.findViewById<TextView>(R.id.clanViewName).text == clan.name && join.text == a.getString(R.string.pavloffme_526) }
            join.performClick()
            idleUntil { join.text == a.getString(R.string.pavloffme_533) }
            assertEquals(clan, synchronized(Store) { OtherUser.account(email).clan })
            join.performClick()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            idleUntil { synchronized(Store) { OtherUser.account(email).clan == null } }
        }
    }
}
