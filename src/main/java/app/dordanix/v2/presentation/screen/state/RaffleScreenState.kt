/*
 * Holds immutable raffle screen state; both dialogs start hidden, hints start enabled, and members
 * stays null by default, which is distinct from an empty list.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.RaffleClient
import app.dordanix.v2.domain.model.UserTop

data class RaffleScreenState(
    val raffles: List<RaffleClient> = emptyList(),
    val currencyCode: String? = null,
    val membersDialogState: Boolean = false,
    val members: List<UserTop>? = null,
    val keys: Int = 0,
    val hintsEnabled: Boolean = true,
    val refShareDialogState: Boolean = false
)
