/*
 * Models a clan's latest event as a closed set of serializable variants, and each @SerialName is
 * the type tag written into encoded data.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("LastClanEvent")
sealed class LastClanEvent {
    @Serializable
    @SerialName("Game")
    data class Game(
        val pic: String,
        val place: Int,
        val stars: Int
    ): LastClanEvent()

    @Serializable
    @SerialName("War")
    data class War(
        val pic: String,
        val stars: Int,
        val otherClanPic: String,
        val otherClanStars: Int,
        val otherClanId: Int,
        val isWinner: Boolean
    ): LastClanEvent()

    /**
     * Because it is a data object, every decoded NoEvent equals the single instance.
     */
    @Serializable
    @SerialName("NoEvent")
    data object NoEvent: LastClanEvent()
}
