/*
 * Runs the clan user journeys, Jobs 2 to 8 plus the war view, each as a signed-in user whose clans
 * are founded in clanStart's setup before launch. Names and e-mails carry System.nanoTime(),
 * because every test's clans share one list on the server. The UI is driven by shared helpers such
 * as scrollTo, manageClan and openClan. Results are checked either on the screen or straight in
 * the server's Store, which is read under synchronized(Store).
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.dordanix.v2.StandInServer
import dordanix.server.Store
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A name of at most 15 characters that no other test's clan has. */
private fun clanName(prefix: String) = prefix + System.nanoTime() % 1_000_000_000

/**
 * The nanoTime suffix keeps accounts apart between tests and reruns.
 */
private fun mail(who: String) = "clans-$who-${System.nanoTime()}@mail.example"

/** Scrolls the screen's list to the row that shows [text] (rows below the small screen are not composed). */
internal fun Compose.scrollTo(text: String) =
    waitUntil(30_000) { runCatching { onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }.isSuccess }

/** In the own clan, the item [item] of the manage menu (the button after "Leave"). */
internal fun Compose.manageClan(item: String) {
    // The manage menu opens from the control right after "Leave", so this works only inside the
    // user's own clan.
    clickAfter("Leave", 1)
    waitText(item, 30_000)
    clickRow(item)
}

/** From the clan list, the clan [name] (the list is shared by every test's clans). */
private fun Compose.openClan(name: String) {
    openClans("Join")
    // The row may lie below the screen, so the list is scrolled first.
    scrollTo(name)
    clickRow(name)
    // The clan's description is taken as the sign that its screen has opened.
    waitText("A clan for the tests", 30_000)
}

