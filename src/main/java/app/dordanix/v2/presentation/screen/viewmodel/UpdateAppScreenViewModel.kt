/*
 * Loads the app update details for the update screen and exposes them as Compose state. Every
 * ON_START lifecycle event calls getUpdate, which fetches on the IO dispatcher with the current
 * access token. It then copies name, text and link into state on the main dispatcher. canSkip
 * comes from the navigation route and is fixed when the view model is built.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetUpdateUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.UpdateAppScreenEvent
import app.dordanix.v2.presentation.screen.state.UpdateAppScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UpdateAppScreenViewModel @Inject constructor(
    private val getUpdateUseCase: GetUpdateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from the route arguments before state is created, because the initial state is built
     * with it.
     */
    private val canSkip = savedStateHandle
        .toRoute<AppNavigationScreen.UpdateApp>().canSkip

    var state by mutableStateOf(UpdateAppScreenState(canSkip = canSkip))
        private set

    fun onEvent(event: UpdateAppScreenEvent) {
        when (event) {
            is UpdateAppScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> getUpdate()
                    else -> {}
                }
            }
        }
    }

    private fun getUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val appUpdate = getUpdateUseCase.invoke(accessToken = AppState.accessToken)

                withContext(Dispatchers.Main) {
                    // copy keeps canSkip and any other fields from the current state, replacing
                    // only the three fetched values.
                    this@UpdateAppScreenViewModel.state = state.copy(
                        name = appUpdate.name,
                        text = appUpdate.text,
                        updateLink = appUpdate.updateLink,
                    )
                }
            } catch (e: Exception) {
                // Any exception waits 1500 ms and then starts a new fetch, so retries go on with
                // no limit on attempts.
                delay(1500)
                getUpdate()
            }
        }
    }

}
