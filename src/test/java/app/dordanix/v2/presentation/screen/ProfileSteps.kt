package app.dordanix.v2.presentation.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.StandInServer
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.ApplyPromoCodeBody
import app.dordanix.v2.data.service.SendGiftBody
import app.dordanix.v2.di.ApiModule
import dordanix.server.Account
import dordanix.server.Store
import kotlinx.coroutines.runBlocking

/** Another user's doings on the stand-in server, through the app's own ApiService. */
internal object OtherUser {
    /**
     * A fresh service on every call, built from the same providers the app uses.
     */
    private fun api() = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())

    /**
     * first throws if no account has that address. The Store lock is held while the list is
     * searched.
     */
    fun account(email: String): Account = synchronized(Store) { Store.accounts.first { it.email == email } }

    fun promo(email: String, code: String) = runBlocking { api().applyPromoCode(ApplyPromoCodeBody(StandInServer.token(email), code)) }

    /**
     * START is applied first so the sender has a balance to pay for the gift.
     */
    fun gift(from: String, to: String) = runBlocking {
        promo(from, "START")
        api().sendGift(SendGiftBody(0, StandInServer.token(from), account(to).id))
    }

    fun subscribe(from: String, to: String) = runBlocking { api().subscribeToProfile(StandInServer.token(from), account(to).id) }
}

internal typealias Compose = AndroidComposeTestRule<*, *>

/** Waits until a node shows [text] (a part of its text), for at most [timeoutMillis]. */
internal fun Compose.waitText(text: String, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/** The Profile tab of a signed-in start. */
internal fun Compose.openProfile() {
    // Several nodes can read Profile; the first clickable one is the tab.
    waitText("Profile")
    onAllNodes(hasText("Profile") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    waitText("Edit profile")
}

/** Clicks the row that shows [text] through its click action (a touch may land on the bar drawn over it). */
internal fun Compose.clickRow(text: String) = onNode(hasText(text, substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

/** The [n]th clickable after the one that shows [text] (icon buttons carry no text). */
internal fun Compose.clickAfter(text: String, n: Int) {
    // The clickables are fetched once to find the index of the one whose text equals text exactly,
    // unlike the substring match of waitText.
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    // The same query is run again and indexed at at + n. Example: Edit profile at index 4 with n=3
    // clicks index 7. This relies on the order of the clickables not changing between the two
    // queries.
    onAllNodes(hasClickAction())[at + n].performClick()
}
