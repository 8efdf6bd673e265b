/*
 * Serializable payload of withdrawal methods plus balance, needToCompleteTasks count and kycPassed
 * flag.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetWithdrawalMethodsResponse(
    val methods: List<WithdrawalMethod>,
    val balance: Double,
    val needToCompleteTasks: Int,
    val kycPassed: Boolean
)
