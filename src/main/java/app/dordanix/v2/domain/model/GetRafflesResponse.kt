/*
 * Serializable payload pairing an integer key count with a list of raffles.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetRafflesResponse(
    val keys: Int,
    val raffles: List<RaffleServer>
)
