/*
 * Backs the post editor screen: UI events come into onEvent, which replaces the immutable state
 * with an updated copy and recomputes whether sending is allowed. Two one-shot flows tell the UI
 * to leave the screen after a successful post and to re-check camera permission on each resume.
 * Sending reads text and picture from state, calls the create-post use case on the IO dispatcher,
 * and writes state back on Main.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.use_case.CreatePostUseCase
import app.dordanix.v2.presentation.screen.state.OGPostEditorScreenEvent
import app.dordanix.v2.presentation.screen.state.OGPostEditorScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class OGPostEditorScreenViewModel @Inject constructor(
    private val createPostUseCase: CreatePostUseCase
) : ViewModel() {

    var state by mutableStateOf(OGPostEditorScreenState())
        private set

    /**
     * With no replay or buffer, an emit while nothing collects is dropped rather than delivered
     * later.
     */
    private val _onBackEvent = MutableSharedFlow<Unit>()
    val onBackEvent: SharedFlow<Unit> = _onBackEvent.asSharedFlow()

    private val _needToCheckPermission = MutableSharedFlow<Unit>()
    val needToCheckPermission: SharedFlow<Unit> = _needToCheckPermission.asSharedFlow()

    fun onEvent(event: OGPostEditorScreenEvent) {
        when (event) {
            is OGPostEditorScreenEvent.TextOnChange ->
                if (event.newVal.trim().length <= 1024) {
                    // The limit is checked on the trimmed text but the untrimmed text is stored,
                    // so trailing spaces past 1024 characters are accepted; longer input leaves
                    // state unchanged.
                    state = state.copy(text = event.newVal)
                    updateSendButtonState()
                }

            is OGPostEditorScreenEvent.SendOnClick -> createPost()

            is OGPostEditorScreenEvent.PicOnChange -> {
                state = state.copy(picUri = event.newVal)
                updateSendButtonState()
            }

            is OGPostEditorScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The UI answers this by sending CameraGranted, which sets
                        // cameraButtonState.
                        viewModelScope.launch(Dispatchers.Main) {
                            _needToCheckPermission.emit(Unit)
                        }
                    }

                    else -> {}
                }
            }

            is OGPostEditorScreenEvent.OnSuccessTakedPic -> {
                state = state.copy(picUri = event.picUri)
                updateSendButtonState()
            }

            is OGPostEditorScreenEvent.CameraGranted -> {
                state = state.copy(cameraButtonState = event.isGranted)
            }
        }
    }

    /**
     * Either a picture or any non-empty text enables sending; whitespace-only text such as "  "
     * counts as non-empty.
     */
    private fun updateSendButtonState() = state.copy(
        sendButtonEnabled = state.picUri != null || state.text.isNotEmpty()
    ).apply { state = this }

    private fun createPost() {
        // Stays disabled for the whole request; both the success path and the failure path set it
        // back to true.
        state = state.copy(sendButtonEnabled = false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = AppState.accessToken
                // Empty text is sent as null, so a picture-only post carries no text value.
                createPostUseCase.invoke(
                    token = token,
                    text = state.text.ifEmpty { null },
                    pic = state.picUri
                )
                // State is Compose snapshot state observed by the UI, so it is written and the
                // back event emitted on Main.
                withContext(Dispatchers.Main) {
                    state = state.copy(sendButtonEnabled = true)
                    _onBackEvent.emit(Unit)
                }
            } catch (e: Exception) {
                // Cancellation, such as viewModelScope being cleared, is rethrown so it ends the
                // coroutine instead of showing a toast.
                if (e is CancellationException) throw e
                // 406 gets its own toast; every other failure shows the generic failure toast.
                if (e is KtorHttpException && e.code == 406)
                    AppState.showToast(
                        R.drawable.golden_key,
                        R.string.pavloffme_975
                    )
                else
                    AppState.showToast(
                        R.drawable.fail_ic,
                        R.string.pavloffme_961
                    )
                withContext(Dispatchers.Main) {
                    state = state.copy(sendButtonEnabled = true)
                }
            }
        }
    }
}
