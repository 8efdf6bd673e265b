/*
 * Opens another user's profile from the own statistics, with the signed-in account founding its
 * own clan during setup. One test invites a new follower to that clan and checks that the
 * invitee's alerts contain the invite. The other opens the clan of a follower who is a member and
 * checks that the clan's page shows.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile from a clan member's start: invite them to the own clan, or open theirs. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewClanTest {
    /**
     * One short number, shared by every address and clan name in an instance, keeps them unique
     * across runs.
     */
    private val n = System.nanoTime() % 1_000_000_000
    private val me = "inviter-$n@mail.example"
    private val member = "member-$n@mail.example"
    /**
     * Setup founds my clan. It also founds another clan by a second founder, with member added to
     * it.
     */
    private val start = clanStart(me) { foundClan(me, "Own$n"); foundClan("founder-$n@mail.example", "Their$n", member) }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /**
     * The follower subscribes before the profile loads. The third clickable after Edit profile
     * opens the statistics, whose follower list links to their profile.
     */
    private fun openFollower(email: String) {
        OtherUser.subscribe(email, me)
        compose.openProfile()
        compose.clickAfter("Edit profile", 3)
        compose.waitText("Followers: 1", 30_000)
        compose.onNodeWithText("User ${OtherUser.account(email).id}").performClick()
        compose.waitText("Subscribe", 30_000)
    }

    @Test
    fun invitesToTheOwnClan() {
        val invitee = "invitee-$n@mail.example"
        openFollower(invitee)
        compose.clickRow("Invite to clan")
        compose.waitText("Confirm", 30_000)
        compose.onNodeWithText("Confirm").performClick()
        // Polls the invitee's server alerts until one has the clan_invite context.
        compose.waitUntil(30_000) { OtherUser.account(invitee).alerts.any { it["context"] == "clan_invite" } }
    }

    @Test
    fun opensTheirClan() {
        openFollower(member)
        // The member's profile shows their clan's name, which links to the clan page.
        compose.waitText("Their$n", 30_000)
        compose.clickRow("Their$n")
        compose.waitText("A clan for the tests", 30_000)
    }
}
