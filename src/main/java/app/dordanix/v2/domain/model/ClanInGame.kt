package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * Clan data in game.
 */
@Serializable
data class ClanInGame(
    val id: Int,
    val pic: String,
    val name: String,
    val isPremium: Boolean,
    val stars: Int
)
