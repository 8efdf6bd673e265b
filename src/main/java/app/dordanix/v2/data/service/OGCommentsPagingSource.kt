/*
 * Pages a post's comments from the repository, keyed by message id: each page's first and last ids
 * become the cursors for loading earlier and later pages, and a refresh reloads around the id
 * nearest the scroll position.
 */
package app.dordanix.v2.data.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.repository.ApiRepository

class OGCommentsPagingSource(
    private val token: String,
    private val postId: Int,
    private val apiRepository: ApiRepository
) : PagingSource<Int, Message>() {
    /**
     * Returns null when nothing has been shown yet, so the refresh starts from a null key.
     */
    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        val anchor = state.anchorPosition ?: return null
        val item = state.closestItemAroundPosition(anchor) { true } ?: return null
        return item.id
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> = try {
        // Clamps the requested size, so a loadSize of 300 becomes 100.
        val size = params.loadSize.coerceIn(1, 100)

        val items = when (params) {
            is LoadParams.Append -> apiRepository.getOGComments(token, postId, params.key, null, null, size)
            is LoadParams.Prepend -> apiRepository.getOGComments(token, postId, null, params.key, null, size)
            is LoadParams.Refresh -> apiRepository.getOGComments(token, postId, null, null, params.key, size)
        }

        LoadResult.Page(
            data    = items,
            prevKey = items.firstOrNull()?.id,
            nextKey = items.lastOrNull()?.id
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
