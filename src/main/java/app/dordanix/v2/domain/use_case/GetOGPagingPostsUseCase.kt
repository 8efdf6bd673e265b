/*
 * Wraps OGPostsPagingSource in a Paging 3 Pager and exposes its flow; the source gets the token
 * and GetOGPostsUseCase rather than the repository.
 */
package app.dordanix.v2.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dordanix.v2.data.service.OGPostsPagingSource
import app.dordanix.v2.domain.model.OGPost
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GetOGPagingPostsUseCase @Inject constructor(
    private val getOGPostsUseCase: GetOGPostsUseCase,
) {
    /**
     * Every call builds a new Pager; pages hold 15 posts, loading starts 5 items from an edge, and
     * at most 250 items stay loaded.
     */
    operator fun invoke(token: String): Flow<PagingData<OGPost>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 5,
            enablePlaceholders = false,
            maxSize = 250
        ),
        pagingSourceFactory = { OGPostsPagingSource(token, getOGPostsUseCase) }
    ).flow
}
