/*
 * Passes token, taskId and st straight to ApiRepository.completeInstallMegaSeoTask and returns
 * whatever that call returns, keeping no state of its own.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompleteInstallMegaSeoTaskUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, taskId: Int, st: String) =
        apiRepository.completeInstallMegaSeoTask(token, taskId, st)
}
