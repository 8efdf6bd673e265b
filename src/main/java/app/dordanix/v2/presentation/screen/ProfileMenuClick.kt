/*
 * Menu-item click handler that closes the menu, then sends the same ProfileOnClick event as
 * ProfileClick with the held userId.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.MutableState

import app.dordanix.v2.domain.model.UserInClan
import app.dordanix.v2.presentation.screen.state.ClanViewScreenEvent

internal class ProfileMenuClick(
    private val onEvent: (ClanViewScreenEvent) -> Unit,
    private val clan: UserInClan,
    private val menuState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Set first, so the menu state is already false when onEvent runs.
        menuState.value = false
        onEvent(ClanViewScreenEvent.ProfileOnClick(clan.userId))
    }
}
