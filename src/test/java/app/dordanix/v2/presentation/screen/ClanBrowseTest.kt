/*
 * Shared helpers for the clan screen tests and the clan-list test itself. api() and picture()
 * supply a repository and an image. foundClan credits an owner, creates and approves a clan and
 * adds members, all through the app's own calls. clanStart puts that kind of setup in an outer
 * rule, so the server and its data exist before appStartRule launches the app signed in. openClans
 * then walks from the profile to either the clan list or the user's own clan.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.di.ApiModule
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new ApiRepositoryImpl on new clients for every call; helpers do not share state through it.
 */
internal fun api() = ApiRepositoryImpl(ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(),
    ApplicationProvider.getApplicationContext<Context>()))

/**
 * A throwaway three-byte file; the code only needs a Uri of a file that exists.
 */
internal fun picture(): Uri = Uri.fromFile(File.createTempFile("clan", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) })

/** Answers the picker that the last press started with a [picture]. */
internal fun Compose.pickPicture() {
    // Must run right after the press that started the picker: nextStartedActivityForResult takes
    // the latest started activity's intent, and the result is answered to it.
    val shadow = shadowOf(activity)
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture()))
}

/**
 * StandInServer.use() both makes sure the server runs and gives its root URL; one request approves
 * the pending clans.
 */
internal fun approveClans() = URL("${StandInServer.use()}stand-in/clans/approve").readText()

/** [email] gets 300 by the promo code START, as a user would redeem it. */
internal fun credit(email: String) = runBlocking { api().applyPromoCode(StandInServer.token(email), "START") }

/** [email] founds [name] and the moderators approve it; each of [members] joins it. Returns its id. */
internal fun foundClan(email: String, name: String, vararg members: String) = runBlocking {
    // Creating the clan is paid for, so the owner is credited first.
    credit(email)
    api().createClan(StandInServer.token(email), name, "A clan for the tests", picture())
    approveClans()
    // Page 0 of the list is searched for the first clan with this name, so names must be unique
    // across tests.
    val id = api().getClanList(StandInServer.token(email), 0).first { it.name == name }.id
    // Members join by their own tokens; the block's last value, id, is what foundClan returns.
    members.forEach { api().joinClan(StandInServer.token(it), id) }
    id
}

/** The start signed in as [email], with [before] run first (e.g. founding the account's clan). */
internal fun clanStart(email: String, before: () -> Unit = {}): Pair<TestRule, AndroidComposeTestRule<*, *>> {
    val (rule, compose) = appStartRule(email)
    // The statement starts the server before before() runs, because setup helpers call it through
    // tokens and URLs.
    val setup = TestRule { base, _ -> object : Statement() { override fun evaluate() { StandInServer.use(); before(); base.evaluate() } } }
    // setup is the outer rule, so its data exists before the app rule launches the activity.
    return RuleChain.outerRule(setup).around(rule) to compose
}

/**
 * A 30-second poll; an empty list keeps the wait going rather than failing it.
 */
private fun AndroidComposeTestRule<*, *>.waitFor(text: String) =
    waitUntil(30_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** From the profile: a user with no clan opens the clan list ("Join") or, in a clan, the own clan (its name). */
internal fun AndroidComposeTestRule<*, *>.openClans(row: String) {
    waitFor("Profile")
    // Through the click actions: a sheet or toast may lie over the tab and the row.
    onNode(hasText("Profile") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    waitText("Edit profile", 30_000)
    // the profile's widget, not the row of the clan recommendation's sheet that may show over it
    val widget = hasText(row, substring = true) and hasClickAction() and !hasAnySibling(hasText("We picked a clan for you"))
    // Waits for the widget itself, since it may appear only after the profile data loads.
    waitUntil(30_000) { onAllNodes(widget).fetchSemanticsNodes().isNotEmpty() }
    onNode(widget).performSemanticsAction(SemanticsActions.OnClick)
}

/** Job 1: the clan list shows the founded clans; a tap opens one with its description and members. */
@RunWith(RobolectricTestRunner::class)
class ClanBrowseTest {
    /**
     * Another account founds "Alpha", so the browsing user sees it in the list but is not a
     * member.
     */
    private val start = clanStart("clans-browse@mail.example") { foundClan("clans-owner1@mail.example", "Alpha") }

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun browsesAndOpensAClan() {
        compose.openClans("Join")
        compose.scrollTo("Alpha")
        compose.clickRow("Alpha")
        compose.waitFor("A clan for the tests")
        // Members counts only the founder, and a new clan has no wins, shown as "Wins: 0 (0%)".
        compose.onNodeWithText("Members: 1").assertExists()
        compose.onNodeWithText("Wins: 0 (0%)").assertExists()
    }
}
