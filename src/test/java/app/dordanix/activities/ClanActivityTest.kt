/*
 * Robolectric tests of ClanActivity. Each test uses fresh accounts named with System.nanoTime, so
 * Store keeps nothing from other tests. The leader and any members are set up through the API or
 * Store before signInForOlderScreen picks who the screen runs as. The screen loads from the
 * server, so every check waits with idleUntil, and Store is read inside synchronized(Store) so
 * that reads agree with the code that writes it.
 */
package app.dordanix.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.fragments.MyClanFragment
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.presentation.screen.foundClan
import app.dordanix.v2.presentation.screen.startWar
import app.dordanix.v2.signInForOlderScreen
import dordanix.server.Store
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.models.ClanActivityModel
import app.dordanix.v2.StandInServer
import app.dordanix.v2.showsText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClanActivityTest {

    /** Another's clan opened by its id, as a profile's clan card does: joined, then left after the confirmation; back closes the page. */
    @Test
    fun opensJoinsAndLeavesAClan() {
        val leader = "clan-leader-${System.nanoTime()}@mail.example"
        signInAsClanLeader(leader)
        // The !! fails at once if signInAsClanLeader left the leader without a clan.
        val clan = OtherUser.account(leader).clan!!
        val email = "clan-me-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        // The id goes as a String extra. Without it, the screen opens the signed-in user's own
        // clan, which is how the later tests launch it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClanActivity::class.java).putExtra("clan_id", "${clan.id}")
        ActivityScenario.launch<ClanActivity>(intent).onActivity { a ->
            val join = a.findViewById<TextView>(R.id.clanViewJoin)
            // Waits for both the loaded name and the join label, so the click below acts on the
            // loaded clan and not on an earlier state.
            idleUntil { a.findViewById<TextView>(R.id.clanViewName).text == clan.name && join.text == a.getString(R.string.pavloffme_526) }
            join.performClick()
            idleUntil { join.text == a.getString(R.string.pavloffme_533) }
            // Membership is checked in Store as well as on the label, so a label change alone
            // cannot pass.
            assertEquals(clan, synchronized(Store) { OtherUser.account(email).clan })
            // A second click on the same button, which now shows the member label, asks for
            // confirmation. Leaving runs on the dialog's negative button, as the wait below shows.
            join.performClick()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            idleUntil { synchronized(Store) { OtherUser.account(email).clan == null } }
            // after a visit to the war tab, back closes the clan page, not the screen
            val nav = a.findViewById<BottomNavigationView>(R.id.clanNavigation)
            // The war tab hides MyClanFragment instead of removing it, so this one instance stays
            // valid and its hidden flag follows the switches.
            val clanTab = a.supportFragmentManager.fragments.filterIsInstance<MyClanFragment>().single()
            nav.selectedItemId = R.id.clan_war
            // Waiting on the hidden flag makes sure each tab switch is done before the next step.
            idleUntil { clanTab.isHidden }
            nav.selectedItemId = R.id.my_clan
            idleUntil { !clanTab.isHidden }
            a.onBackPressedDispatcher.onBackPressed()
            // isFinishing stays false when the screen consumed the back press instead of closing.
            assertFalse(a.isFinishing)
        }
    }

    /** My own clan as its leader: a member is promoted, demoted and banned from the members list; the war tab waits for the next war. */
    @Test
    fun leaderManagesAMemberAndWaitsForTheWar() {
        val leader = "clan-lead-${System.nanoTime()}@mail.example"
        val api = signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val member = "clan-member-${System.nanoTime()}@mail.example"
        // The member joins through the leader's api instance, but with the member's own token.
        runBlocking { api.joinClan(StandInServer.token(member), clan.id) }
        val name = OtherUser.account(member).name
        signInForOlderScreen(leader)
        ActivityScenario.launch(ClanActivity::class.java).onActivity { a ->
            val list = a.findViewById<RecyclerView>(R.id.clanViewMembersList)
            /** Once the member's row shows [rank], opens their sheet from the list and picks [item] of it. */
            fun manage(item: Int, rank: Int) {
                // Recomputed on every call because the list rebinds its rows; only rows attached
                // to the list are searched, matched by the member's name.
                fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { showsText(it, name) }
                idleUntil { row()?.let { showsText(it, a.getString(rank)) } == true }
                // The dialog shown before the click is kept, so the wait only accepts a newly
                // opened sheet.
                val before = ShadowDialog.getLatestDialog()
                row()!!.findViewById<View>(R.id.clanMemberLayout).performClick()
                idleUntil { ShadowDialog.getLatestDialog().let { it != before && it?.findViewById<View>(item)?.visibility == View.VISIBLE } }
                ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
            }
            // The rank labels run pavloffme_529 before the promotion, pavloffme_530 after it, and
            // pavloffme_529 again after the demotion; clanPermission goes to 1 and then back to 0.
            manage(R.id.memberPromote, R.string.pavloffme_529)
            idleUntil { synchronized(Store) { OtherUser.account(member).clanPermission == 1 } }
            manage(R.id.memberDemote, R.string.pavloffme_530)
            idleUntil { synchronized(Store) { OtherUser.account(member).clanPermission == 0 } }
            manage(R.id.memberBan, R.string.pavloffme_529)
            // The ban is checked by the member's id in clan.banned, not by the list on screen.
            idleUntil { synchronized(Store) { OtherUser.account(member).id in clan.banned } }
            a.findViewById<BottomNavigationView>(R.id.clanNavigation).selectedItemId = R.id.clan_war
            // ViewModelProvider(a) returns the model the activity already holds, so the label can
            // be compared with the hours it computed.
            val vm = ViewModelProvider(a)[ClanActivityModel::class.java]
            // The hours are waited for first, because the label is formatted from them with
            // pavloffme_539.
            idleUntil { vm.nextClanWarHours.isNotEmpty() &&
                a.findViewById<TextView>(R.id.clanWarNoClanText).text == a.getString(R.string.pavloffme_539, vm.nextClanWarHours) }
        }
    }

    /** My clan in a running war: the war tab shows both clans' stars (a member's earning is one) and the war's top of their members. */
    @Test
    fun showsTheRunningWarAndItsTop() {
        val leader = "clan-war-${System.nanoTime()}@mail.example"
        val api = signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val member = "clan-warrior-${System.nanoTime()}@mail.example"
        runBlocking { api.joinClan(StandInServer.token(member), clan.id) }
        // The enemy clan gets a name of V followed by at most six digits, which is unique per run.
        startWar(clan.id, foundClan("clan-enemy-${System.nanoTime()}@mail.example", "V${System.nanoTime() % 1_000_000}"), member, leader)
        val name = OtherUser.account(member).name
        signInForOlderScreen(leader)
        ActivityScenario.launch(ClanActivity::class.java).onActivity { a ->
            a.findViewById<BottomNavigationView>(R.id.clanNavigation).selectedItemId = R.id.clan_war
            // a first war plays its guide (some seconds of typed text) before the war shows
            idleUntil(120_000) { a.findViewById<View>(R.id.clanWarLayout).isShown &&
                a.findViewById<TextView>(R.id.clanPoints1).text == "1 \u2b50\ufe0f" && a.findViewById<TextView>(R.id.clanPoints2).text == "0 \u2b50\ufe0f" }
            // Only attached rows are searched, so the member has to be among the rows the top list
            // shows.
            val top = a.findViewById<RecyclerView>(R.id.clanWarTopList)
            idleUntil { (0 until top.childCount).any { showsText(top.getChildAt(it), name) } }
        }
    }

    /** Once the war ended: the war tab shows its result, each side's stars in thousands and the win. */
    @Test
    fun showsTheEndedWarsResult() {
        val leader = "clan-winner-${System.nanoTime()}@mail.example"
        signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        val enemy = "clan-loser-${System.nanoTime()}@mail.example"
        startWar(clan.id, foundClan(enemy, "L${System.nanoTime() % 1_000_000}"), leader, enemy)
        // readText blocks until the server answers, so the war has ended before the screen opens;
        // use() gives the base address, and the path is appended straight to it.
        URL("${StandInServer.use()}stand-in/clans/${clan.id}/end").readText()
        signInForOlderScreen(leader)
        ActivityScenario.launch(ClanActivity::class.java).onActivity { a ->
            a.findViewById<BottomNavigationView>(R.id.clanNavigation).selectedItemId = R.id.clan_war
            // Two minutes, as for the running war, because the war tab may first play its guide.
            idleUntil(120_000) { a.findViewById<TextView>(R.id.lastClanWarResultText).text == a.getString(R.string.pavloffme_674) }
            // The first clan's stars are shown in thousands with one decimal, which reads 0.0k
            // here.
            assertEquals("0.0k \u2b50\ufe0f", a.findViewById<TextView>(R.id.lastClanWarFirstClanStars).text)
        }
    }

    /** The leader's settings sheet: the clan is boosted after the price's confirmation, gets a message and a description request. */
    @Test
    fun leaderBoostsMessagesAndRequestsADescription() {
        val leader = "clan-set-${System.nanoTime()}@mail.example"
        signInAsClanLeader(leader)
        val clan = OtherUser.account(leader).clan!!
        // Credits the leader 1000, so the boost confirmed below can be paid from the balance.
        synchronized(Store) { Store.credit(OtherUser.account(leader), 1000.0, "test") }
        signInForOlderScreen(leader)
        ActivityScenario.launch(ClanActivity::class.java).onActivity { a ->
            /** Opens the settings sheet, picks [item] and confirms its dialog, with [text] where it asks for one. */
            fun settings(item: Int, text: String? = null) {
                // the clan shows as mine: the settings button is offered (its visibility stands in the motion scene)
                idleUntil { a.findViewById<TextView>(R.id.clanViewJoin).text == a.getString(R.string.pavloffme_533) }
                a.findViewById<View>(R.id.clanViewSettings).performClick()
                idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(item) != null }
                ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
                // The sheet became the latest dialog above, so the previous call's confirmation
                // cannot meet this wait; only the new one can.
                idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                // Only the message and description dialogs ask for text; the boost is confirmed as
                // it is.
                text?.let { dialog.findViewById<TextInputLayout>(R.id.alertDialogInputText)!!.editText!!.setText(it) }
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            settings(R.id.clanBoost)
            idleUntil { synchronized(Store) { clan.promotedUntil != null } }
            settings(R.id.makeClanMessage, "Pick oranges at noon, all of you")
            idleUntil { synchronized(Store) { clan.lastMessage != null } }
            settings(R.id.clanDescriptionSettings, "We pick the ripest oranges")
            // The description is kept as a request, and it is compared with the exact text sent.
            idleUntil { synchronized(Store) { clan.descriptionRequest == "We pick the ripest oranges" } }
        }
    }
}
