/*
 * ClanMemberItem renders one member through UserSquareHorizontal and overlays MemberManageMenu in
 * the same Box. The caller owns the menu's open state (actionsExpanded) and opens and closes it
 * through onClick and onDismiss. Every action becomes a ClanViewScreenEvent carrying the member's
 * userId.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UserInClan
import app.dordanix.v2.presentation.screen.state.ClanViewScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanViewScreenState
import app.dordanix.v2.presentation.ui.component.MemberManageMenu
import app.dordanix.v2.presentation.ui.component.UserSquareHorizontal

/**
 * One member row of the clan screen. A member the viewer may manage opens the manage menu on a
 * tap (profile, promote, demote, kick or ban, push); any other row opens the member's profile.
 */
@Composable
fun ClanMemberItem(
    member: UserInClan,
    youAreMember: Boolean,
    canManage: Boolean,
    clanPermission: Int,
    actionsExpanded: Boolean,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    eventHandler: (ClanViewScreenEvent) -> Unit,
    permissionTexts: List<Int> = ClanViewScreenState().permissionText,
) {
    // New members get a fixed label; otherwise the text of the member's permission.
    val permissionText = if (member.isNewMember) stringResource(R.string.pavloffme_639)
    else stringResource(permissionTexts[member.permission])

    // member.permission indexes permissionTexts, so it must lie within that list unless the member
    // is new.
    Box(contentAlignment = Alignment.TopStart) {
        // The text joins the label and the member's own text with "・", or shows the label alone
        // when that text is empty.
        UserSquareHorizontal(
            // The viewer's own row opens nothing.
            onClick = when {
                // The order matters. A viewer who can manage opens the menu on any row, their own
                // included. Without manage rights, the viewer's own row gets no click handler.
                youAreMember && canManage -> onClick
                AppState.userId == member.userId -> null
                else -> { { eventHandler(ClanViewScreenEvent.ProfileOnClick(member.userId)) } }
            },
            pic = member.pic,
            isPrimaryShape = false,
            name = member.name,
            text = if (member.text.isNotEmpty()) "$permissionText・${member.text}" else permissionText,
            isOnline = member.isOnline,
            userId = member.userId,
            isPremium = member.isPremium,
            reward = AppState.formatBigIntToShort(member.trophy) + " 🏆",
        )
        // The menu sits at the row's top start. Only the profile action closes it itself, while
        // promote, demote, ban and push leave closing to the caller.
        MemberManageMenu(
            state = actionsExpanded,
            memberPermission = member.permission,
            memberPic = member.pic,
            permissionTexts = permissionTexts,
            onDismiss = onDismiss,
            // The menu closes first, then the profile opens.
            onProfileClick = {
                onDismiss()
                eventHandler(ClanViewScreenEvent.ProfileOnClick(member.userId))
            },
            onPromoteClick = { eventHandler(ClanViewScreenEvent.PromoteMemberOnClick(member.userId)) },
            onDemoteClick = { eventHandler(ClanViewScreenEvent.DemoteMemberOnClick(member.userId)) },
            onBanClick = { eventHandler(ClanViewScreenEvent.BanMemberOnClick(member.userId)) },
            onPushClick = { eventHandler(ClanViewScreenEvent.PushMemberOnClick(member.userId)) },
        )
    }
}
