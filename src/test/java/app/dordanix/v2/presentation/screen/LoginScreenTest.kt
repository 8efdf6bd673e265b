/*
 * Tests sign-in by a mailed one-time code from a fresh install. requestCode sets the device id,
 * goes from Login to the code boxes, and fetches the code from StandInServer's code endpoint.
 * waitFor polls for up to 30 seconds until any node matches. LoginScreenTest takes a new account
 * through a refused code and a refused referral code to the inviter's code. LoginAccountTest
 * checks how accounts already on the server change the step after the code: a refusal for a second
 * account on the device, the referral step for a new account (skippable), or straight to Earning
 * for a known one.
 */
package app.dordanix.v2.presentation.screen

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import app.dordanix.v2.StandInServer
import app.dordanix.v2.appStartRule
import dordanix.server.Store
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private fun Compose.waitFor(matcher: SemanticsMatcher) =
    waitUntil(30_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/** On this device ([device]), from Login to the code boxes of [email] (Send code stays off until it is typed); returns the mailed code. */
private fun Compose.requestCode(email: String, device: String): String {
    // The device id is set before the code is requested, so the server sees this id for the
    // sign-in.
    Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, device)
    waitFor(hasText("DordaNix ID"))
    onNodeWithText("DordaNix ID").performClick()
    waitFor(hasText("Send code"))
    // Checked before typing: the button is only enabled once an email is in the field.
    onNodeWithText("Send code").assertIsNotEnabled()
    onNode(hasSetTextAction()).performTextInput(email)
    onNodeWithText("Send code").performClick()
    waitFor(hasText("Enter the code we sent to $email"))
    // The code is read over HTTP from the base address StandInServer.use() returns, with the email
    // passed as is in the query.
    return URL("${StandInServer.use()}stand-in/code?email=$email").readText()
}

/** From a fresh install: sign up by the mailed code, then enter the inviter's referral code. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val start = appStartRule()

    @get:Rule
    val rule = start.first
    private val compose = start.second

    /** Types [code] into the code boxes and waits until a refused code has emptied them again. */
    private fun enterRefusedCode(code: String) {
        // The whole code is typed into the first box at once.
        compose.onNodeWithTag("otpBox0").performTextInput(code)
        // Emptied boxes are the sign that the code was refused. Waiting for them keeps the next
        // input from landing while the old one is still shown.
        compose.waitFor(hasTestTag("otpBox0") and SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
    }

    @Test
    fun signUpWithTheMailedCodeAndTheInvitersCode() {
        // StandInServer.token creates or finds the inviter's account. byToken must resolve it, or
        // !! fails the test.
        val inviter = Store.byToken(StandInServer.token("inviter@login.example"))!!
        val code = compose.requestCode("newbie@login.example", "device-newbie")
        // Any wrong code works, as long as it differs from the real one: 999999, or 999998 when
        // the mailed code happens to be 999999.
        enterRefusedCode(if (code == "999999") "999998" else "999999")
        compose.onNodeWithTag("otpBox0").performTextInput(code)

        compose.waitFor(hasText("Who invited you?"))
        // '1' is not in the stand-in's code alphabet: no account has this code.
        enterRefusedCode("11111")
        compose.onNodeWithTag("otpBox0").performTextInput(inviter.refCode)
        compose.waitFor(hasText("Earning"))
        // Store.accounts is compared by the inviter object, so the new account must point at that
        // same account.
        assertEquals(inviter, Store.accounts.single { it.email == "newbie@login.example" }.inviter)
    }
}

/** From a fresh install, by DordaNix ID: the accounts the stand-in already knows change where the mailed code leads. */
@RunWith(RobolectricTestRunner::class)
class LoginAccountTest {
    private val start = appStartRule()

    @get:Rule
    val rule = start.first
    private val compose = start.second

    @Test
    fun anotherAccountOnTheDeviceOpensMultiAccount() {
        // Making the other account known to the server before this device asks for a code. The
        // device id passed below is built from its email.
        val other = "other${System.nanoTime()}@login.example"
        StandInServer.token(other)
        val code = compose.requestCode("second${System.nanoTime()}@login.example", "device-$other")
        compose.onNodeWithTag("otpBox0").performTextInput(code)
        // After the correct code, the server refuses and names the earlier account instead of
        // signing in.
        compose.waitFor(hasText("Another account ($other) was already used on this device. Multiple accounts are not allowed."))
    }

    @Test
    fun aNewAccountSkipsTheReferralCode() {
        val email = "skip${System.nanoTime()}@login.example"
        compose.onNodeWithTag("otpBox0").performTextInput(compose.requestCode(email, "device-$email"))
        compose.waitFor(hasText("Who invited you?"))
        // Skip leaves the referral step without a code.
        compose.clickRow("Skip")
        compose.waitFor(hasText("Earning"))
        // Skipping leaves the account with no inviter.
        assertEquals(null, Store.accounts.single { it.email == email }.inviter)
    }

    @Test
    fun aKnownAccountLogsInWithoutTheReferralCode() {
        val email = "known${System.nanoTime()}@login.example"
        // The account exists before its first sign-in from the app, so the code leads past the
        // referral step.
        StandInServer.token(email)
        compose.onNodeWithTag("otpBox0").performTextInput(compose.requestCode(email, "device-$email"))
        compose.waitFor(hasText("Earning"))
        // Checked once Earning is shown: the referral step was never on screen at that point.
        assertEquals(0, compose.onAllNodes(hasText("Who invited you?")).fetchSemanticsNodes().size)
    }
}
