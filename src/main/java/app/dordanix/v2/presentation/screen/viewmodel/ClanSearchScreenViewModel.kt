/*
 * Drives a paged clan list screen: onEvent turns UI events into either page loads or navigation
 * emissions. The first page is fetched on ON_START while the list is empty, and later pages when
 * the scroll position nears the end. getClans fetches a page on the IO dispatcher and appends it
 * to Compose state on Main. The fields index, isLoading and maxLoaded are shared between onEvent
 * and getClans and gate paging so one request runs at a time and loading stops after an empty
 * page.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetClanListUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanSearchScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanSearchScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ClanSearchScreenViewModel @Inject constructor(
    private val getClanListUseCase: GetClanListUseCase
) : ViewModel() {
    var state by mutableStateOf(ClanSearchScreenState())
        private set
    /**
     * Page number passed to the use case; it is bumped before each further load and stepped back
     * when a load fails.
     */
    private var index = 0
    private var isLoading = false
    /**
     * Becomes true once a page comes back empty, after which scrolling requests no more pages.
     */
    private var maxLoaded = false

    /**
     * Without replay, an event emitted while nothing collects is dropped.
     */
    private val _clanViewNavigationEvent = MutableSharedFlow<ClanViewNavigationScreen>()
    val clanViewNavigationEvent = _clanViewNavigationEvent.asSharedFlow()

    private val _appNavigationEvent = MutableSharedFlow<AppNavigationScreen>()
    val appNavigationEvent = _appNavigationEvent.asSharedFlow()

    fun onEvent(event: ClanSearchScreenEvent) {
        when (event) {
            is ClanSearchScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_START -> {
                        // ON_START fires each time the screen returns to the foreground, so this
                        // check keeps an already loaded list from being fetched again.
                        if (state.clans.isEmpty()) {
                            getClans()
                        }
                    }

                    else -> {}
                }
            }

            is ClanSearchScreenEvent.OnListStateUpdate -> {
                // Load the next page once the list is scrolled close to its end
                if (state.clans.isNotEmpty() && event.lastIndex >= state.clans.size - 5 && !isLoading && !maxLoaded) {
                    // With 20 clans loaded, a lastIndex of 15 or more (15 >= 20 - 5) requests the
                    // next page.
                    index += 1
                    getClans()
                }
            }

            is ClanSearchScreenEvent.ClanOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _clanViewNavigationEvent.emit(ClanViewNavigationScreen.View(event.clanId))
                }
            }

            is ClanSearchScreenEvent.CreateClanOnClick -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _appNavigationEvent.emit(AppNavigationScreen.CreateClan)
                }
            }
        }
    }

    fun getClans() {
        // Set before launching so scroll events arriving during the request are ignored.
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getClanListUseCase(
                    AppState.accessToken,
                    index
                )
                isLoading = false
                if (response.isEmpty()) {
                    maxLoaded = true
                }
                withContext(Dispatchers.Main) {
                    state = state.copy(
                        clans = if (state.clans.isEmpty()) response else state.clans + response
                    )
                }
            } catch (e: Exception) {
                isLoading = false
                // Stepping back lets the next scroll event retry the same page, and page 0 never
                // goes below zero.
                if (index > 0) {
                    index -= 1
                }
            }
        }
    }
}
