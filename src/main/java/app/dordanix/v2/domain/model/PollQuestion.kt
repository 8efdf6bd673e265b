/*
 * Serializable poll question; selectedOptionId is its only mutable field and defaults to null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PollQuestion(
    val id: Int,
    val title: String,
    var selectedOptionId: Int? = null,
    val options: List<PollQuestionOption>
)
