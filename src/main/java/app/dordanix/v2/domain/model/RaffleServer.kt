/*
 * Serializable data holder describing a raffle's entry cost in keys, timing, prize and previous
 * winner.
 */
package app.dordanix.v2.domain.model

import app.dordanix.v2.domain.use_case.RaffleType
import kotlinx.serialization.Serializable

/**
 * The generated serializer requires RaffleType and UserTop to be serializable too.
 */
@Serializable
data class RaffleServer(
    val type: RaffleType,
    val membersCount: Int,
    val joinPriceInKeys: Int,
    val inRaffle: Boolean,
    val endTime: String,
    val lastWinner: UserTop,
    val prize: Int,
    val pics: List<String>
)
