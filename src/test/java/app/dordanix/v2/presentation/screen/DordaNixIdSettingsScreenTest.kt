/*
 * Two tests drive the profile settings screen from the Profile tab and then read the results from
 * the store. The first covers the name and tag fields in order: a save, a revert on empty input,
 * and an error for a tag that another account already holds. It then picks a seeded avatar. The
 * second makes the account premium in its start hook and uploads a picture of its own through the
 * avatar sheet.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import dordanix.server.Seed
import dordanix.server.Store
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit profile from the Profile tab: a new name is saved, an empty one reverts, a taken @tag is refused, an avatar is chosen. */
@RunWith(RobolectricTestRunner::class)
class DordaNixIdSettingsScreenTest {
    private val me = "editor-${System.nanoTime()}@settings.example"
    /**
     * Six distinct shuffled letters after the prefix give a fresh tag each run, so only the holder
     * created below owns it.
     */
    private val taken = "tk" + ('a'..'z').shuffled().take(6).joinToString("")
    private val start = appStartRule(me)

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun editNameTagAndAvatar() {
        // The holder takes the tag before the screen opens, so submitting it later must collide.
        synchronized(Store) { Store.create("holder-${System.nanoTime()}@settings.example").tag = taken }
        compose.openProfile()
        compose.onNodeWithText("Edit profile").performScrollTo().performClick()
        compose.waitText("Profile settings")

        // The first editable field is the name, and the last one is the tag.
        val name = compose.onAllNodes(hasSetTextAction()).onFirst()
        name.performTextReplacement("Ivy Stone")
        name.performImeAction()
        compose.waitUntil(10_000) { OtherUser.account(me).name == "Ivy Stone" }
        name.performTextReplacement("")
        name.performImeAction()
        // After the empty submit, the field must show the saved name again instead of staying
        // blank.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Ivy Stone")).fetchSemanticsNodes().isNotEmpty() }

        val tag = compose.onAllNodes(hasSetTextAction()).onLast()
        tag.performTextReplacement(taken)
        tag.performImeAction()
        // Any node that carries the Error semantics key counts as the refusal.
        compose.waitUntil(10_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty() }

        // The second clickable node opens the avatar sheet whose Rare entries the next wait
        // expects.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.waitText("Rare")
        compose.onAllNodesWithText("Rare").onFirst().performClick()
        compose.waitUntil(10_000) { OtherUser.account(me).pic == Seed.pic("avatar3") }
    }
}

/** A premium user uploads a picture of their own from the avatar sheet: picked, previewed, confirmed. */
@RunWith(RobolectricTestRunner::class)
class DordaNixIdOwnAvatarTest {
    private val me = "uploader-${System.nanoTime()}@settings.example"
    /**
     * Premium days are written in the start hook, before the app first reads the account.
     */
    private val start = clanStart(me) { StandInServer.token(me); synchronized(Store) { OtherUser.account(me).premiumDays = 30 } }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun uploadsOwnPicture() {
        compose.openProfile()
        compose.onNodeWithText("Edit profile").performScrollTo().performClick()
        compose.waitText("Profile settings")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.waitText("Choose an avatar")
        // Matched on this exact text, placeholder included.
        compose.onNodeWithText("Premium: %s").performClick()
        compose.pickPicture()
        compose.waitText("Upload your own picture")
        compose.onNodeWithText("Confirm").performClick()
        // Passes only once the account's picture path contains /files/, where the upload is
        // expected to land.
        compose.waitUntil(15_000) { OtherUser.account(me).pic.contains("/files/") }
    }
}
