/*
 * Sends only the token to the repository's clan promotion purchase and returns its String result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuyClanPromotionUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String): String = apiRepository.buyClanPromotion(token)
}
