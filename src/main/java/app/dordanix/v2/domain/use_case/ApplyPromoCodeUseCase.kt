/*
 * Forwards the promo code with the token; without a scope annotation the injector may create a new
 * instance per injection.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class ApplyPromoCodeUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {

    suspend operator fun invoke(token: String, promoCode: String) =
        apiRepository.applyPromoCode(token, promoCode)

}
