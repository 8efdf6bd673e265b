package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDordaNixVpnPlansUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * The explicit List<DordaNixVpnPlan> type makes an incompatible repository signature fail to
     * compile here.
     */
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(token: String): List<DordaNixVpnPlan> =
        apiRepository.getDordaNixVpnPlans(token)
}
