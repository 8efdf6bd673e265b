/*
 * Returns the List<Notification> that ApiRepository.getAlertHistory gives for a token and index.
 * The declared return type makes an incompatible repository result fail to compile.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.Notification
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAlertHistoryUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * The index is forwarded untouched, and its meaning is left entirely to the repository.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, index: Int): List<Notification> =
        apiRepository.getAlertHistory(token, index)
}
