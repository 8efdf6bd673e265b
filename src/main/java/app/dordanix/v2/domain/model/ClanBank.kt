/*
 * Serializable clan bank snapshot holding cash, keys and adBoost as integers.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClanBank (
    val cash: Int,
    val keys: Int,
    val adBoost: Int
)
