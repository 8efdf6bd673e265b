/*
 * Copies a fetched clan into screen state and derives the online-member count, the right to delete
 * the description and the online flag; the user management menu is hidden on every update.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.GetClanByIdResponse

private suspend fun ClanViewScreenViewModel.clanUpdate(
    response: GetClanByIdResponse,
) {
    // Permission 3 outside the clan gives no delete right, because membership is also required;
    // online is true when clanId matches AppState.clanId or no clan is set there.
    state =
        state.copy(
            pic = response.pic,
            title = response.name,
            premium = response.isPremium,
            users = response.members,
            trophies = response.trophy,
            wins = response.wins,
            persent = response.winPercent,
            onlineUsers = response.members.filter { it.isOnline }.size,
            canMakeClanMessage = response.canMakeClanMessage,
            description = response.description,
            canDeleteDescription = response.permission >= 2 && response.inThisClan,
            permission = response.permission,
            showUserManagementMenuItems = false,
            online = clanId == AppState.clanId.value || AppState.clanId.value == null,
            inThisClan = response.inThisClan
        )
}
