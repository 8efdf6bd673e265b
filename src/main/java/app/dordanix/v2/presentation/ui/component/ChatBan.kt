/*
 * Shows a full-screen warning dialog with a red icon and centered message while state is true, and
 * composes nothing otherwise. A dismiss request, a tap on the backdrop and the back bar's back
 * action all call closeOnClick. The dialog stays up until the caller sets state back to false.
 * With a hazeState the backdrop blurs content behind it. Without one it uses the solid theme
 * background.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.dordanix.R
import app.dordanix.clickableWithoutRipple
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

@Composable
fun ChatBan(
    state: Boolean,
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    closeOnClick: () -> Unit = {}
) {
    // Whether the dialog is shown depends only on this flag, so closeOnClick must lead the caller
    // to pass false for the dialog to go away.
    if (state) {
        // Turning off both platform defaults lets the Box fill the whole window, including the
        // area behind the system bars, not just a centered dialog width.
        Dialog(
            onDismissRequest = closeOnClick,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
            content = {
                Box(
                    modifier
                        .fillMaxSize()
                        .clickableWithoutRipple {
                            // The click is placed on the full-size backdrop, so a tap anywhere the
                            // children do not take for themselves dismisses the dialog.
                            closeOnClick()
                        }
                        .then(
                            if (hazeState != null) {
                                // Blurs what is registered as the haze source for this hazeState
                                // and tints it with the theme background, giving a frosted look.
                                Modifier.hazeEffect(hazeState, style = HazeStyle.Unspecified.copy(
                                    backgroundColor = MaterialTheme.colorScheme.background
                                ), block = {
                                    blurEnabled = true
                                })
                            } else Modifier.background(MaterialTheme.colorScheme.background)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The back bar sits at the top left because of the Box's TopStart alignment,
                    // and its back action uses the same dismiss callback.
                    TopBackBar(title = stringResource(R.string.pavloffme_564), onBack = closeOnClick)

                    // Its own Center alignment overrides the Box's TopStart, so the icon and text
                    // sit in the middle of the screen with 17dp side margins.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dp(17f))
                            .align(Alignment.Center),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        IconWithSize(painter = painterResource(R.drawable.warning), size = Dp(50f), tint = Color.Red)
                        Spacer14V()
                        TextForTitleInButton(text = stringResource(R.string.pavloffme_990), textAlign = TextAlign.Center)
                    }
                }
            },
        )
    }
}

@Preview
@Composable
fun ChatBan_Preview() {
    DordaNixTheme {
        // Passes true so the preview renders the open dialog. Without a hazeState it takes the
        // solid background branch.
        ChatBan(true)
    }
}
