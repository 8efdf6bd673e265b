/*
 * Shows a dropdown of management actions for one member, driven entirely by the caller. Whether it
 * is open comes from state, and each item forwards to a callback the caller supplies. Every item
 * calls onDismiss first and its own action second, so the menu asks to close before the action
 * runs. The promote and demote items appear only when the member's numeric permission level can
 * move up or down within 0 to 2. Their labels name the level the member would reach, looked up in
 * permissionTexts.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.mainShape
import coil3.compose.AsyncImage

/**
 * memberPermission is used as an index into permissionTexts, shifted by one up or down, so for
 * levels 0, 1 and 2 the list must hold at least three string resource ids. memberPic is passed
 * straight to the image loader as its model.
 */
@Composable
fun MemberManageMenu(
    state: Boolean,
    memberPermission: Int,
    memberPic: String,
    permissionTexts: List<Int>,
    onDismiss: () -> Unit,
    onProfileClick: () -> Unit,
    onPromoteClick: () -> Unit,
    onDemoteClick: () -> Unit,
    onBanClick: () -> Unit,
    onPushClick: () -> Unit
) {
    // The menu keeps no open state of its own: expanded mirrors state, and both outside taps and
    // item clicks go through onDismiss, which the caller must use to set state back to false.
    DropdownMenu(
        expanded = state,
        onDismissRequest = onDismiss,
        offset = DpOffset(7.dp, 7.dp),
        shape = mainShape,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        // 프로필 보기
        DropdownMenuItem(
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Draws the member's picture as a 30 dp circle, cropping it to fill the circle
                    // rather than fitting it inside.
                    AsyncImage(
                        model = memberPic,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .clip(shape = CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer7H()
                    TextForButton(
                        text = stringResource(R.string.pavloffme_534)
                    )
                }
            },
            onClick = {
                onDismiss()
                onProfileClick()
            }
        )

        // 권한 승격 버튼
        if (memberPermission < 2) {
            // Shown only for levels below 2. At level 1 the label is formatted with
            // permissionTexts[2], and at level 0 with permissionTexts[1].
            DropdownMenuItem(
                text = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        MenuItemIcon(
                            painter = painterResource(R.drawable.expand_less)
                        )
                        Spacer7H()
                        // The outer string is a format resource whose argument is the name of the
                        // level the member would be promoted to.
                        TextForButton(
                            text = stringResource(
                                R.string.pavloffme_535,
                                stringResource(permissionTexts[memberPermission + 1])
                            )
                        )
                    }
                },
                onClick = {
                    onDismiss()
                    onPromoteClick()
                }
            )
        }

        // 권한 강등 버튼
        if (memberPermission > 0) {
            // Works like the promote item in the other direction: it is shown only above level 0
            // and is labelled with the next lower level. Level 2 reads permissionTexts[1] and
            // level 1 reads permissionTexts[0], so a member at level 1 gets both items.
            DropdownMenuItem(
                text = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        MenuItemIcon(
                            painter = painterResource(R.drawable.expand_more)
                        )
                        Spacer7H()
                        TextForButton(
                            text = stringResource(
                                R.string.pavloffme_536,
                                stringResource(permissionTexts[memberPermission - 1])
                            )
                        )
                    }
                },
                onClick = {
                    onDismiss()
                    onDemoteClick()
                }
            )
        }

        // 이용 제한
        DropdownMenuItem(
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The restriction item and the push item that follows have no permission
                    // check, so they appear at every level.
                    MenuItemIcon(
                        painter = painterResource(R.drawable.person_cancel)
                    )
                    Spacer7H()
                    TextForButton(
                        text = stringResource(R.string.pavloffme_537)
                    )
                }
            },
            onClick = {
                onDismiss()
                onBanClick()
            }
        )

        // 푸시 보내기
        DropdownMenuItem(
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Like the others, this item closes the menu through onDismiss before calling
                    // onPushClick.
                    MenuItemIcon(
                        painter = painterResource(R.drawable.notification_add)
                    )
                    Spacer7H()
                    TextForButton(
                        text = stringResource(R.string.pavloffme_538)
                    )
                }
            },
            onClick = {
                onDismiss()
                onPushClick()
            }
        )
    }
}
