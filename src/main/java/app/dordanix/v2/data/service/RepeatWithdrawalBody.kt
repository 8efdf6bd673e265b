/*
 * Serializable request payload naming the withdrawal order to repeat, with a token.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class RepeatWithdrawalBody(
        val token: String,
        val orderId: Int,
)
