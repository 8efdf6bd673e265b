/*
 * Loads a link for the KYC screen and tells the screen when to check camera permission, driven by
 * the lifecycle events the screen forwards. ON_CREATE starts the link request on IO and writes
 * either the link or a failure flag into state on Main. ON_RESUME emits on needToCheckPermission,
 * and the screen answers with CameraGranted, which shows the camera banner only while permission
 * is missing.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetKycLinkUseCase
import app.dordanix.v2.presentation.screen.state.KycScreenEvent
import app.dordanix.v2.presentation.screen.state.KycScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class KycScreenViewModel @Inject constructor(
    private val getKycLinkUseCase: GetKycLinkUseCase
) : ViewModel() {
    var state by mutableStateOf(KycScreenState())
        private set

    /**
     * Without replay, a resume signal reaches only collectors active when it is emitted; one sent
     * with none collecting is lost.
     */
    private val _needToCheckPermission = MutableSharedFlow<Unit>()
    val needToCheckPermission: SharedFlow<Unit> = _needToCheckPermission.asSharedFlow()

    fun onEvent(event: KycScreenEvent) {
        when(event) {
            is KycScreenEvent.LifecycleEvent -> {
                when(event.event) {
                    // Runs once for each ON_CREATE forwarded, so the link is requested when the
                    // screen is created, not on every resume.
                    Lifecycle.Event.ON_CREATE -> getKycLink()
                    Lifecycle.Event.ON_RESUME -> {
                        // Emits on each ON_RESUME, so the permission check repeats every time the
                        // screen comes back to the foreground.
                        viewModelScope.launch(Dispatchers.Main) {
                            _needToCheckPermission.emit(Unit)
                        }
                    }
                    else -> {}
                }
            }
            is KycScreenEvent.CameraGranted -> state = state.copy(cameraBannerState = !event.isGranted)
        }
    }

    private fun getKycLink() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getKycLinkUseCase.invoke(
                    accessToken = AppState.accessToken
                )
                withContext(Dispatchers.Main) {
                    // Clears failedLoading too, so a success after an earlier failure removes the
                    // error state.
                    state = state.copy(link = response, failedLoading = false)
                }
            } catch (e: Exception) {
                // Logs the exception and keeps any earlier link in state, only setting
                // failedLoading.
                Log.e("RESP", "${e}")
                withContext(Dispatchers.Main) {
                    state = state.copy(failedLoading = true)
                }
            }
        }
    }
}
