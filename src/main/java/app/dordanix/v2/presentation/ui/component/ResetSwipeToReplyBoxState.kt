package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that snaps the swipe-to-reply box back to its initial position.
@OptIn(ExperimentalMaterial3Api::class)
private fun resetSwipeToReplyBoxState(swipeToReplyBoxState: SwipeToDismissBoxState): suspend CoroutineScope.() -> Unit =
	{ swipeToReplyBoxState.reset() }
