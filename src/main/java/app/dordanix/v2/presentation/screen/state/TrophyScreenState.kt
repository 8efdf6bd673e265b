/*
 * Immutable trophy-screen values; by default the rewards and ranking lists are empty, the current
 * trophy is 0 and the hint is visible.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.TrophyReward
import app.dordanix.v2.domain.model.UserTop

data class TrophyScreenState(
    val rewards: List<TrophyReward> = listOf(),
    val currentTrophy: Int = 0,
    val text: String = "",
    val hintVisibility: Boolean = true,
    val trophyTop: List<UserTop> = listOf()
)
