/*
 * Drives a two-step email sign-in: the user enters an email, a code is sent to it, and a six-digit
 * code is then checked with the server. The screen reads `state` and reports user actions through
 * `onEvent`, which updates that state or starts the send and validate requests. Each state change
 * replaces the whole value in a Compose mutable state. Navigation targets go out through a shared
 * flow. A referrer URL is fetched once at creation and passed along with each code validation.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetReferrerDataUseCase
import app.dordanix.v2.domain.use_case.IdentifierUseCase
import app.dordanix.v2.domain.use_case.SendCodeUseCase
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.DordaNixIdProgress
import app.dordanix.v2.presentation.screen.state.DordaNixIdScreenEvent
import app.dordanix.v2.presentation.screen.state.DordaNixIdScreenState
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
class DordaNixIdScreenViewModel @Inject constructor(
    private val sendCodeUseCase: SendCodeUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase,
    private val getReferrerDataUseCase: GetReferrerDataUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val getIdentifierUseCase: IdentifierUseCase,
) : ViewModel() {

    /**
     * Set while a send-code request is running, so that email edits keep the send button off until
     * the request ends; it is cleared in `finally` whether the request succeeds or fails.
     */
    private var isSendCodeLoading = false

    private val stateHolder = mutableStateOf(DordaNixIdScreenState())
    /**
     * Stays null if the lookup has not finished or has failed; `validateCode` then sends an empty
     * string.
     */
    private var referrerData: String? = null
    /**
     * This flow has no replay and no buffer, so anything emitted while nothing is collecting is
     * dropped.
     */
    internal val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent: SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    init {
        // Any exception is swallowed and `referrerData` stays null.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                referrerData = getReferrerDataUseCase()?.referrerUrl
            } catch (_: Exception) {
                // Referrer lookup failures are ignored
            }
        }
    }

    /**
     * Reading through `stateHolder` lets Compose recompose whenever `setState` replaces the value.
     */
    val state: DordaNixIdScreenState
        get() = stateHolder.value

    internal fun setState(state: DordaNixIdScreenState) {
        stateHolder.value = state
    }

    /**
     * `EditEmail` recomputes the button flag from the pattern match and the loading flag, so a
     * valid address typed during a request still leaves the button off.
     */
    fun onEvent(event: DordaNixIdScreenEvent) {
        when (event) {
            is DordaNixIdScreenEvent.EditCode -> {
                setState(state.copy(code = event.newCode))
                // The check reads the state just written, so validation starts when the sixth
                // character arrives. For example, typing "12345" and then "6" triggers it, but
                // pasting seven characters does not.
                if (state.code.length == 6) {
                    validateCode()
                }
            }
            is DordaNixIdScreenEvent.EditEmail -> setState(
                state.copy(
                    email = event.newEmail,
                    sendCodeButtonState = validateEmail(event.newEmail) && !isSendCodeLoading
                )
            )
            DordaNixIdScreenEvent.SendCodeToEmail -> sendCode()
            DordaNixIdScreenEvent.OnDismissDialog -> setState(state.copy(dialogState = false))
            DordaNixIdScreenEvent.ShowDialog -> setState(state.copy(dialogState = true))
        }
    }

    private fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    private fun sendCode() {
        isSendCodeLoading = true
        // Disables the button before the request so it cannot be pressed twice.
        setState(state.copy(sendCodeButtonState = false))

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // On success, progress moves to `CODE`. On failure, the email is cleared and the
                // button stays off until a valid address is typed again.
                sendCodeUseCase(state.email)
                withContext(Dispatchers.Main) {
                    setState(
                        state.copy(progress = DordaNixIdProgress.CODE)
                    )
                }
            } catch (e: Exception) {
                Log.e("DordaNixIdScreenViewModel", "sendCode: $e")
                withContext(Dispatchers.Main) {
                    setState(state.copy(email = ""))
                }
            } finally {
                isSendCodeLoading = false
            }
        }

    }

    private fun validateCode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing referrer, device ID or advertising ID is sent as an empty string.
                val res = validateCodeUseCase(
                    email = state.email,
                    code = state.code,
                    referrer = referrerData.orEmpty(),
                    deviceId = getIdentifierUseCase.getDeviceId().orEmpty(),
                    advertisingId = getIdentifierUseCase.getAdvertisingId().orEmpty()
                )
                // The token is stored before the navigation event is emitted.
                dataStoreUseCase.saveToken(res.accessToken)
                withContext(Dispatchers.Main) {
                    // Goes to referral-code input when the response allows it; otherwise goes to
                    // routing.
                    _navigationEvent.emit(
                        if (res.canEnterRefCode) AppNavigationScreen.RefCodeInput
                        else AppNavigationScreen.Routing()
                    )
                }
            } catch (e: Exception) {
                Log.e("Login", e.toString())
                if(e is KtorHttpException){
                    // A 409 Conflict response sends the user to the multi-account screen with the
                    // raw response body; other failures only reset the code.
                    if(e.code == HttpStatusCode.Conflict.value){
                        withContext(Dispatchers.Main) {
                            _navigationEvent.emit(AppNavigationScreen.MultiAccount(e.rawBody))
                        }
                    }
                }
                // Every failure, including the conflict case, clears the code, so a fresh
                // six-digit entry triggers another attempt.
                withContext(Dispatchers.Main) {
                    setState(
                        state.copy(code = "")
                    )
                }
            }
        }
    }
}
