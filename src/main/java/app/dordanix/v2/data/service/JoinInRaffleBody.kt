/*
 * Serializable request body pairing a token with the raffle type to join.
 */
package app.dordanix.v2.data.service

import app.dordanix.v2.domain.use_case.RaffleType
import kotlinx.serialization.Serializable

@Serializable
data class JoinInRaffleBody(
    val token: String, val type: RaffleType
)
