/*
 * Requests a withdrawal through ApiRepository and returns its Boolean result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MakeWithdrawalUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * Sum and account are not validated here; a null additionalInfo is passed on as null.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        token: String,
        methodId: String,
        sum: Int,
        account: String,
        additionalInfo: Int?
    ): Boolean {
        return apiRepository.makeWithdrawal(token, methodId, sum, account, additionalInfo)
    }
}
