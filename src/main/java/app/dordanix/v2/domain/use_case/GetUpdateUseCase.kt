/*
 * Asks ApiRepository.getUpdate for update information using the access token, and returns the
 * response without processing it.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetUpdateResponse
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUpdateUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(accessToken: String): GetUpdateResponse = apiRepository.getUpdate(accessToken)
}
