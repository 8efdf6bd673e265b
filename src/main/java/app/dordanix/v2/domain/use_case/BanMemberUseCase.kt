/*
 * Passes the token and member id to the repository's ban call and returns the String result it
 * produces unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BanMemberUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, memberId: Int): String = apiRepository.banMember(token, memberId)
}
