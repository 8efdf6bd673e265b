/*
 * Enters the user into a raffle of the given RaffleType through ApiRepository and returns the
 * repository's GetRafflesResponse as is.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.GetRafflesResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JoinInRaffleUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {
    /**
     * No exception is caught here.
     */
    suspend operator fun invoke(accessToken: String, raffleType: RaffleType): GetRafflesResponse {
        return apiRepository.joinInRaffle(accessToken, raffleType)
    }
}
