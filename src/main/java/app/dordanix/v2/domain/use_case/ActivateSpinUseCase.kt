/*
 * Forwards the access token to the repository's spin activation call and returns that suspend
 * call's result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivateSpinUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {

    suspend operator fun invoke(accessToken: String) = apiRepository.activateSpin(accessToken)

}
