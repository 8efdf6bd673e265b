/*
 * Returns a collector that calls refresh on the paged posts for every emitted Unit. This reloads
 * the paging data from the start.
 */
package app.dordanix.v2.presentation.screen

import androidx.paging.compose.LazyPagingItems

import app.dordanix.v2.domain.model.OGPost

import kotlinx.coroutines.flow.FlowCollector

fun TodayRefreshCollector(
    postsItems: LazyPagingItems<OGPost>,
) : FlowCollector<Unit> {
    return FlowCollector { unit ->
        postsItems.refresh()
    }
}
