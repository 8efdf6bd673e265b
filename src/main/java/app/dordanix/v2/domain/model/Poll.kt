/*
 * Serializable poll pairing an id and title with its question list.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Poll(
    val id: Int,
    val title: String,
    val questions: List<PollQuestion>
)
