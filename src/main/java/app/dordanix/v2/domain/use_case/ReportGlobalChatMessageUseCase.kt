/*
 * Reports a global chat message by id: the access token and message id pass to ApiRepository,
 * whose String reply is returned.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportGlobalChatMessageUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    /**
     * Exceptions propagate uncaught.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, messageId: Int): String {
        return repository.reportGlobalChatMessage(accessToken, messageId)
    }
}
