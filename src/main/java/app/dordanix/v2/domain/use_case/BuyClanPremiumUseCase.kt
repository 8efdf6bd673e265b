/*
 * Forwards the access token and number of days to the repository's clan premium purchase; days are
 * not range-checked here.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuyClanPremiumUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(accessToken: String, days: Int): String =
        apiRepository.buyClanPremium(accessToken, days)
}
