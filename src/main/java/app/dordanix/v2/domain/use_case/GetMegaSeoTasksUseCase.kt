/*
 * Fetches the MegaSeo tasks response for a token through ApiRepository in one call, with no paging
 * index, and returns it unchanged; exceptions are not caught here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetMegaSeoTasksResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMegaSeoTasksUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): GetMegaSeoTasksResponse {
        return apiRepository.getMegaSeoTasks(token)
    }
}
