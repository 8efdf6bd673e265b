package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to the first item in the list
 */
internal suspend fun scrollToFirstItem(listState: LazyListState) {
    // Suspends until the animated scroll to index 0 finishes or is cancelled.
    listState.animateScrollToItem(0)
}
