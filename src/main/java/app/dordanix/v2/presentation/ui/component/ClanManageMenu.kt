/*
 * Shows a dropdown of clan management actions, and the flags passed in decide which entries
 * appear. The menu keeps no state of its own: the caller opens it through state and must close it
 * in onDismiss. Each item calls onDismiss before its own callback, so the dismissal always runs
 * ahead of the chosen action.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

/**
 * Only permission value 3 is checked here; any other value, including 0 or negative, just hides
 * Settings.
 */
@Composable
fun ClanManageMenu(
    state: Boolean,
    canMakeClanMessage: Boolean,
    permission: Int,
    onDismiss: () -> Unit,
    onMessageClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onClearingClick: () -> Unit,
    onPromoteClick: () -> Unit,
    onSubManageClick: () -> Unit,
    ) {
    DropdownMenu(
        expanded = state,
        onDismissRequest =onDismiss,
        offset = DpOffset(7.dp, 7.dp),
        shape = mainShape,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        // The message entry appears only when canMakeClanMessage is true, whatever the permission.
        if(canMakeClanMessage){
            DropdownMenuItem(
                text = { Text(text = "Clan message") },
                onClick = {
                    onDismiss()
                    onMessageClick()
                }
            )
        }
        // Settings are only offered at permission level 3
        if(permission==3){
            DropdownMenuItem(
                text = { Text(text = "Settings") },
                onClick = {
                    onDismiss()
                    onSettingsClick()
                }
            )
        }
        // Clearing, Promote requests and Submit requests are shown in every case, with no flag or
        // permission check.
        DropdownMenuItem(
            text = { Text(text = "Clearing") },
            onClick = {
                onDismiss()
                onClearingClick()
            }
        )
        DropdownMenuItem(
            text = { Text(text = "Promote requests") },
            onClick = {
                onDismiss()
                onPromoteClick()
            }
        )
        DropdownMenuItem(
            text = { Text(text = "Submit requests") },
            onClick = {
                onDismiss()
                onSubManageClick()
            }
        )

    }
}

@Preview(showBackground = true)
@Composable
fun ClanManageMenu_Preview(){
    DordaNixTheme {
        // With canMakeClanMessage false and permission 3, the preview lists Settings, Clearing,
        // Promote requests and Submit requests, without Clan message.
        ClanManageMenu(
            state = true,
            canMakeClanMessage = false,
            permission =3,
            onDismiss = {},
            onMessageClick = {},
            onSettingsClick = {},
            onClearingClick = {},
            onPromoteClick = {},
            onSubManageClick = {})
    }
}
