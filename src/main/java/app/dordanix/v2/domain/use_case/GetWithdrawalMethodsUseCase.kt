/*
 * Fetches the available withdrawal methods for an access token from
 * ApiRepository.getWithdrawalMethods, with no caching or error handling.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetWithdrawalMethodsResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetWithdrawalMethodsUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(accessToken: String): GetWithdrawalMethodsResponse =
        apiRepository.getWithdrawalMethods(accessToken)
}