/** Jobs 4 and 3: a user sees a clan's facts, joins it, and leaves it after confirming. */
@RunWith(RobolectricTestRunner::class)
class ClanJoinTest {
    private val name = clanName("J")
    /**
     * The founder is a separate account, so the signed-in user starts outside the clan.
     */
    private val start = clanStart(mail("join")) { foundClan(mail("founder"), name) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun joinsAndLeavesAClan() {
        compose.openClan(name)
        compose.onNodeWithText("Members: 1").assertExists()
        compose.clickRow("Join")
        // The member count rising from 1 to 2 proves the join reached the server.
        compose.waitText("Members: 2", 30_000)
        compose.waitText("You joined the clan", 30_000)
        compose.clickRow("Leave")
        compose.waitText("Leave the clan?", 30_000)
        compose.clickRow("Confirm")
        compose.waitText("Members: 1", 30_000)
        compose.waitText("Join", 30_000)
    }
}

/** Job 2: a user with the price founds a clan (picture, name, description, DordaNixPay); approved, it is theirs. */
@RunWith(RobolectricTestRunner::class)
class CreateClanTest {
    private val email = mail("create")
    private val name = clanName("C")
    /**
     * Only the credit is set up; the clan itself is created through the UI.
     */
    private val start = clanStart(email) { credit(email) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun createsAClan() {
        compose.openClans("Join")
        compose.waitText("Create a clan", 30_000)
        compose.clickRow("Create a clan")
        compose.waitText("Name (2-15", 30_000)
        // The picture comes from the picker that the edit button (just before the name field) starts.
        compose.clickAfter("Name (2-15 characters)", -1)
        compose.pickPicture()
        // Index 0 is the name field and index 1 the description field, in screen order.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(name)
        fields[1].performTextInput("A clan for the tests")
        compose.onNode(hasText("Create a clan") and hasClickAction()).assertIsEnabled()
        compose.clickRow("Create a clan")
        compose.waitText("Confirm", 30_000)
        compose.clickRow("Confirm")
        compose.waitText("Your clan has been sent", 30_000)
        // Approval happens on the server, after the request was sent.
        approveClans()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Two back presses return to the profile, where the approved clan's name must appear.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitText(name, 30_000)
    }
}

/** [member] (given the START credit) sends [sum] to [to], through the app's own calls. */
private fun transfer(member: String, to: String, sum: Int) = runBlocking {
    // The member is credited 300 first, so a sum of up to 300 can be sent.
    credit(member)
    api().transfer(StandInServer.token(member), OtherUser.account(to).id, sum)
}

/**
 * Reads the clan directly from Store, the in-process server's state, under the same lock; null if
 * no clan has this name.
 */
private fun clan(name: String) = synchronized(Store) { Store.clans.firstOrNull { it.name == name } }

/** Job 5: the leader sends the clan message, clears a member out, buys the promotion and renames the clan. */
@RunWith(RobolectricTestRunner::class)
class ClanManageTest {
    private val email = mail("leader")
    private val member = mail("member")
    private val name = clanName("M")
    /**
     * The member joins while the clan is founded; after that the member's transfer of 250 adds to
     * the leader's balance.
     */
    private val start = clanStart(email) { foundClan(email, name, member); transfer(member, email, 250) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun managesTheOwnClan() {
        compose.openClans(name)
        compose.waitText("Members: 2", 30_000)
        compose.manageClan("Clan message")
        compose.waitText("Message to all clan members", 30_000)
        compose.onNode(hasSetTextAction()).performTextInput("Gather for the war tonight")
        compose.clickRow("Confirm")
        // Success is checked in the member's stored alerts, not on the leader's screen.
        compose.waitUntil(30_000) { OtherUser.account(member).alerts.any { it["message"] == "Gather for the war tonight" } }

        compose.manageClan("Clearing")
        // Entering 1 makes the preview count one member to remove, the only member besides the
        // leader.
        compose.onNode(hasSetTextAction()).performTextInput("1")
        compose.clickRow("Preview")
        compose.waitText("Members to remove: 1", 30_000)
        compose.clickRow("Confirm")
        compose.waitText("Members: 1", 30_000)

        compose.manageClan("Promote requests")
        compose.waitText("Clan promotion", 30_000)
        compose.clickRow("Confirm")
        // The promotion is checked on the server: the clan's recommended flag turns true.
        compose.waitUntil(30_000) { clan(name)?.recommended == true }

        compose.manageClan("Settings")
        compose.waitText("Clan settings", 30_000)
        val fields = compose.onAllNodes(hasSetTextAction())
        // For example, "M123456789" becomes "RM123456789", 11 characters; take(14) caps longer
        // names at 14.
        fields[0].performTextReplacement("R$name".take(14))
        fields[1].performClick()
        fields[1].performTextReplacement("Renamed by the tests")
        fields[0].performClick()
        // Both edits are checked together: the clan must be findable by its new name and carry the
        // new description.
        compose.waitUntil(30_000) { clan("R$name".take(14))?.description == "Renamed by the tests" }
    }
}

/** Job 6: the leader opens a member's profile, promotes, demotes and pushes the member, then bans. */
@RunWith(RobolectricTestRunner::class)
class ClanMemberTest {
    private val email = mail("chief")
    private val member = mail("member")
    private val name = clanName("K")
    private val start = clanStart(email) { foundClan(email, name, member) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /**
     * The member's row may be below the screen, so it is scrolled to before the menu item is
     * pressed.
     */
    private fun onMember(item: String) {
        compose.scrollTo(OtherUser.account(member).name)
        compose.clickRow(OtherUser.account(member).name)
        compose.waitText(item, 30_000)
        compose.clickRow(item)
    }

    @Test
    fun managesAMember() {
        val other = OtherUser.account(member)
        compose.openClans(name)
        onMember("Promote to")
        // Promoting sets the member's permission to 1; the demotion below resets it to 0.
        compose.waitUntil(30_000) { other.clanPermission == 1 }
        onMember("Demote to")
        compose.waitUntil(30_000) { other.clanPermission == 0 }
        onMember("Push")
        // Push is checked as a stored alert with the "clan" context.
        compose.waitUntil(30_000) { other.alerts.any { it["context"] == "clan" } }
        onMember("Profile")
        compose.waitText("Subscribe", 30_000)
        // Back returns from the profile to the clan, so the ban can be reached.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        onMember("Ban")
        compose.waitText("Members: 1", 30_000)
        // The ban leaves the banned member with no clan on the server.
        assertEquals(null, other.clan)
    }
}

/** Job 7: the clan's event tab shows the stand-in's status (no event: the countdown) and the members' ranking. */
@RunWith(RobolectricTestRunner::class)
class ClanEventTest {
    private val email = mail("eventer")
    private val member = mail("member")
    private val name = clanName("E")
    private val start = clanStart(email) { foundClan(email, name, member) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun showsTheEventAndOpensAMember() {
        compose.openClans(name)
        compose.waitText("A clan for the tests", 30_000)
        compose.clickRow("Event")
        compose.waitText("The clan event has not started yet", 30_000)
        compose.waitText("Top", 30_000)
        // The ranking lists the member, whose row opens their profile.
        compose.scrollTo(OtherUser.account(member).name)
        compose.clickRow(OtherUser.account(member).name)
        compose.waitText("Subscribe", 30_000)
    }
}

/** A war between the clans [mine] and [enemy] on the stand-in; then [liker] likes [member]'s post: an earning, a star of [member]'s clan. */
internal fun startWar(mine: Int, enemy: Int, member: String, liker: String) {
    // The two clan ids are joined by a comma in the path; the post and its like come after the war
    // starts.
    URL("${StandInServer.use()}stand-in/clans/war/start/$mine,$enemy").readText()
    val post = publishedPost(member, "Ripe oranges ${System.nanoTime()}")
    runBlocking { api().likeOGPost(StandInServer.token(liker), post) }
}

/** The event tab in a running war: both clans with their stars (the member's earning is one) and the bank; the enemy clan opens. */
@RunWith(RobolectricTestRunner::class)
class ClanWarTest {
    private val email = mail("warrior")
    private val member = mail("member")
    private val name = clanName("W")
    private val enemy = clanName("V")
    /**
     * Setup founds both clans, then starts the war between them, with the leader liking the
     * member's post.
     */
    private val start = clanStart(email) { startWar(foundClan(email, name, member), foundClan(mail("enemy"), enemy), member, email) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun showsTheWarAndOpensTheEnemyClan() {
        compose.openClans(name)
        compose.waitText("A clan for the tests", 30_000)
        compose.clickRow("Event")
        compose.waitText(enemy, 30_000)
        // each side: the star, its count (a text a digit) and the clan's name
        val star = "\u2b50\ufe0f "
        compose.waitUntil(30_000) {
            // The unmerged tree keeps every text node on its own; six neighbours in a row must
            // give both sides as star, count and name, with this clan at 1 and the enemy at 0.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } }.windowed(6).contains(listOf(star, "1", name, star, "0", enemy))
        }
        compose.waitText("10 \uD83D\uDD11", 30_000)
        // a touch on the enemy's picture (its semantic click is bounceClick's empty one), scrolled above the bottom bar
        compose.scrollTo(OtherUser.account(member).name)
        // The only clickable node with no text of its own whose sibling holds the enemy's name is
        // the enemy's picture.
        compose.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText(enemy))) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick()
        // The enemy clan opens; its only member is its founder.
        compose.waitText("Members: 1", 30_000)
    }
}

/** Job 8: between events a member answers the clan poll and sends it; the server counts the answers. */
@RunWith(RobolectricTestRunner::class)
class ClanPollTest {
    private val email = mail("voter")
    private val name = clanName("P")
    private val start = clanStart(email) { foundClan(email, name) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun answersThePoll() {
        compose.openClans(name)
        compose.waitText("A clan for the tests", 30_000)
        compose.clickRow("Event")
        // The poll's row reads the string that the last war's result uses.
        compose.waitText("Defeat", 30_000)
        compose.clickRow("Defeat")
        compose.waitText("How do you like the app?", 30_000)
        compose.clickRow("Good")
        compose.clickRow("Fair")
        compose.clickRow("Send")
        val me = OtherUser.account(email).id
        // The server must record exactly {1=1, 2=1} for this voter, read from Store under its
        // lock.
        compose.waitUntil(30_000) { synchronized(Store) { Store.pollVotes[me] } == mapOf(1 to 1, 2 to 1) }
    }
}
