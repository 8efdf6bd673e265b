/*
 * Signs up two accounts straight through the use cases, without any view model, and reads the
 * inviter's own referral code from the full user data. It stores the invitee's token and only then
 * builds RefCodeScreenViewModel, which picks that token up itself. Input is then sent as
 * UpdateCode events. Four characters are only kept; at five, the unknown code is cleared with no
 * navigation, and the inviter's real code must route on.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.StandInServer
import android.os.Build
import android.os.Looper
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetFullUserDataUseCase
import app.dordanix.v2.domain.use_case.SendCodeUseCase
import app.dordanix.v2.domain.use_case.SetFriendUseCase
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RefCodeScreenEvent
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Entering the inviter's code through the real use cases against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class RefCodeScreenViewModelTest {
    private val base = StandInServer.use()

    private val context = RuntimeEnvironment.getApplication()
    private val api = ApiModule.provideApiRepository(
        ApiModule.provideApiService(context, ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient())
    )
    private val dataStore =
        DataStoreUseCase(DataStoreModule.provideRepository(DataStoreModule.provideService(context)))

    /** Signs [email] up on [deviceId] with the code the stand-in mailed; returns the access token. */
    private fun signUp(email: String, deviceId: String): String = runBlocking {
        SendCodeUseCase(api)(email)
        val code = URL(base + "stand-in/code?email=" + URLEncoder.encode(email, "UTF-8")).readText()
        // The two accounts use different device ids because the server keeps one account per
        // device.
        ValidateCodeUseCase(api)(email, code, "", deviceId, "").accessToken
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun unknownCodeIsClearedAndTheInvitersCodeRoutesOn() {
        val inviterToken = signUp("inviter@mail.example", "device-inviter")
        // refCode is the inviter's own code, the one the invitee has to type; user!! fails the
        // test if the reply holds no user.
        val inviterCode = runBlocking {
            GetFullUserDataUseCase(api)(inviterToken, "26.2.3-apk", 258, Build.VERSION.SDK_INT, "en", "US", null, null)
        }.user!!.refCode
        // Only the invitee's token is stored, so the view model acts for the invitee.
        runBlocking { dataStore.saveToken(signUp("invitee@mail.example", "device-invitee")) }

        val vm = RefCodeScreenViewModel(dataStore, SetFriendUseCase(api))
        val events = mutableListOf<AppNavigationScreen>()
        // Collecting on Unconfined subscribes before any code is sent, so no navigation event is
        // missed.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.navigationEvent.collect { events += it } }
        // The view model reads the stored token on its own when it is built.
        Thread.sleep(500)

        // '1' is not in the stand-in's code alphabet, so no account has this code.
        vm.onEvent(RefCodeScreenEvent.UpdateCode("1111"))
        // Four characters are only stored, with no check and no clearing.
        assertEquals("1111", vm.state.code)
        vm.onEvent(RefCodeScreenEvent.UpdateCode("11111"))
        // The fifth character starts the check; the server knows no account with that code, so the
        // field is emptied.
        waitUntil { vm.state.code.isEmpty() }
        assertTrue(events.isEmpty())

        vm.onEvent(RefCodeScreenEvent.UpdateCode(inviterCode))
        waitUntil { events.isNotEmpty() }
        // A known code routes on to the Routing screen with default arguments.
        assertEquals(AppNavigationScreen.Routing(), events.single())
    }
}
