/*
 * Immutable poll screen state: an optional title, a question list and a completion flag, all
 * defaulted.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.PollQuestion

data class PollScreenState(
    val title: String? = null,
    val questions: List<PollQuestion> = listOf(),
    val isCompleted: Boolean = false
)
