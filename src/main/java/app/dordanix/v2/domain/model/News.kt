/*
 * Serializable news item holding a picture, a link and the availableInRuStore boolean.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class News(
    val pic: String,
    val link: String,
    val availableInRuStore: Boolean
)
