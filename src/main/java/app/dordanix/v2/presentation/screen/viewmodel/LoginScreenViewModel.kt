/*
 * Drives the login screen by signing the user in with Google or Yandex, exchanging the provider
 * token with the backend for an access token, storing it and emitting the next screen on
 * navigationEvent. The init block looks up the referrer URL in the background. Both sign-in paths
 * send that referrer and the device and advertising identifiers, with each null replaced by an
 * empty string. onEvent routes UI events to googleSign or yandexSign. A backend HTTP 409 Conflict
 * leads to the MultiAccount screen carrying the raw response body, and any other failure ends
 * without navigation.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.app.Activity

import androidx.compose.runtime.mutableStateOf
import androidx.credentials.CustomCredential
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetReferrerDataUseCase
import app.dordanix.v2.domain.use_case.GoogleSignInUseCase
import app.dordanix.v2.domain.use_case.IdentifierUseCase
import app.dordanix.v2.domain.use_case.LoginByGoogleUseCase
import app.dordanix.v2.domain.use_case.LoginByYandexUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.LoginScreenEvent
import app.dordanix.v2.presentation.screen.state.LoginScreenState

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.yandex.authsdk.YandexAuthResult

import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.http.HttpStatusCode

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class LoginScreenViewModel @Inject constructor(
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val loginByGoogleUseCase: LoginByGoogleUseCase,
    private val loginByYandexUseCase: LoginByYandexUseCase,
    private val getReferrerDataUseCase: GetReferrerDataUseCase,
    private val getIdentifierUseCase: IdentifierUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
) : ViewModel() {
    /**
     * Written by the init coroutine and read by both sign-in paths. It stays null if the lookup
     * throws or returns null, and the backend then receives an empty referrer.
     */
    private var referrerData: String? = null
    /**
     * Compose-observable state backed by stateHolder, so reads recompose the UI. Only this class
     * can replace it.
     */
    var state: LoginScreenState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }
    private val stateHolder = mutableStateOf(LoginScreenState())


    /**
     * With no replay or buffer, emit suspends until every current collector has received the
     * value. A screen emitted while nothing collects is dropped.
     */
    private val _navigateEvent = MutableSharedFlow<AppNavigationScreen>()

    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigateEvent.asSharedFlow()

    init {
        // The lookup runs on the IO dispatcher so it does not block the main thread while the
        // ViewModel is created.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                referrerData = getReferrerDataUseCase()?.referrerUrl
            } catch (e: Exception) {
                // referrerData stays null
            }
        }
    }

    fun onEvent(event: LoginScreenEvent) {
        when (event) {
            is LoginScreenEvent.GoogleSignIn -> googleSign(event.activity)
            is LoginScreenEvent.YandexSignIn -> yandexSign(event.result)
        }
    }

    fun googleSign(activity: Activity) {
        val scope = CoroutineScope(Dispatchers.Main)

        scope.launch() {
            try {
                val result = googleSignInUseCase(activity = activity)

                val credential = result?.credential

                // Only a CustomCredential of the Google ID token type is handled. A null result or
                // any other credential finishes without emitting navigation.
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val googleCredentialData =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val googleCredentialToken = googleCredentialData.idToken
                    // Sends the Google ID token with the referrer and identifiers. The returned
                    // access token and the canEnterRefCode flag drive the steps below.
                    val loginByGoogleResponse = loginByGoogleUseCase(
                        googleToken = googleCredentialToken,
                        referrer = referrerData.orEmpty(),
                        deviceId = getIdentifierUseCase.getDeviceId().orEmpty(),
                        advertisingId = getIdentifierUseCase.getAdvertisingId().orEmpty()
                    )
                    // The backend access token is saved first, then the Google ID token itself.
                    dataStoreUseCase.saveToken(loginByGoogleResponse.accessToken)
                    dataStoreUseCase.saveGoogleToken(googleCredentialToken)

                    // When canEnterRefCode is true the user goes to referral-code input, and
                    // otherwise to Routing.
                    if (loginByGoogleResponse.canEnterRefCode)
                        _navigateEvent.emit(AppNavigationScreen.RefCodeInput)
                    else
                        _navigateEvent.emit(AppNavigationScreen.Routing())
                }
            } catch (ex: Exception) {
                // The safe cast gives null for errors that are not HTTP errors. The comparison is
                // then false and nothing is emitted.
                val exception = ex as? KtorHttpException
                // Only status 409 (Conflict) is acted on, passing the raw body to the MultiAccount
                // screen.
                if (exception?.code == HttpStatusCode.Conflict.value) {

                    withContext(Dispatchers.Main) {
                        _navigateEvent.emit(AppNavigationScreen.MultiAccount(exception.rawBody))
                    }
                }
            }
        }
    }

    fun yandexSign(result: YandexAuthResult) {
        // Only a successful Yandex result starts a backend login; any other result is ignored.
        if (result is YandexAuthResult.Success) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val loginByYandexResponse = loginByYandexUseCase(
                        yandexToken = result.token.value,
                        referrer = referrerData.orEmpty(),
                        deviceId = getIdentifierUseCase.getDeviceId().orEmpty(),
                        advertisingId = getIdentifierUseCase.getAdvertisingId().orEmpty()
                    )
                    dataStoreUseCase.saveToken(loginByYandexResponse.accessToken)
                    // The navigation event is emitted on the main dispatcher, after the access
                    // token has been saved on IO.
                    withContext(Dispatchers.Main) {
                        if (loginByYandexResponse.canEnterRefCode)
                            _navigateEvent.emit(AppNavigationScreen.RefCodeInput)
                        else
                            _navigateEvent.emit(AppNavigationScreen.Routing())
                    }
                } catch (ex: Exception) {
                    val exception = ex as? KtorHttpException
                    // This mirrors the Google path: a 409 response opens MultiAccount with the raw
                    // body, and other errors end without navigation.
                    if (exception?.code == HttpStatusCode.Conflict.value) {

                        withContext(Dispatchers.Main) {
                            _navigateEvent.emit(AppNavigationScreen.MultiAccount(exception.rawBody))
                        }

                    }
                }
            }
        }
    }
}
