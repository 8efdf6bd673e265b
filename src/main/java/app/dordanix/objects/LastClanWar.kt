/*
 * Serializable result of a war between two clans: both clans' pictures and points, a win flag and
 * per-user results.
 */
package app.dordanix.objects

import app.dordanix.UserClanWarResult
import kotlinx.serialization.Serializable

@Serializable
data class LastClanWar(
    val ownClanPic: String,
    val enemyClanPic: String,
    val ownClanPoints: Int,
    val enemyClanPoints: Int,
    val winStatus: Boolean,
    val users: ArrayList<UserClanWarResult>
)
