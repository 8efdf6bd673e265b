/*
 * Forwards the token and three optional identifiers to the repository's updateData call and
 * returns the UpdateDataResponse.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UpdateDataResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateDataUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(token: String, advertisingId: String?, deviceId: String?, messagingToken: String?): UpdateDataResponse {
        return apiRepository.updateData(token, advertisingId, deviceId, messagingToken)
    }
}
