package app.dordanix

import kotlinx.serialization.Serializable

/**
 * Small summary of a user's clan-war performance.
 */
@Serializable
data class UserClanWarResult(
    val id: String,
    val name: String,
    val pic: String,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val stars: Int,
    val cash: Int,
    val keys: Int,
)
