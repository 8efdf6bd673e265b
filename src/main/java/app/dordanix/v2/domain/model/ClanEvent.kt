/*
 * Models a clan's current event state as a sealed, serializable hierarchy whose serial names tag
 * each variant. Game and War forward their bank and time left to the base properties; every other
 * variant leaves clanBank and timeLeft null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ClanEvent")
@Serializable
sealed class ClanEvent(val clanBank: ClanBank? = null, val timeLeft: Long? = null) {
    @SerialName("Loading")
    @Serializable
    data object Loading : ClanEvent()

    /**
     * lastEvent may be null, and the base clanBank and timeLeft stay null here.
     */
    @SerialName("NoEvent")
    @Serializable
    data class NoEvent(val millis: Long, val lastEvent: LastClanEvent?) : ClanEvent()

    @SerialName("NoClan")
    @Serializable
    data object NoClan : ClanEvent()

    @SerialName("Game")
    @Serializable
    data class Game(
        val clans: List<ClanInGame>,
        val clanGameBank: ClanBank,
        val clanGameTimeLeft: Long
    ) : ClanEvent(clanGameBank, clanGameTimeLeft)

    /**
     * Base clanBank and timeLeft duplicate clanWarBank and clanWarTimeLeft.
     */
    @SerialName("War")
    @Serializable
    data class War(
        val pic: String,
        val otherClanPic: String,
        val name: String,
        val stars: Int,
        val otherClanStars: Int,
        val otherClanName: String,
        val otherClanId: Int,
        val clanWarBank: ClanBank,
        val clanWarTimeLeft: Long
    ) : ClanEvent(clanWarBank, clanWarTimeLeft)
}
