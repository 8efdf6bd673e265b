package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * Short clan data in clan list.
 */
@Serializable
data class ClanInList(
    val id: Int,
    val pic: String,
    val name: String,
    val trophy: Int,
    val members: Int,
    val isPremium: Boolean,
    val isRecommended: Boolean
)
