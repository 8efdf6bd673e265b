/*
 * Renders one ranked user row in a lazy list: Impl looks up the UserTop at the given index, shows
 * it with UserSquareHorizontal and turns the zero-based index into a one-based place, so index 0
 * shows place 1. The click lambda is remembered per onEvent and item, so it is rebuilt only when
 * either changes and sends ProfileOnClick with that user's id. Impl is private, so instances come
 * only from create.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.screen.state.ClanEventScreenEvent
import app.dordanix.v2.presentation.ui.component.UserSquareHorizontal

private fun interface ClanEventItemContent {

    @Composable
    fun LazyItemScope.Content(index: Int)

    private class Impl(
        val items: List<UserTop>,
        val onEvent: (ClanEventScreenEvent) -> Unit,
    ) : ClanEventItemContent {

        @Composable
        override fun LazyItemScope.Content(index: Int) {
            // items[index] throws for an index outside the list, so callers must pass indices
            // taken from this same list.
            val item = items[index]
            UserSquareHorizontal(
                onClick = remember(onEvent, item) {
                    { onEvent(ClanEventScreenEvent.ProfileOnClick(item.userId)) }
                },
                pic = item.pic,
                isPrimaryShape = false,
                name = item.name,
                text = item.text,
                isOnline = item.isOnline,
                userId = item.userId,
                isPremium = item.isPremium,
                place = index + 1,
            )
        }
    }

    companion object {

        fun create(
            items: List<UserTop>,
            onEvent: (ClanEventScreenEvent) -> Unit,
        ): ClanEventItemContent = Impl(items, onEvent)
    }
}
