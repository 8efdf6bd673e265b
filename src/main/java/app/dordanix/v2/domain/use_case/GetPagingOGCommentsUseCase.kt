/*
 * Pages the comments of one OG post as Message items through OGCommentsPagingSource, which gets
 * the token, postId and ApiRepository.
 */
package app.dordanix.v2.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dordanix.v2.data.service.OGCommentsPagingSource
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GetPagingOGCommentsUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    /**
     * Each call, and each invalidation, creates a fresh source bound to the same postId; pages of
     * 50 with prefetch 5 and unbounded maxSize, like the global chat pager.
     */
    operator fun invoke(token: String, postId: Int): Flow<PagingData<Message>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 5,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { OGCommentsPagingSource(token, postId, apiRepository) }
    ).flow
}
