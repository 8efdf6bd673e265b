/*
 * Exposes the email carried in the MultiAccount navigation route as read-only screen state, set
 * once when the view model is built.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MultiAccountScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MultiAccountScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * toRoute decodes the route arguments held in the SavedStateHandle, so the email comes from
     * the navigation call that opened this screen.
     */
    var state by mutableStateOf(
        MultiAccountScreenState(
            email = savedStateHandle.toRoute<AppNavigationScreen.MultiAccount>().email
        )
    )
        private set

}
