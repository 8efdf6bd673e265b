/*
 * Holds one withdrawal order as a kotlinx-serializable value; only additionalInfo may be null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode orders, matching keys to property names.
 */
@Serializable
data class WithdrawalOrder(
    val id: Int,
    val methodId: String,
    val sum: Int,
    val status: Int,
    val additionalInfo: String?,
    val account: String
)
