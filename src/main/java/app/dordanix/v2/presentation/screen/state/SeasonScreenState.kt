/*
 * Screen state: two texts, a star count, reward and quest lists; defaults are empty or zero.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.SeasonQuest
import app.dordanix.v2.domain.model.SeasonReward

data class SeasonScreenState(
    val wall: String = "",
    val rewards: List<SeasonReward> = emptyList(),
    val stars: Int = 0,
    val text: String = "",
    val quests: List<SeasonQuest> = emptyList()
)
