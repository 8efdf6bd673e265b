/*
 * Passes the token, plan id and VPN user id by named arguments to the repository's VPN purchase
 * call, returning its result unchanged, with no checks on either id.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuyDordaNixVpnUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, planId: Int, vpnUserId: Int) =
        apiRepository.buyDordaNixVpn(
            token = token,
            planId = planId,
            vpnUserId = vpnUserId
        )

}
