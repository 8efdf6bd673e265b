/*
 * Invoking the class with an access token suspends until the repository's ticket activation
 * returns, then passes that result on unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivateTicketUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {

    suspend operator fun invoke(
        accessToken: String
    ) = apiRepository.activateTicket(accessToken)

}
