/*
 * Holds a war between two clans, with each side's fields numbered 1 or 2.
 */
package app.dordanix

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes and decodes it, using property names as keys.
 */
@Serializable
data class ClanWar(
    val clanPic1: String,
    val clanPic2: String,
    val clanName1: String,
    val clanName2: String,
    val clanPoints1: Int,
    val clanPoints2: Int,
    val clan1Id: String,
    val clan2Id: String,
    val cash: Int,
    val keys: Int,
    val adBoost: Int,
    val endHours: String,
    val conditions: String
)
