/*
 * Immutable state for the champ screen: rewards, ranked users, a time string and display flags.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.UserTop

data class ChampScreenState(
    val rewards: List<String> = listOf("", "", "", "", "", "", "", "", "", ""),
    val users: List<UserTop> = listOf(),
    val time: String = "00:00:00",
    val hintsEnabled: Boolean = true,
    val currencyCode: String? = null,
    val viewMinutesText: String = ""
)
