/*
 * Gets the WithdrawalOrder list for an access token and page index from ApiRepository and returns
 * it unchanged, catching nothing.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.WithdrawalOrder
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOwnOrdersUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(accessToken: String, index: Int): List<WithdrawalOrder> {
        return apiRepository.getOwnOrders(accessToken, index)
    }
}
