/*
 * Renders a full-screen confirmation dialog for a user, showing their round avatar, name, a prompt
 * and a confirm button. Visibility is driven only by the caller through state; nothing here
 * remembers whether the dialog is open, so closeOnClick must clear that flag for the dialog to go
 * away. Back press, outside dismissal, the top bar's back action and a tap on the backdrop go to
 * closeOnClick, while the button goes to confirmOnClick.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dordanix.R
import app.dordanix.clickableWithoutRipple
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

@Composable
fun BanConfirmation(
    modifier: Modifier = Modifier,
    state: Boolean,
    userPic: Any,
    userName: String,
    closeOnClick: () -> Unit = {},
    confirmOnClick: () -> Unit = {}
) {
    // When state is false nothing is composed, so the Dialog leaves the composition and its window
    // is removed.
    if (!state) {
        return
    }

    // Turning off the platform default width and system-window fitting lets the Box below cover
    // the whole screen edge to edge instead of a centred card.
    Dialog(
        onDismissRequest = closeOnClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The caller's modifier is applied to this full-screen backdrop, not to the inner content.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickableWithoutRipple {
                    // A tap that reaches the backdrop rather than a child that consumes it closes
                    // the dialog, and no ripple is drawn.
                    closeOnClick()
                }
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart
        ) {
            TopBackBar(
                title = stringResource(R.string.pavloffme_582),
                onBack = closeOnClick
            )

            // align(Center) overrides the Box's TopStart alignment, so this content is centred on
            // screen while the back bar stays at the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // userPic is passed straight to Coil as the model, so any type Coil can load works
                // here; Crop fills the 60dp circle without stretching the picture.
                AsyncImage(
                    modifier = Modifier.Companion
                        .size(60.dp)
                        .clip(CircleShape),
                    model = userPic,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                Spacer7V()
                TextForName(text = userName)
                Spacer14V()
                TextForTitleInButton(
                    text = stringResource(R.string.pavloffme_991),
                    textAlign = TextAlign.Center
                )
                Spacer14V()
                StyledButton(
                    onClick = confirmOnClick,
                    content = {
                        Row(
                            modifier = Modifier.Companion,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            TextForTitleInButton(
                                modifier = Modifier.Companion
                                    .padding(horizontal = 7.dp),
                                text = stringResource(R.string.pavloffme_583),
                            )

                            // The indeterminate spinner is drawn unconditionally beside the label,
                            // tinted onPrimary.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(horizontal = 7.dp)
                                    .size(18.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 1.5.dp,
                            )
                        }
                    }
                )
            }
        }
    }
}

@Preview(
    showBackground = true, showSystemUi = true,
    device = "spec:width=375dp,height=781dp,dpi=420,cutout=punch_hole"
)
@Composable
fun BanConfirmation_Preview() {
    DordaNixTheme {
        // state is true so the dialog composes, and both callbacks keep their no-op defaults.
        BanConfirmation(
            state = true,
            userPic = 1,
            userName = "sam rivers"
        )
    }
}
