/*
 * Sends the push settings type string with the token to the repository and returns its result,
 * checking nothing here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyPushSettingsUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {

    suspend operator fun invoke(token: String, type: String) =
        apiRepository.applyPushSettings(token, type)

}
