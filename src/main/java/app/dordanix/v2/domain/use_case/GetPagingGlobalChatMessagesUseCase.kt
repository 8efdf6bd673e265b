/*
 * Exposes global chat messages as a Paging 3 flow, with GlobalChatMessagesPagingSource loading
 * them from ApiRepository using the token.
 */
package app.dordanix.v2.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dordanix.v2.data.service.GlobalChatMessagesPagingSource
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GetPagingGlobalChatMessagesUseCase @Inject constructor(
    private val repository: ApiRepository,
) {
    /**
     * Each call builds a new Pager with pages of 50 and a prefetch distance of 5 items; with no
     * maxSize set, loaded pages are never dropped.
     */
    operator fun invoke(token: String): Flow<PagingData<Message>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 5,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { GlobalChatMessagesPagingSource(token, repository) }
    ).flow
}
