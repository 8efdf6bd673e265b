/*
 * Fetches the partner list for a token by delegating directly to ApiRepository.getPartners, with
 * no caching or error handling of its own.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.PartnerResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPartnersUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): List<PartnerResponse> =
        apiRepository.getPartners(token)
}
