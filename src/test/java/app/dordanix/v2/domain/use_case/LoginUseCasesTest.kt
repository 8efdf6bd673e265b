package app.dordanix.v2.domain.use_case

import app.dordanix.v2.StandInServer
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.di.ApiModule
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login and user-data use cases through the real repository and ApiService, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCasesTest {

    private val base = StandInServer.use()

    private val repository = ApiRepositoryImpl(
        ApiService(ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient(), ApplicationProvider.getApplicationContext())
    )

    /**
     * The same client facts ApiServiceTest sends, plus two trailing null arguments.
     */
    private suspend fun userData(token: String) =
        GetFullUserDataUseCase(repository)(token, "26.2.3-apk", 258, 35, "en", "US", null, null)

    @Test
    fun logInWithAnEmailCodeAndReadTheUsersData() = runBlocking {
        SendCodeUseCase(repository)("ivy@mail.example")
        val code = URL("${base}stand-in/code?email=ivy@mail.example").readText()
        // Empty strings fill the optional third and fifth arguments; "device-ivy" is this
        // account's own device.
        val auth = ValidateCodeUseCase(repository)("ivy@mail.example", code, "", "device-ivy", "")

        val data = userData(auth.accessToken)
        assertEquals("ok", data.result)
        assertEquals("ivy@mail.example", data.user!!.email)
    }

    @Test
    fun anUnknownTokenGets403FromGetUserData() {
        // assertThrows needs a plain lambda, so runBlocking wraps the suspending use case call.
        val e = assertThrows(KtorHttpException::class.java) { runBlocking { userData("no-such-token") } }
        assertEquals(403, e.code)
    }
}
