/*
 * Reserves a task by id through ApiRepository.reserveMegaSeoTask and returns its String reply
 * unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReserveMegaSeoTaskUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * The task id is not checked here; exceptions propagate.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, taskId: Int): String {
        return apiRepository.reserveMegaSeoTask(token, taskId)
    }
}
