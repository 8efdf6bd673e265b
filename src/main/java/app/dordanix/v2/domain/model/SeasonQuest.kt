/*
 * Serializable value for one season quest: a type, its text and the stars it carries.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SeasonQuest(
    val type: String,
    val text: String,
    val stars: Int
)
