/*
 * Fetches one MegaSeo task by taskId through ApiRepository, passing the token first and the id
 * second, and returns the GetMegaSeoTaskResponse unchanged; exceptions are not caught here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetMegaSeoTaskResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMegaSeoTaskUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, taskId: Int): GetMegaSeoTaskResponse {
        return apiRepository.getMegaSeoTask(token, taskId)
    }
}
