/*
 * Drives the app from a signed-in start through the Profile tab's Language and Currency rows, and
 * checks each choice in the DataStore-backed settings service. The language step finishes only
 * when the stored value and the activity's first configuration locale both read "ru". The currency
 * step therefore runs in Russian: its expected row label is built from the JDK's Russian display
 * name for USD.
 */
package app.dordanix.v2.presentation.screen

import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.appStartRule
import app.dordanix.v2.di.DataStoreModule
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the Profile tab: pick the interface language (the app restarts in it), then the display currency; both are kept. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsScreenTest {
    /**
     * System.nanoTime() gives each instance of the test its own account email.
     */
    private val start = appStartRule("polyglot-${System.nanoTime()}@mail.example")

    @get:Rule
    val rule = start.first
    private val compose = start.second
    /**
     * A getter, so every read calls provideService again with the application context.
     */
    private val dataStore get() = DataStoreModule.provideService(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun chooseLanguageAndCurrency() {
        compose.openProfile()
        compose.clickRow("Language")
        compose.waitText("Russian")
        compose.onNodeWithText("Russian", substring = true).performClick()
        // waitUntil takes a plain lambda, so the suspending first() is wrapped in runBlocking;
        // each poll reads the currently stored value.
        compose.waitUntil(10_000) { runBlocking { dataStore.language.first() } == "ru" }
        // The stored value alone does not prove the restart, so this waits until the activity's
        // resources actually carry the new locale.
        compose.waitUntil(10_000) { compose.activity.resources.configuration.locales[0].language == "ru" }

        compose.openProfile()
        compose.clickRow("Currency")
        // Currency names now read in Russian.
        val dollar = "(${Currency.getInstance("USD").getDisplayName(Locale.forLanguageTag("ru"))})"
        compose.waitText(dollar)
        compose.onNodeWithText(dollar).performClick()
        // The currency row is proven picked only once the service holds the code, not just the
        // shown name.
        compose.waitUntil(10_000) { runBlocking { dataStore.currencyCode.first() } == "USD" }
    }
}
