/*
 * Material 3 alert dialogs built on AlertDialog, each showing an icon, a centred title, a message
 * and styled buttons. The two-button dialog puts the left button in the dismiss slot and the right
 * button in the confirm slot. It can also chain onDismissRequest after either click when
 * autoDismiss is set. The one-button dialog is a plain variant without that chaining.
 * ConfirmBackAction fills the two-button dialog with fixed resources, and the previews render both
 * dialogs inside the app theme. Closing by back press or outside tap is off unless a caller turns
 * it on through DialogProperties.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

/**
 * The icon is limited by sizeIn, so maxIconSize is only an upper bound: a 24dp painter stays 24dp,
 * while a 100dp one is capped at 65dp by default.
 */
@Composable
fun DialogWithTwoButtons(
    modifier: Modifier = Modifier,
    maxIconSize: Dp = 65.dp,
    icon: Painter,
    title: String,
    message: String,
    rightButtonText: String,
    leftButtonText: String,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onDismissRequest: () -> Unit = { },
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    autoDismiss: Boolean = false
) {
    // AlertDialog calls onDismissRequest for back press or outside taps only when the matching
    // DialogProperties flag is true. With both defaults false, the dialog stays visible until a
    // click handler, or autoDismiss, makes the caller drop it from composition.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        icon = {
            Icon(
                modifier = Modifier.sizeIn(maxHeight = maxIconSize, maxWidth = maxIconSize),
                painter = icon,
                contentDescription = null,
            )
        },
        title = {
            Text(
                modifier = Modifier,
                text = title,
                textAlign = TextAlign.Center,
            )
        },
        text = {
            Text(text = message)
        },
        dismissButton = {
            val dismissAction: () -> Unit = remember(onLeftButtonClick, autoDismiss, onDismissRequest) {
                {
                    // The handler is remembered with its three captured values as keys, so it is
                    // rebuilt only when one of them changes. The click callback runs first. Then,
                    // if autoDismiss is true, onDismissRequest runs, so a left click calls
                    // onLeftButtonClick and then onDismissRequest.
                    onLeftButtonClick()
                    if (autoDismiss) {
                        onDismissRequest()
                    }
                }
            }
            StyledTextButton(onClick = dismissAction) {
                Text(
                    text = leftButtonText,
                )
            }
        },
        confirmButton = {
            val confirmAction: () -> Unit = remember(onRightButtonClick, autoDismiss, onDismissRequest) {
                {
                    // Same order as the left button: onRightButtonClick first, then
                    // onDismissRequest only when autoDismiss is true.
                    onRightButtonClick()
                    if (autoDismiss) {
                        onDismissRequest()
                    }
                }
            }
            StyledButton(onClick = confirmAction) {
                Text(
                    text = rightButtonText,
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    )
}

/**
 * This variant has no autoDismiss, so a click runs only onButtonClick, and the caller must hide
 * the dialog itself. The icon is an Image at a fixed 35dp, not an Icon, so the painter keeps its
 * own colours.
 */
@Composable
fun DialogWithOneButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    message: String,
    confirmButtonText: String,
    onDismissRequest: () -> Unit,
    onButtonClick: () -> Unit,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        icon = {
            Image(
                modifier = Modifier.size(35.dp),
                painter = painter,
                contentDescription = null,
            )
        },
        title = {
            Text(
                modifier = Modifier,
                text = title,
                textAlign = TextAlign.Center,
            )
        },
        text = {
            Text(text = message)
        },
        confirmButton = {
            StyledButton(
                onClick = onButtonClick,
            ) {
                Text(
                    text = confirmButtonText,
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    )
}

/**
 * Confirm is wired to the left, dismiss-slot button and cancel to the right, confirm-slot button.
 * Cancel and outside taps both call onDismissRequest, but back press is ignored because
 * dismissOnBackPress keeps its false default. As autoDismiss is false, confirming runs only
 * onConfirmAction.
 */
@Composable
fun ConfirmBackAction(
    onDismissRequest: () -> Unit,
    onConfirmAction: () -> Unit,
) {
    DialogWithTwoButtons(
        icon = painterResource(id = R.drawable.appicon),
        title = stringResource(R.string.pavloffme_718),
        message = stringResource(R.string.pavloffme_719),
        rightButtonText = stringResource(R.string.elsavel_CANCEL),
        leftButtonText = stringResource(R.string.elsavel_CONFIRM),
        onLeftButtonClick = onConfirmAction,
        onRightButtonClick = onDismissRequest,
        onDismissRequest = onDismissRequest,
        dismissOnClickOutside = true,
    )
}

/**
 * No-op callbacks keep the preview static, and the theme wrapper gives the dialog the app's
 * colours and typography.
 */
@DordaNixPreviews
@Composable
fun ConnectionErrorDialog_Preview() {
    DordaNixTheme {
        DialogWithTwoButtons(
            icon = painterResource(id = R.drawable.connection),
            title = stringResource(R.string.applovindebug_no_internet_title),
            message = stringResource(R.string.applovindebug_no_internet_message),
            rightButtonText = stringResource(R.string.close),
            leftButtonText = stringResource(R.string.proceed_without_internet),
            onLeftButtonClick = {},
            onRightButtonClick = {},
            onDismissRequest = {},
            dismissOnClickOutside = false
        )
    }
}

/**
 * This preview leaves both dismissal flags at their false defaults.
 */
@DordaNixPreviews
@Composable
fun DialogWithOneButton_Preview() {
    DordaNixTheme {
        DialogWithOneButton(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.cloud_arrow_up_solid),
            title = stringResource(id = R.string.offering),
            message = stringResource(id = R.string.we_are_grateful_for_your_support),
            confirmButtonText = stringResource(id = R.string.closed),
            onDismissRequest = {},
            onButtonClick = {},
        )
    }
}
