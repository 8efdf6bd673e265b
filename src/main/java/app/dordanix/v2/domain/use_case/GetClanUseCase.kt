/*
 * Looks up one clan by id through ApiRepository, passing the token and clanId in that order, and
 * returns the GetClanByIdResponse without change.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetClanByIdResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetClanUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String, clanId: Int): GetClanByIdResponse {
        return apiRepository.getClan(token, clanId)
    }
}
