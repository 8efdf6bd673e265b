/*
 * Lists the users taking part in a raffle of the given RaffleType by passing it unchanged to
 * ApiRepository.getRaffleMembers.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRaffleMembersUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(raffleType: RaffleType): List<UserTop> =
        apiRepository.getRaffleMembers(raffleType)
}
