/*
 * Serializable value holding one poll option's id, text and integer rating.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PollQuestionOption(
    val id: Int,
    val text: String,
    val rating: Int,
)
