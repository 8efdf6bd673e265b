/*
 * Shows a full-screen dialog that previews an image over a blurred backdrop and lets the user
 * either send it or close it. While state is true, a Dialog hosts a column with a back bar, a
 * zoomable image and a centred send button. The backdrop blur is drawn through the caller's
 * HazeState. The preview renders the dialog open with a drawable resource as the model.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.dordanix.R
import app.dordanix.clickableWithoutRipple
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun ImageSender(
    state: Boolean,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    model: Any,
    closeOnClick: () -> Unit = {},
    sendOnClick: () -> Unit = {},
) {
    // When state is false nothing is composed, so the dialog leaves composition and disappears;
    // closeOnClick is expected to flip state.
    if (state)
        // Turning off both properties lets the dialog span the full screen width and draw behind
        // the system bars.
        Dialog(
            onDismissRequest = closeOnClick,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            )
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .clickableWithoutRipple()
                    .hazeEffect(hazeState,
                        HazeStyle.Unspecified.copy(
                            backgroundColor = MaterialTheme.colorScheme.background,
                        ), block = {
                        blurEnabled = true
                    }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopBackBar(
                    title = stringResource(R.string.pavloffme_566),
                    onBack = closeOnClick,
                )
                // weight(1f) gives the image whatever height remains after the top bar and the
                // button row are measured.
                ZoomableImage(
                    model = model,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                )
                // navigationBarsPadding is needed because the dialog draws behind the system bars,
                // so the button would otherwise sit under the navigation bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(17.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // closeOnClick runs before sendOnClick, so the dialog's close handling happens
                    // first and the send handler runs after it.
                    StyledButton(
                        onClick = {
                            closeOnClick.invoke()
                            sendOnClick.invoke()
                        }
                    ) {
                        Text(stringResource(R.string.pavloffme_573))
                    }
                }
            }

        }

}

@Preview
@Composable
fun ImageSender_Preview() {
    // The preview supplies a fresh haze state and forces state to true, so the dialog is always
    // shown.
    val state = rememberHazeState()
    DordaNixTheme {
        ImageSender(
            state = true,
            hazeState = state,
            model = R.drawable.success_ic,
        )
    }
}
