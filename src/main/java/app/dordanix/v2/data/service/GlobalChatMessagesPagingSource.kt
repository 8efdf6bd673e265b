/*
 * Feeds Paging with messages from ApiRepository, using message ids as page keys. Each load passes
 * the key to the repository and turns the returned list's first and last ids into the previous and
 * next keys. A refresh resumes from the id of the item nearest the user's scroll anchor.
 */
package app.dordanix.v2.data.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.repository.ApiRepository

class GlobalChatMessagesPagingSource(
    private val token: String,
    private val repository: ApiRepository
) : PagingSource<Int, Message>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
        return try {
            // Paging may ask for any size, so a loadSize of 150 is sent as 100 and 0 is sent as 1.
            val limit = params.loadSize.coerceIn(1, 100)
            // Each load type passes its message-id key in a different cursor slot
            val messages = when (params) {
                is LoadParams.Refresh -> repository.getGlobalChatMessages(
                    token,
                    null,
                    null,
                    params.key,
                    limit
                )
                is LoadParams.Append -> repository.getGlobalChatMessages(
                    token,
                    params.key,
                    null,
                    null,
                    limit
                )
                is LoadParams.Prepend -> repository.getGlobalChatMessages(
                    token,
                    null,
                    params.key,
                    null,
                    limit
                )
            }

            // An empty result leaves both keys null, which ends paging in both directions.
            val newestId = messages.firstOrNull()?.id
            val oldestId = messages.lastOrNull()?.id

            LoadResult.Page(
                data = messages,
                prevKey = newestId,
                nextKey = oldestId
            )
        } catch (e: Exception) {
            // Any repository exception becomes an error page instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        val position = state.anchorPosition ?: return null
        return state.closestItemAroundPosition(position) { true }?.id
    }
}
