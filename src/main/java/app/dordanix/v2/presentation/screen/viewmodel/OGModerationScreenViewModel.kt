/*
 * Holds the moderation screen's UI state as Compose state and changes it only through onEvent,
 * where each change copies the whole state object. Resume events reload the post list. Moving a
 * post removes it from the list first and then sends the move request. Both network calls run on
 * the IO dispatcher. Only the post load writes its result back to state, and it does that on Main.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.GetPostsForModerationUseCase
import app.dordanix.v2.domain.use_case.MovePostUseCase
import app.dordanix.v2.presentation.screen.state.OGModerationScreenEvent
import app.dordanix.v2.presentation.screen.state.OGModerationScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OGModerationScreenViewModel @Inject constructor(
    private val getPostsForModerationUseCase: GetPostsForModerationUseCase,
    private val movePostUseCase: MovePostUseCase
) : ViewModel() {

    /**
     * Callers can read this but not assign it, so every change has to go through onEvent or the
     * loaders below.
     */
    var state by mutableStateOf(OGModerationScreenState())
        private set

    fun onEvent(event: OGModerationScreenEvent) {
        when (event) {
            is OGModerationScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    // ON_RESUME fires on first display and again on every return to the
                    // foreground, so the list is fetched again each time.
                    Lifecycle.Event.ON_RESUME -> {
                        getPostsForModeration()
                    }
                    else -> Unit
                }
            }
            is OGModerationScreenEvent.MovePost -> {
                // Drop the post locally before the server call completes
                state = state.copy(
                    posts = state.posts.filterNot {
                        // This removes every post whose id matches. If no post matches, the list
                        // keeps the same contents.
                        it.id == event.postId
                    }
                )
                movePost(postId = event.postId, status = event.status)
            }
            is OGModerationScreenEvent.CloseImageViewerOnClick -> {
                // Only the flag is cleared, so the previous picture stays in imageViewerContent
                // until the next ImageOnClick.
                state = state.copy(imageViewerState = false)
            }
            is OGModerationScreenEvent.ImageOnClick -> {
                state = state.copy(
                    imageViewerState = true,
                    imageViewerContent = event.pic
                )
            }
        }
    }

    private fun getPostsForModeration() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = getPostsForModerationUseCase.invoke(
                    token = AppState.accessToken
                )
                // Writing on Main keeps this read-and-copy of state on the same thread as the
                // writes made in onEvent.
                withContext(Dispatchers.Main) {
                    state = state.copy(posts = response)
                }
            } catch (e: Exception) {}
        }
    }

    private fun movePost(postId: Int, status: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If this call throws, the post stays removed locally until the next resume reload
                // replaces the list.
                val response = movePostUseCase.invoke(
                    token = AppState.accessToken,
                    postId = postId,
                    status = status
                )
            } catch (e: Exception) {}
        }
    }
}
