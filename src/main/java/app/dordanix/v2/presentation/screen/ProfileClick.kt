/*
 * Click handler that sends a ProfileOnClick event carrying the held UserInClan's userId to onEvent
 * each time it is invoked.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.domain.model.UserInClan
import app.dordanix.v2.presentation.screen.state.ClanViewScreenEvent

internal class ProfileClick(
    private val onEvent: (ClanViewScreenEvent) -> Unit,
    private val clan: UserInClan
) : () -> Unit {

    override fun invoke() {
        onEvent(ClanViewScreenEvent.ProfileOnClick(clan.userId))
    }
}
