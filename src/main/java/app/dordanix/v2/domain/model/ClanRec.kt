/*
 * Holds one ClanInList with its randomPics strings, serializable through kotlinx.serialization.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClanRec (
    val clan: ClanInList, val randomPics: List<String>
)
