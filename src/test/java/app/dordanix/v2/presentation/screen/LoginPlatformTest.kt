/*
 * Tests Google and Yandex sign-in from a fresh install under Robolectric. The DeviceCredentials
 * shadow replaces CredentialManager.getCredential and answers from its companion's idToken, or
 * reports no credential when it is null. The idToken helper builds an unsigned three-part token
 * whose payload carries an email, and email reads it back. The rule chain makes the credential
 * service available before the app starts. Each test then gives the device a fresh ANDROID_ID and
 * waits for the login screen. The tests check the result in the server's shared Store.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dordanix.v2.appStartRule
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.yandex.authsdk.YandexAuthSdk
import dordanix.server.Store
import java.util.Base64
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.shadows.ShadowServiceManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's credential service, where Google sign-in asks for an account: none by default (as on a
 * device without a Google account); a test hands in [idToken] for the next request.
 */
@Implements(CredentialManager::class, minSdk = 34)
class DeviceCredentials {
    /**
     * Every call is counted in asked, which the no-account test polls. The token is read once,
     * before the executor runs, so the answer uses the value set when the request was made.
     */
    @Implementation
    protected fun getCredential(context: Context, request: GetCredentialRequest, signal: CancellationSignal?, executor: Executor, callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
        asked++
        val token = idToken
        // The answer goes through the caller's executor, as the real service does. A null token
        // ends in a TYPE_NO_CREDENTIAL error. Otherwise the response carries a Google ID-token
        // credential whose id is the email from the token's payload.
        executor.execute {
            if (token == null) callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account"))
            else callback.onResult(GetCredentialResponse(Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
                GoogleIdTokenCredential.Builder().setId(email(token)).setIdToken(token).build().data)))
        }
    }

    /**
     * Static state shared by every test in the JVM. device() clears idToken before each test.
     * asked is never reset here.
     */
    companion object {
        var idToken: String? = null
        var asked = 0
    }
}

/** An ID token (header.payload.signature) naming [email]. */
private fun idToken(email: String) = listOf("""{"alg":"none"}""", """{"email":"$email"}""", "sig")
    .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

private fun email(token: String) = String(Base64.getUrlDecoder().decode(token.split('.')[1])).substringAfter("email\":\"").substringBefore('"')

/**
 * From a fresh install: Google and Yandex sign-in, with no account on the device and with one the test hands in.
 * The buttons are touched (performClick): their bounceClick's own click action does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceCredentials::class])
class LoginPlatformTest {
    // No email is passed, so the app starts with nobody signed in.
    private val start = appStartRule()

    // The outer rule runs first, so the credential service is marked available before start.first
    // launches the app that looks it up.
    @get:Rule
    val rule: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // The device's credential service is there (Robolectric leaves it out unless asked).
                ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, true)
                base.evaluate()
            }
        }
    }).around(start.first)
    private val compose = start.second

    @Before
    fun device() {
        DeviceCredentials.idToken = null
        // A new ANDROID_ID for each test, so the server does not see accounts from earlier tests
        // on the same device.
        Settings.Secure.putString(compose.activity.contentResolver, Settings.Secure.ANDROID_ID, "device-${System.nanoTime()}")
        // The login screen has to be shown before any button is touched.
        compose.waitText("DordaNix ID", 30_000)
    }

    // Locks Store while reading it. singleOrNull gives null when no account has the email, and
    // also when several do.
    private fun account(email: String) = synchronized(Store) { Store.accounts.singleOrNull { it.email == email } }

    @Test
    fun withoutAnAccountLoginStays() {
        compose.onNodeWithText("Google").performClick()
        // asked reaching 1 shows that the Google button reached the credential service and got the
        // no-credential error.
        compose.waitUntil(30_000) { DeviceCredentials.asked == 1 }
        compose.onNodeWithText("Yandex").performClick()
        compose.waitForIdle()
        // No activity here resolves the Yandex login intent, so nothing is started for a result,
        // and the login screen is still the only one.
        assertNull(shadowOf(compose.activity).nextStartedActivityForResult)
        assertEquals(1, compose.onAllNodes(hasText("DordaNix ID")).fetchSemanticsNodes().size)
    }

    @Test
    fun googleIdTokenLogsIn() {
        val email = "google${System.nanoTime()}@mail.example"
        // Set before the click, so the shadow's next answer carries this token.
        DeviceCredentials.idToken = idToken(email)
        compose.onNodeWithText("Google").performClick()
        compose.waitText("Who invited you?", 30_000)
        // A new account is taken to the referral step, and the server account exists with no
        // inviter.
        assertEquals(null, account(email)?.inviter)
    }

    @Test
    fun yandexTokenLogsIn() {
        val login = ComponentName("com.yandex.login.standin", "Login")
        // Registers an activity for YandexAuthSdk.ACTION_LOGIN, so the SDK finds a login app and
        // starts it for a result.
        shadowOf(compose.activity.packageManager).addResolveInfoForIntent(Intent(YandexAuthSdk.ACTION_LOGIN),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = login.packageName; name = login.className } })
        compose.onNodeWithText("Yandex").performClick()
        compose.waitForIdle()
        val asked = shadowOf(compose.activity).nextStartedActivityForResult
        val email = "yandex${System.nanoTime()}@mail.example"
        // Answers the started intent with RESULT_OK and the token under EXTRA_TOKEN. The assert
        // below shows that the server names the new account by the token's email.
        shadowOf(compose.activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, idToken(email)))
        compose.waitText("Who invited you?", 30_000)
        assertEquals(email, account(email)!!.email)
    }
}
