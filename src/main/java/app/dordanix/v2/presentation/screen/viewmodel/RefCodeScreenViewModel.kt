/*
 * Holds the referral-code state for a Compose screen and submits the code once it reaches five
 * characters. A stored token is read once at construction; each update through onEvent may start
 * setFriend, which emits Routing on success and clears the code on failure.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.SetFriendUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RefCodeScreenEvent
import app.dordanix.v2.presentation.screen.state.RefCodeScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class RefCodeScreenViewModel @Inject constructor(
    private val dataStoreUseCase : DataStoreUseCase,
    private val setFriendUseCase : SetFriendUseCase,
) : ViewModel() {

    /**
     * Filled asynchronously by init; setFriend reads it with a non-null assertion, so it must
     * arrive before a five-character code does.
     */
    private var token : String? = null
    var state by mutableStateOf(RefCodeScreenState())
        private set

    /**
     * No replay or buffer, so a Routing emission reaches only collectors active at that moment.
     */
    private val _navigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val navigationEvent : SharedFlow<AppNavigationScreen> = _navigationEvent.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes only the current stored value; later token changes are not picked up.
            token = dataStoreUseCase.getToken().first()
        }
    }

    fun onEvent(event : RefCodeScreenEvent) {
        when(event) {
            is RefCodeScreenEvent.UpdateCode -> { state = state.copy(code = event.newCode) }
        }
        // A complete referral code has five characters
        if (state.code.length == 5){setFriend()}
    }

    private fun setFriend() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setFriendUseCase.invoke(token!!,state.code)
                withContext(Dispatchers.Main){
                    _navigationEvent.emit(AppNavigationScreen.Routing())
                }
            } catch (e : Exception) {
                withContext(Dispatchers.Main){
                    // Any exception empties the code, so the next five-character entry retries the
                    // call.
                    state = state.copy(code ="")
                }
            }
        }
    }

}
