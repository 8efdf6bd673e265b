/*
 * Serializable avatar record pairing an id and pic string with an integer rarity.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AvatarFromCollection(
    val id: Int,
    val pic: String,
    val rarity: Int
)
