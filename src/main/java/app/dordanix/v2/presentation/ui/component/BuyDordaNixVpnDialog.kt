/*
 * Shows a bottom sheet with a number field, a hint line and a confirm button that can show
 * loading, and only while the caller's state flag is true. All state is kept by the caller: the
 * typed text arrives as value and changes go back through onValueChange. The caller also owns the
 * button's loading state and what confirm does. The sheet leaves the screen when the caller sets
 * state to false, usually in onDismiss. The inner view is split out so it can be previewed without
 * the sheet.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun BuyDordaNixVpnDialog(
  state: Boolean,
  onDismiss: () -> Unit,
  value: String,
  onValueChange: (String) -> Unit,
  buttonState: ButtonWithLoadingIndicatorState,
  onConfirmClick: () -> Unit
) {
  if (state) {
    // The sheet state is remembered inside the if, so it is created fresh each time the sheet
    // opens, and skipPartiallyExpanded makes it open at full height.
    val sheetState = rememberModalBottomSheetState(
      skipPartiallyExpanded = true
    )
    ModalBottomSheet(
      onDismissRequest = onDismiss,
      sheetState = sheetState,
      containerColor = MaterialTheme.colorScheme.background
    ) {
      BuyDordaNixVpnDialogView(
        value,
        onValueChange,
        buttonState,
        onConfirmClick
      )
      Spacer14V()
    }
  }
}

@Composable
fun BuyDordaNixVpnDialogView(
  value: String,
  onValueChange: (String) -> Unit,
  buttonState: ButtonWithLoadingIndicatorState,
  onConfirmClick: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    StyledOutlinedTextField(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          horizontal = 17.dp,
          vertical = 0.dp
        ),
      value = value,
      keyboardType = KeyboardType.Number,
      onValueChange = onValueChange,
      placeholder = { Text(text = "0") }
    )
    Spacer7V()
    TextForHint(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          horizontal = 17.dp,
          vertical = 0.dp
        ),
      text = stringResource(R.string.pavloffme_953)
    )
    Spacer14V()
    // The button turns on as soon as the field holds any text: "" disables it, while "5" or even "
    // " enables it.
    StyledButtonWithLoadingIndicator(
      enabled = value.isNotEmpty(),
      text = stringResource(R.string.elsavel_CONFIRM),
      state = buttonState,
      onClick = onConfirmClick
    )
  }
}

@Preview
@Composable
fun BuyDordaNixVpnDialogView_Preview() {
  DordaNixTheme {
    // With an empty value, the preview shows the placeholder and a disabled button.
    BuyDordaNixVpnDialogView(
      value = "",
      onValueChange = {},
      buttonState = ButtonWithLoadingIndicatorState.IDLE,
      onConfirmClick = {}
    )
  }
}
