/*
 * Repeats a withdrawal order by id through ApiRepository and returns its Boolean result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RepeatWithdrawalOrderUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * The order id is forwarded without checks; exceptions are not caught.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(accessToken: String, orderId: Int): Boolean {
        return apiRepository.repeatWithdrawalOrder(accessToken, orderId)
    }
}
