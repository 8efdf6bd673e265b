package app.dordanix.v2

import android.content.Context
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.data.service.getDataStore
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric

/** The stand-in server (stubs/server), started once for all tests; the app is pointed at it. */
object StandInServer {
    val base: String by lazy {
        val server = dordanix.server.start(0)
        "http://127.0.0.1:${server.address.port}/".also {
            System.setProperty("dordanix.api.url", it)
            System.setProperty("dordanix.megaseo.url", it)
        }
    }
}

/**
 * The program's start as Android runs it: the manifest's Firebase start-up provider (Robolectric
 * creates no providers by itself), with no stored account, then the launcher ComposeActivity, against the stand-in server.
 */
fun appStartRule(): Pair<TestRule, AndroidComposeTestRule<ActivityScenarioRule<ComposeActivity>, ComposeActivity>> {
    val compose = createAndroidComposeRule<ComposeActivity>()
    val host = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                StandInServer.base
                // DataStore keeps one instance per process: each start begins without an account.
                runBlocking { ApplicationProvider.getApplicationContext<Context>().getDataStore().edit { it.clear() } }
                Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.dordanix.firebaseinitprovider")
                base.evaluate()
            }
        }
    }
    return RuleChain.outerRule(host).around(compose) to compose
}
