/*
 * Serializable result of a clan game: the own clan's picture, its points, its place and each
 * user's results.
 */
package app.dordanix.objects

import app.dordanix.UserClanWarResult
import kotlinx.serialization.Serializable

@Serializable
data class LastClanGame(
    val ownClanPic: String,
    val ownClanPoints: Int,
    val place: Int,
    val users: ArrayList<UserClanWarResult>
)
