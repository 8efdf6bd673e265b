/*
 * Returns ApiRepository.getOwnProfile for the token unchanged; it carries no Singleton scope, so
 * each injection may receive a new instance.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetOwnProfileResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class GetOwnProfileUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    suspend operator fun invoke(token: String): GetOwnProfileResponse {
        return apiRepository.getOwnProfile(token)
    }
}
