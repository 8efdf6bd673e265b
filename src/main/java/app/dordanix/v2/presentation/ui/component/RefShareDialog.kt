/*
 * Shows a full-height bottom sheet for sharing a referral link. The caller controls visibility
 * through `state`. The composable builds the link text and chooser title once per composition and
 * passes them to the share row, whose click hands them to `shareRefLink`, which starts the system
 * chooser from the given activity. Three more rows hand the clipboard to copy helpers that run in
 * a coroutine scope tied to this composition.
 */
package app.dordanix.v2.presentation.ui.component

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import kotlinx.coroutines.launch

@Composable
fun RefShareDialog(
    modifier: Modifier = Modifier,
    state: Boolean,
    hintText: String,
    onDismissRequest: () -> Unit = {},
    activity: Activity? = LocalActivity.current
) {

    // The sheet state is remembered outside the `if`, so it survives while the sheet is hidden.
    // `skipPartiallyExpanded` makes the sheet open straight to its expanded height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // When `state` is false nothing is composed and the sheet disappears. Dismissing the sheet
    // only calls `onDismissRequest`, so the caller must set `state` to false for it to close.
    if (state) {

        // The link is built by formatting the string resource with AppState.dordaNixRefLink. It is
        // read when the sheet composes, not when the share button is clicked.
        val refLink = stringResource(R.string.pavloffme_729, AppState.dordaNixRefLink)
        // The same string serves as the share row's title and as the chooser's title.
        val chooserTitle = stringResource(R.string.elsavel_s37)

        val clipboard = LocalClipboard.current
        // This scope is cancelled when the sheet leaves composition, so a copy still running at
        // that moment is cancelled with it.
        val scope = rememberCoroutineScope()

        ModalBottomSheet(
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            sheetState = bottomSheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // An empty `hintText`, as in the preview, drops the whole hint row, so the share row
            // becomes the first item.
            if (hintText.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 17.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image30(
                        painter = painterResource(R.drawable.info_ic),
                    )
                    Spacer7H()
                    TextForTitleInButton(
                        text = hintText
                    )
                }
            }

            // Only this row has the animated border. Its click passes the strings resolved above,
            // so it shares whatever link was formatted when the sheet last composed.
            StyledRow(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth()
                    .animatedBorder(),
                onClick = {
                    shareRefLink(chooserTitle, activity, refLink)
                }
            ) {
                Image30(
                    painter = painterResource(R.drawable.share_ic),
                )
                Spacer7H()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextForTitleInButton(
                        text = chooserTitle
                    )
                    TextForHint(
                        text = stringResource(R.string.elsavel_s82)
                    )
                }
            }

            Spacer7V()

            // The three copy rows each launch their helper in `scope` rather than calling it
            // directly, so the helpers may suspend.
            StyledRow(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth(),
                onClick = {
                    scope.launch {
                        copyRefCode(clipboard)
                    }
                }
            ) {
                ItemTitle(stringResource(R.string.elsavel_s122), stringResource(R.string.elsavel_s85))
            }

            Spacer7V()

            StyledRow(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth(),
                onClick = {
                    scope.launch {
                        copyRefLink(clipboard)
                    }
                }
            ) {
                ItemTitle(stringResource(R.string.elsavel_s123), stringResource(R.string.elsavel_s86))
            }

            Spacer7V()

            StyledRow(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth(),
                onClick = {
                    scope.launch {
                        copyGooglePlayRefLink(clipboard)
                    }
                }
            ) {
                ItemTitle(stringResource(R.string.elsavel_s124), stringResource(R.string.elsavel_s87))
            }

            Spacer14V()
        }
    }
}

private fun shareRefLink(
    chooserTitle: String,
    activity: Activity?,
    refLink: String
) {
    Log.e("DordaNix", "clicked")

    // An `ACTION_SEND` intent with type `text/plain` carries the link in `EXTRA_TEXT`, so any app
    // that accepts shared plain text can receive it.
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT, refLink
        )
        type = "text/plain"
    }
    // The chooser wrapper makes the system show its app picker with `chooserTitle` on every share,
    // rather than opening a remembered default.
    val shareIntent = Intent.createChooser(sendIntent, chooserTitle)

    // If no activity is available the call is skipped and the click does nothing visible.
    activity?.startActivity(shareIntent)
}

/**
 * The preview forces `state` to true so the sheet renders. The activity comes from the default
 * `LocalActivity.current`, which may be null here, and in that case the share click does nothing.
 */
@Preview
@Composable
fun RefBottomSheetPreview() {
    DordaNixTheme() {
        RefShareDialog(
            state = true,
            hintText = ""
        )
    }
}
