/*
 * Backs the account identity settings screen. It keeps name and tag drafts in Compose state,
 * seeded from AppState, and filters keystrokes in onEvent. When editing completes, changed values
 * go through the use cases on the IO dispatcher. Successful results are written back into AppState
 * on the main thread, while failures raise a per-field error flag or a briefly shown toast flag.
 * The avatar list loads at construction and retries until it succeeds, and a premium navigation
 * request is emitted on a shared flow the screen collects.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.ApplyAvatarUseCase
import app.dordanix.v2.domain.use_case.ApplyNewNameUseCase
import app.dordanix.v2.domain.use_case.ApplyNewTagUseCase
import app.dordanix.v2.domain.use_case.ApplyOwnAvatarUseCase
import app.dordanix.v2.domain.use_case.GetAvatarCollectionUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.PremiumSubType
import app.dordanix.v2.presentation.screen.state.DordaNixIdSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.DordaNixIdSettingsScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DordaNixIdSettingsScreenViewModel @Inject constructor(
    private val applyNewNameUseCase: ApplyNewNameUseCase,
    private val applyNewTagUseCase: ApplyNewTagUseCase,
    private val getAvatarCollectionUseCase: GetAvatarCollectionUseCase,
    private val applyAvatarUseCase: ApplyAvatarUseCase,
    private val applyOwnAvatarUseCase: ApplyOwnAvatarUseCase
) : ViewModel() {

    /**
     * State is seeded once from AppState, with a null tag turned into an empty string; later
     * AppState changes reach these fields only when a completion event resets them.
     */
    var state by mutableStateOf(
        DordaNixIdSettingsScreenState(name = AppState.name.value, tag = AppState.tag.value ?: "")
    )
        private set

    /**
     * No replay is configured, so a navigation event emitted while nothing collects the flow is
     * dropped.
     */
    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent: SharedFlow<AppNavigationScreen> = _appNavigationEvent.asSharedFlow()

    /**
     * Accepts one or more letters or underscores only, so "ab_c" matches while "ab1" or "a b" do
     * not.
     */
    private val tagPattern = Regex("^[A-Za-z_]+$")

    init {
        getAvatarCollection()
    }

    fun onEvent(event: DordaNixIdSettingsScreenEvent) {
        when (event) {
            is DordaNixIdSettingsScreenEvent.OnNameChange -> {
                state = state.copy(nameErrorState = false)
                // Trimming happens on every keystroke, so a trailing space is dropped at once.
                // Trimmed input over 15 characters is ignored and the field keeps its previous
                // value; a 16-character paste, for example, leaves the old name.
                if (event.newValue.trim().length <= 15) state = state.copy(name = event.newValue.trim())
            }

            is DordaNixIdSettingsScreenEvent.OnTagChange -> {
                state = state.copy(tagErrorState = false)
                // An empty value is always accepted so the field can be cleared. Any other value
                // must be at most 10 characters after trimming and match tagPattern. Otherwise the
                // previous tag stays.
                if (event.newValue.isEmpty()) state = state.copy(tag = event.newValue)
                else if (event.newValue.trim().length <= 10 && event.newValue.trim()
                        .matches(tagPattern)
                ) state = state.copy(tag = event.newValue.trim())
            }

            is DordaNixIdSettingsScreenEvent.CompleteNameEditing -> {
                // An empty draft restores the stored name without a request, and a draft equal to
                // the stored name sends nothing.
                if (state.name.isEmpty()) state = state.copy(name = AppState.name.value)
                else if (state.name != AppState.name.value) applyNewName(state.name)
            }

            is DordaNixIdSettingsScreenEvent.CompleteTagEditing -> {
                // This follows the same rule as the name: empty restores the stored tag and
                // unchanged sends nothing.
                if (state.tag.isEmpty()) state = state.copy(tag = AppState.tag.value ?: "")
                else if (state.tag != AppState.tag.value) applyNewTag(state.tag)
            }

            is DordaNixIdSettingsScreenEvent.ChangeAvatarOnClick -> state = state.copy(changeAvatarBottomSheetState = true)

            is DordaNixIdSettingsScreenEvent.DismissChangeAvatarBottomSheet -> state = state.copy(changeAvatarBottomSheetState = false)

            is DordaNixIdSettingsScreenEvent.SelectAvatar -> applyAvatar(event.newAvatarId)

            is DordaNixIdSettingsScreenEvent.PickImageFromStorage -> state = state.copy(avatarUri = event.uri)

            is DordaNixIdSettingsScreenEvent.UploadAvatar -> {
                // The bottom sheet is closed before the upload starts, so its result is shown
                // outside the sheet.
                state = state.copy(changeAvatarBottomSheetState = false)
                applyOwnAvatar()
            }

            is DordaNixIdSettingsScreenEvent.PremiumPassOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.PremiumPass(PremiumSubType.ACCOUNT))
                }
            }
        }
    }

    private fun applyNewName(newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // AppState changes only after the use case returns without throwing. A failure
                // leaves the stored name untouched and keeps the draft in the field with the error
                // flag set.
                applyNewNameUseCase.invoke(AppState.accessToken, newName)
                withContext(Dispatchers.Main) {
                    AppState.setName(newName)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(nameErrorState = true)
                }
            }
        }
    }

    private fun applyNewTag(newTag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                applyNewTagUseCase.invoke(AppState.accessToken, newTag)
                withContext(Dispatchers.Main) {
                    AppState.setTag(newTag)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    state = state.copy(tagErrorState = true)
                }
            }
        }
    }

    private fun getAvatarCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val avatars = getAvatarCollectionUseCase.invoke(AppState.accessToken)
                withContext(Dispatchers.Main) { state = state.copy(avatars = avatars) }
            } catch (e: Exception) {
                // Retry the load after a short pause
                delay(1500.milliseconds)
                // Each failure waits 1.5 seconds and then launches a fresh attempt. Retries have
                // no limit and stop only on success or when viewModelScope is cancelled.
                getAvatarCollection()
            }
        }
    }

    private fun applyAvatar(avatarId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val accountPic = applyAvatarUseCase.invoke(AppState.accessToken, avatarId)
                withContext(Dispatchers.Main) {
                    AppState.setPic(accountPic)
                }
            } catch (e: Exception) {
                // A failed avatar selection is only logged, and the screen state does not change.
                Log.e("DordaNix", e.toString())
            }
        }
    }

    private fun applyOwnAvatar() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val accountPic =
                    applyOwnAvatarUseCase.invoke(AppState.accessToken, state.avatarUri!!)
                withContext(Dispatchers.Main) {
                    AppState.setPic(accountPic)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The toast flag stays true for 1.5 seconds and then resets; the delay
                    // suspends rather than blocking the main thread.
                    state = state.copy(toastNotificationState = true)
                    delay(1500.milliseconds)
                    state = state.copy(toastNotificationState = false)
                }

            }
        }
    }
}
