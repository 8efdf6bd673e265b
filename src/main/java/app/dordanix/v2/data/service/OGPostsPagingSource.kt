/*
 * Pages posts through the use case with id cursors: a refresh fetches around a key, an append
 * fetches before the last loaded id and a prepend fetches after the first; an empty page yields
 * null keys and ends paging in that direction.
 */
package app.dordanix.v2.data.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.use_case.GetOGPostsUseCase

class OGPostsPagingSource(
    private val token: String,
    private val getOGPostsUseCase: GetOGPostsUseCase,
) : PagingSource<Int, OGPost>() {
    /**
     * Uses the id of the item nearest the scroll anchor, so a refresh reloads around what the user
     * was viewing.
     */
    override fun getRefreshKey(state: PagingState<Int, OGPost>): Int? {
        val anchor = state.anchorPosition ?: return null
        val item   = state.closestItemAroundPosition(anchor) { true } ?: return null
        return item.id
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OGPost> = try {
        val size = params.loadSize.coerceIn(1, 100)

        // Each load type fills only one cursor (before, after or around), all item ids.
        val items = when (params) {
            is LoadParams.Append -> getOGPostsUseCase(token, beforeId = params.key, limit = size)
            is LoadParams.Prepend -> getOGPostsUseCase(token, afterId = params.key, limit = size)
            is LoadParams.Refresh -> getOGPostsUseCase(token, aroundId = params.key, limit = size)
        }

        LoadResult.Page(
            data = items,
            prevKey = items.firstOrNull()?.id,
            nextKey   = items.lastOrNull()?.id
        )
    } catch (e: Exception) {
        // Any failure becomes an error result for the pager instead of propagating.
        LoadResult.Error(e)
    }
}
