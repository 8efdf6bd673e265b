/*
 * Four serializable variants form a closed set, and kotlinx.serialization records each variant's
 * SerialName as the tag that selects the subtype when decoding.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data that uses an old tag stops decoding if any SerialName changes.
 */
@Serializable
@SerialName("ClanWidgetInProfile")
sealed class ClanWidgetInProfile {
    @Serializable
    @SerialName("Game")
    data class Game(
        val pic: String,
        val place: Int,
        val text: String,
    ) : ClanWidgetInProfile()

    /**
     * NoClan has no fields, so it encodes as its tag alone.
     */
    @Serializable
    @SerialName("NoClan")
    data object NoClan : ClanWidgetInProfile()

    @Serializable
    @SerialName("Peace")
    data class Peace(
        val pic: String, val text: String
    ) : ClanWidgetInProfile()

    /**
     * Stars are plain Ints, with no range check.
     */
    @Serializable
    @SerialName("War")
    data class War(
        val pic: String,
        val otherClanPic: String,
        val name: String,
        val stars: Int,
        val otherClanStars: Int,
        val otherClanName: String,
    ) : ClanWidgetInProfile()
}
