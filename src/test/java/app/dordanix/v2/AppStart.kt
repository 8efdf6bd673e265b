/*
 * Shared Robolectric setup that starts the server once per test process, signs accounts in through
 * the app's own use cases, and puts the app in the state its screens expect. Compose tests wrap
 * ComposeActivity in appStartRule. Older View screens call signInForOlderScreen before launching,
 * then poll with idleUntil and showsText.
 */
package app.dordanix.v2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.GetAllUserDataBody
import app.dordanix.v2.domain.model.DordaNixUserDataResponse
import app.dordanix.v2.data.service.getDataStore
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.domain.use_case.SendCodeUseCase
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase
import com.google.firebase.provider.FirebaseInitProvider
import androidx.test.espresso.IdlingPolicies
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric

/** The stand-in server (stubs/server), started once for all tests; [use] points the app at it. */
object StandInServer {
    /**
     * Lazy, so the server starts on first use and only once per process; port 0 lets the system
     * pick a free port, and the URL carries that port.
     */
    private val url: String by lazy { "http://127.0.0.1:${dordanix.server.start(0).address.port}/" }

    /**
     * Sets both base-URL properties on every call, so any ApiService built afterwards reaches the
     * server; it returns the base URL, which ends in a slash.
     */
    fun use(): String = url.also {
        System.setProperty("dordanix.api.url", it)
        System.setProperty("dordanix.megaseo.url", it)
    }

    /** Signs [email] in by its mailed code, as DordaNix ID does, and returns the account's token. */
    fun token(email: String, referrer: String = ""): String = runBlocking {
        val base = use()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = ApiRepositoryImpl(ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), context))
        // Asks the server to mail a code, reads that code back from the server's code endpoint and
        // validates it; the device id comes from the email, so a given email always uses the same
        // device id.
        SendCodeUseCase(api)(email)
        val code = URL("${base}stand-in/code?email=$email").readText()
        ValidateCodeUseCase(api)(email, code, referrer, "device-$email", "").accessToken
    }
}

/**
 * The program's start as Android runs it: the manifest's Firebase start-up provider (Robolectric
 * creates no providers by itself), with no stored account or, given [email], that account signed in
 * on the stand-in server (with the token that [token] gives for it); then the launcher ComposeActivity.
 * Given a [link], the activity opens on it, as a push notification's tap does.
 */
fun appStartRule(email: String? = null, link: String? = null, token: (String) -> String = StandInServer::token): Pair<TestRule, AndroidComposeTestRule<ActivityScenarioRule<ComposeActivity>, ComposeActivity>> {
    // a loaded machine can take longer than the 60 s default to settle the main navigation's first screens
    IdlingPolicies.setMasterPolicyTimeout(3, TimeUnit.MINUTES)
    // Without a link, the plain rule launches ComposeActivity; with one, an ACTION_VIEW intent
    // aimed at ComposeActivity is used, and the activity is taken from the scenario.
    val compose = if (link == null) createAndroidComposeRule<ComposeActivity>()
    else AndroidComposeTestRule(ActivityScenarioRule<ComposeActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("app.dordanix", ComposeActivity::class.java.name))) { rule ->
        lateinit var activity: ComposeActivity
        rule.scenario.onActivity { activity = it }
        activity
    }
    // The host runs outside the activity rule, so the server URL, the cleared DataStore, the saved
    // token and the Firebase provider are all in place before ComposeActivity is created.
    val host = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                StandInServer.use()
                val context = ApplicationProvider.getApplicationContext<Context>()
                // DataStore keeps one instance per process: each start begins from what this test stores.
                runBlocking { context.getDataStore().edit { it.clear() } }
                // [token] is called only when an email is given, and tests can pass their own
                // function to control the token.
                if (email != null) runBlocking { DataStoreModule.provideService(context).saveToken(token(email)) }
                Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.dordanix.firebaseinitprovider")
                base.evaluate()
            }
        }
    }
    // The chain is the rule to register, and the compose rule is also returned for finding nodes.
    return RuleChain.outerRule(host).around(compose) to compose
}

/**
 * Before an older View screen is started by its intent: [email] signed in on the stand-in server,
 * its token and data in AppState (where those screens read them) as the launcher's routing leaves
 * them, and the Firebase provider as [appStartRule] runs it. [referrer] is the link it joined by.
 */
fun signInForOlderScreen(email: String, referrer: String = ""): DordaNixUserDataResponse {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The token goes into AppState before the user-data call and any screen read it.
    AppState.accessToken = StandInServer.token(email, referrer)
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.dordanix.firebaseinitprovider")
    val api = ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), context)
    // Loads the user's data with fixed client values; the !! makes the test fail if the server
    // returns no user.
    val user = runBlocking { api.getAllUserData(GetAllUserDataBody(AppState.accessToken, "26.2.3-apk", 258, 35, "en", "US")).user!! }
    // setUserData switches to the main thread, which this test runs on: the looper runs it.
    val stored = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { AppState.setUserData(user) }
    // Waiting through the looper rather than joining lets the main-thread coroutine run on this
    // same thread.
    idleUntil { stored.isCompleted }
    return user
}

/** Runs the main looper (its clock too, for animations) until [done], for older View screens. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline is in wall-clock time, and done is tested before each step, so a condition that
    // is already true returns at once and a timeout throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Advances the looper's clock by 50 ms each step, then sleeps 20 ms of real time so that
        // the server and background threads can answer.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Whether a view under [root] shows [text] (a snackbar's, a dialog's). */
fun showsText(root: android.view.View, text: String): Boolean = when (root) {
    is android.widget.TextView -> root.text.toString() == text
    is android.view.ViewGroup -> (0 until root.childCount).any { showsText(root.getChildAt(it), text) }
    else -> false
}
