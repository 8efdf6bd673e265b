/*
 * Read-only screen state whose defaults let the no-argument constructor build a full initial
 * state.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.UserTop

data class RefBattleScreenState(
    val hintsEnabled: Boolean = true,
    val time: String = "00:00:00",
    val rewards: List<String> = listOf("", "", "", "", "", "", "", "", "", ""),
    val currencyCode: String? = null,
    val users: List<UserTop> = emptyList(),
)
