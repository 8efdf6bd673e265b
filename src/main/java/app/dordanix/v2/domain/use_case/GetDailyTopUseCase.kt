/*
 * Loads the daily top list from ApiRepository; it takes no token or language, so every caller
 * sends the same request.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDailyTopUseCase @Inject constructor(
    private val apiRepository: ApiRepository,
) {
    suspend operator fun invoke(): List<UserTop> {
        return apiRepository.getDailyTop()
    }
}
