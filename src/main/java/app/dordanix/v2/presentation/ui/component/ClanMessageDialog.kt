/*
 * Shows a full-height bottom sheet for writing a clan message, but only while state is true. The
 * sheet wraps a stateless form whose text, button enable flag and loading state all come from the
 * caller. Edits leave through onValueChange and must be fed back as text. Confirm and dismiss are
 * only forwarded, so the caller must set state to false to close the sheet.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor

@Composable
fun ClanMessageDialog(
    state:Boolean,
    onDismiss:()->Unit,
    text:String,
    onValueChange:(String)->Unit,
    onConfirm:()->Unit,
    buttonEnabled:Boolean,
    buttonState:ButtonWithLoadingIndicatorState
){
    if (state){
        // Remembered inside the if, so a new sheet state is made each time state turns true and
        // dropped when it turns false; skipPartiallyExpanded opens the sheet straight to full
        // height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // onDismissRequest only reports a swipe or outside tap; the sheet stays shown until the
        // caller sets state to false.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        ClanMessageDialogView(
                            text = text,
                            onValueChange = onValueChange,
                            onConfirm = onConfirm,
                            buttonEnabled = buttonEnabled,
                            buttonState = buttonState
                        )
                    }
                )
                Spacer14V()
            }
        )
    }
}
/**
 * Emits its children with no container of its own, so their stacking and centring depend on the
 * caller's layout, here the sheet's centred Column.
 */
@Composable
fun ClanMessageDialogView(
    text:String,
    onValueChange:(String)->Unit,
    onConfirm:()->Unit,
    buttonEnabled:Boolean,
    buttonState:ButtonWithLoadingIndicatorState
){
    Icon(
        modifier = Modifier.size(100.dp),
        painter = painterResource(R.drawable.pen),
        contentDescription = null,
        tint = dordaNixColor
    )
    TextForOtherName(
        modifier = Modifier.padding(horizontal = 17.dp),
        text = stringResource(R.string.pavloffme_555),
        color = dordaNixColor,
        isBold = true
    )
    Spacer14V()
    TextForTitleInButton(
        modifier = Modifier.padding(horizontal = 17.dp),
        text = stringResource(R.string.pavloffme_857),
    )
    Spacer14V()
    // The field is controlled: it always shows the text argument, so typing changes nothing on
    // screen unless the caller updates text from onValueChange.
    StyledOutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        value = text,
        onValueChange = onValueChange,
        placeholder = {
            Text(text = stringResource(R.string.pavloffme_857))
        }
    )
    Spacer14V()
    // No check on the text happens here; whether the button is enabled or loading is decided
    // entirely by the caller's buttonEnabled and buttonState.
    StyledButtonWithLoadingIndicator(
        onClick = onConfirm,
        enabled = buttonEnabled,
        text = stringResource(R.string.elsavel_CONFIRM),
        state = buttonState
    )
}

/**
 * With a no-op onValueChange, the preview's field stays "message" whatever is typed.
 */
@DevicePreviews()
@Composable
fun ClanMessageDialogView_Preview(){
    DordaNixTheme {
        ClanMessageDialogView(
            text = "message",
            onValueChange = {},
            onConfirm = {},
            buttonEnabled = true,
            buttonState = ButtonWithLoadingIndicatorState.IDLE
        )
    }
}
