/*
 * Holds one clan game order's fields as a kotlinx-serializable data class.
 */
package app.dordanix.objects

import kotlinx.serialization.Serializable

@Serializable
data class ClanGameOrder(val id: Int, val name: String, val pic: String, val isPremium: Boolean, val stars: Int, val rewardPart: Int)
