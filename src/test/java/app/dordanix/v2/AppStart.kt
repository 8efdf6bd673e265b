package app.dordanix.v2

import android.content.Context
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.getDataStore
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.domain.use_case.SendCodeUseCase
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase
import com.google.firebase.provider.FirebaseInitProvider
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric

/** The stand-in server (stubs/server), started once for all tests; [use] points the app at it. */
object StandInServer {
    private val url: String by lazy { "http://127.0.0.1:${dordanix.server.start(0).address.port}/" }

    fun use(): String = url.also {
        System.setProperty("dordanix.api.url", it)
        System.setProperty("dordanix.megaseo.url", it)
    }

    /** Signs [email] in by its mailed code, as DordaNix ID does, and returns the account's token. */
    fun token(email: String): String = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = ApiRepositoryImpl(ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), context))
        SendCodeUseCase(api)(email)
        val code = URL("${use()}stand-in/code?email=$email").readText()
        ValidateCodeUseCase(api)(email, code, "", "device-$email", "").accessToken
    }
}

/**
 * The program's start as Android runs it: the manifest's Firebase start-up provider (Robolectric
 * creates no providers by itself), with no stored account or, given [email], that account signed in
 * on the stand-in server (with the token that [token] gives for it); then the launcher ComposeActivity.
 */
fun appStartRule(email: String? = null, token: (String) -> String = StandInServer::token): Pair<TestRule, AndroidComposeTestRule<ActivityScenarioRule<ComposeActivity>, ComposeActivity>> {
    val compose = createAndroidComposeRule<ComposeActivity>()
    val host = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                StandInServer.use()
                val context = ApplicationProvider.getApplicationContext<Context>()
                // DataStore keeps one instance per process: each start begins from what this test stores.
                runBlocking { context.getDataStore().edit { it.clear() } }
                if (email != null) runBlocking { DataStoreModule.provideService(context).saveToken(token(email)) }
                Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.dordanix.firebaseinitprovider")
                base.evaluate()
            }
        }
    }
    return RuleChain.outerRule(host).around(compose) to compose
}
