/*
 * Renders one clan member row in a lazy list: the list calls it with an index, and it builds a
 * user card plus a manage menu stacked in a Box. The menu's visibility is remembered per row, so
 * it is lost when the row leaves composition. Tapping the card opens the menu only for a
 * higher-ranked viewer who is in this clan. On the viewer's own row the card has no click;
 * otherwise the tap sends UserImageClick. Each menu action forwards the member's userId through
 * onEvent.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UserInClan
import app.dordanix.v2.presentation.screen.state.ClanViewScreenState
import app.dordanix.v2.presentation.ui.component.MemberManageMenu
import app.dordanix.v2.presentation.ui.component.UserSquareHorizontal

class ClanItemContent(
    private val items: List<UserInClan>,
    private val state: ClanViewScreenState,
    private val onEvent: (ClanViewScreenEvent) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        
        // New members get a fixed label; everyone else's permission is used as an index into
        // state.permissionText, so it must be a valid position there.
        val permissionText = if (item.isNewMember) stringResource(R.string.pavloffme_639)
        else stringResource(state.permissionText[item.permission])

        val menuExpanded = remember { mutableStateOf(false) }
        Box (
            contentAlignment = Alignment.TopStart
        ) {
            UserSquareHorizontal(
                // Higher-ranked members of this clan open the manage menu; others see the member, except themselves
                onClick = if (state.permission > item.permission && state.inThisClan) remember { {
                    // Toggling lets a second tap close the open menu.
                    menuExpanded.value = !menuExpanded.value
                }} else if(AppState.userId == item.userId) null
                else remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.UserImageClick(item)) }
                },
                pic = item.pic,
                isPrimaryShape = false,
                name = item.name,
                text = if (item.text.isNotEmpty()) "$permissionText・${item.text}" else permissionText,
                isOnline = item.isOnline,
                userId = item.userId,
                isPremium = item.isPremium,
                reward = AppState.formatBigIntToShort(item.trophy) + " 🏆",
            )
            // MemberManageMenu is always composed and shown only by its state flag; sharing the
            // TopStart Box anchors it to the card's corner.
            MemberManageMenu(
                state = menuExpanded.value,
                memberPermission = item.permission,
                memberPic = item.pic,
                permissionTexts = state.permissionText,
                onDismiss = remember { {
                    // This only closes the menu, so it needs no keys: menuExpanded is the same
                    // remembered object for the row's lifetime.
                    menuExpanded.value = false
                } },
                onProfileClick = remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.ProfileOnClick(item.userId)) }
                },
                onPromoteClick = remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.PromoteMemberOnClick(item.userId)) }
                },
                onDemoteClick = remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.DemoteMemberOnClick(item.userId)) }
                },
                onBanClick = remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.BanMemberOnClick(item.userId)) }
                },
                onPushClick = remember(onEvent, item) {
                    { onEvent(ClanViewScreenEvent.PushMemberOnClick(item.userId)) }
                }
            )
        }
    }
}
