/*
 * Serializable clan game participant, held in the users list of ClanGame.
 */
package app.dordanix.objects

import kotlinx.serialization.Serializable

@Serializable
data class ClanGameMember(
    val id: String,
    val name: String,
    val pic: String,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val stars: Int
)
