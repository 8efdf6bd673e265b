/*
 * Backs the clan settings screen: the clan's picture, name and description arrive as navigation
 * route arguments and seed a Compose-observable state. UI events go to onEvent, which filters text
 * edits by length. On focus loss or an avatar pick, it starts a coroutine on the IO dispatcher
 * that calls the matching use case with the current AppState access token. Each call reports its
 * outcome through an AppState toast, and only the avatar result is written back into state.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.ApplyClanAvatarUseCase
import app.dordanix.v2.domain.use_case.ApplyClanDescriptionUseCase
import app.dordanix.v2.domain.use_case.ApplyClanNameUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanSettingsScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.SavedStateHandle

@HiltViewModel
class ClanSettingsScreenViewModel @Inject constructor(
    private val applyClanNameUseCase: ApplyClanNameUseCase,
    private val applyClanDescriptionUseCase: ApplyClanDescriptionUseCase,
    private val applyClanAvatarUseCase: ApplyClanAvatarUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Decoded from the navigation arguments once, at construction; its values only seed the
     * initial state and are not updated after edits.
     */
    val clanData = savedStateHandle.toRoute<AppNavigationScreen.ClanSettings>()

    /**
     * Compose reads this, so each copy assignment triggers recomposition; only this class can
     * replace it.
     */
    var state by mutableStateOf(
        ClanSettingsScreenState(clanData.pic, clanData.name, clanData.description)
    )
        private set

    fun onEvent(event: ClanSettingsScreenEvent) {
        when (event) {
            is ClanSettingsScreenEvent.DescriptionOnChange -> {
                // Edits of 200 or more characters are dropped, so the stored description is at
                // most 199 characters; an accepted edit also clears the error flag.
                if (event.newVal.length < 200)
                    state = state.copy(description = event.newVal, descriptionErrorState = false)
            }

            is ClanSettingsScreenEvent.DescriptionOnFocusLost ->
                if (state.description.length in 10..200)
                    applyDescription()

            is ClanSettingsScreenEvent.NameOnChange ->
                if (event.newVal.trim().length < 15)
                    state = state.copy(name = event.newVal, nameErrorState = false)

            is ClanSettingsScreenEvent.NameOnFocusLost ->
                if (state.name.length in 2..15)
                    applyName()

            is ClanSettingsScreenEvent.AvatarOnChange -> {
                // A null Uri, such as from a cancelled picker, is ignored.
                if (event.avatarUri != null)
                    applyAvatar(event.avatarUri)
            }

            is ClanSettingsScreenEvent.LifecycleEvent -> when (event.event) {
                Lifecycle.Event.ON_START -> {}
                Lifecycle.Event.ON_RESUME -> {}
                Lifecycle.Event.ON_PAUSE -> {}
                Lifecycle.Event.ON_STOP -> {}
                else -> {}
            }
        }
    }

    /**
     * Uploads through the use case and stores the picture value it returns; on any exception a
     * failure toast is shown and state keeps the old picture.
     */
    private fun applyAvatar(avatarUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = AppState.accessToken
                val pic = applyClanAvatarUseCase.invoke(
                    token = token,
                    avatarUri = avatarUri,
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_763,
                )
                withContext(Dispatchers.IO) {
                    state = state.copy(pic = pic)
                }
            } catch (e: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_869,
                )
            }
        }
    }

    /**
     * Sends the trimmed name without changing state, since the edited name is already held there;
     * any exception yields a failure toast.
     */
    private fun applyName() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = AppState.accessToken
                val folder = state.name.trim()
                applyClanNameUseCase.invoke(
                    token = token,
                    name = folder,
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_763,
                )
            } catch (e: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_869,
                )
            }
        }
    }

    /**
     * Follows the same flow as applyName, for the trimmed description.
     */
    private fun applyDescription() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = AppState.accessToken
                val description = state.description.trim()
                applyClanDescriptionUseCase.invoke(
                    token = token,
                    description = description,
                )
                AppState.showToast(
                    R.drawable.success_ic,
                    R.string.pavloffme_763,
                )
            } catch (e: Exception) {
                AppState.showToast(
                    R.drawable.fail_ic,
                    R.string.pavloffme_869,
                )
            }
        }
    }
}
