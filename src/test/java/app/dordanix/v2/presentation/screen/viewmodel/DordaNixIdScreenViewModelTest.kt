package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.StandInServer
import android.os.Looper
import android.provider.Settings
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.di.IdentifierModule
import app.dordanix.v2.di.InstallReferrerModule
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetReferrerDataUseCase
import app.dordanix.v2.domain.use_case.IdentifierUseCase
import app.dordanix.v2.domain.use_case.SendCodeUseCase
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.DordaNixIdProgress
import app.dordanix.v2.presentation.screen.state.DordaNixIdScreenEvent
import com.google.firebase.FirebaseApp
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in by e-mail code through the real use cases against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class DordaNixIdScreenViewModelTest {
    /**
     * The paths are appended to this base with no slash, so it ends in one.
     */
    private val base = StandInServer.use()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The lazy data store is made once per test instance; both view models in a test share it,
     * while each gets a new API.
     */
    private val dataStore by lazy {
        DataStoreUseCase(DataStoreModule.provideRepository(DataStoreModule.provideService(context)))
    }

    private fun viewModel(): DordaNixIdScreenViewModel {
        // What the manifest's Firebase start-up provider does when the app starts.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val api = ApiModule.provideApiRepository(
            ApiModule.provideApiService(context, ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient())
        )
        return DordaNixIdScreenViewModel(
            SendCodeUseCase(api),
            ValidateCodeUseCase(api),
            GetReferrerDataUseCase(InstallReferrerModule.provideInstallReferrerRepository(context)),
            dataStore,
            IdentifierUseCase(IdentifierModule.provideRepository(IdentifierModule.provideService(context)))
        )
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs what the main looper has queued, then sleeps 20 ms so work on other
        // threads can finish. A timeout fails through assertTrue instead of hanging the run.
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun navigation(vm: DordaNixIdScreenViewModel): List<AppNavigationScreen> {
        val events = mutableListOf<AppNavigationScreen>()
        // Unconfined starts the collector right away on this thread, so it is subscribed before
        // the test sends any event; the job is never cancelled and keeps adding to the returned
        // list.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.navigationEvent.collect { events += it } }
        return events
    }

    /** Asks for a code for [email] and returns the code the stand-in mailed. */
    private fun requestCode(vm: DordaNixIdScreenViewModel, email: String): String {
        vm.onEvent(DordaNixIdScreenEvent.EditEmail(email))
        // The send button must be enabled for the typed e-mail before the code is requested.
        assertTrue(vm.state.sendCodeButtonState)
        vm.onEvent(DordaNixIdScreenEvent.SendCodeToEmail)
        waitUntil { vm.state.progress == DordaNixIdProgress.CODE }
        return URL(base + "stand-in/code?email=" + URLEncoder.encode(email, "UTF-8")).readText()
    }

    /** The stand-in keeps one account per device; each test signs in on a device of its own. */
    private fun onDevice(id: String) =
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)

    @Test
    fun wrongCodeIsClearedAndTheMailedCodeSignsIn() {
        onDevice("device-one")
        val vm = viewModel()
        val events = navigation(vm)
        val code = requestCode(vm, "first@mail.example")

        // The wrong code is whichever of 999999 and 999998 differs from the mailed one, e.g. a
        // mailed 999999 gives 999998.
        vm.onEvent(DordaNixIdScreenEvent.EditCode(if (code == "999999") "999998" else "999999"))
        // A wrong code must clear the field and send no navigation event.
        waitUntil { vm.state.code.isEmpty() }
        assertTrue(events.isEmpty())

        vm.onEvent(DordaNixIdScreenEvent.EditCode(code))
        waitUntil { events.isNotEmpty() }
        assertEquals(AppNavigationScreen.RefCodeInput, events.single())
        // A new account goes to RefCodeInput, and its token must now be saved in the data store.
        assertTrue(runBlocking { dataStore.getToken().first() }.isNotEmpty())
    }

    @Test
    fun secondAccountOnTheDeviceGoesToMultiAccount() {
        onDevice("device-two")
        val first = viewModel()
        val firstEvents = navigation(first)
        first.onEvent(DordaNixIdScreenEvent.EditCode(requestCode(first, "owner@mail.example")))
        waitUntil { firstEvents.isNotEmpty() }

        val vm = viewModel()
        val events = navigation(vm)
        vm.onEvent(DordaNixIdScreenEvent.EditCode(requestCode(vm, "other@mail.example")))
        waitUntil { events.isNotEmpty() }
        // A second e-mail on the same device is routed to MultiAccount with the owner's e-mail,
        // and its code field is cleared.
        assertEquals(AppNavigationScreen.MultiAccount("owner@mail.example"), events.single())
        waitUntil { vm.state.code.isEmpty() }
    }
}
