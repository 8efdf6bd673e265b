/*
 * Shows a report form inside a modal bottom sheet: an icon, two lines of text, an input field and
 * a confirm button. ReportDialog keeps no visibility or text state of its own. The caller supplies
 * showSheet, text and buttonEnabled, and gets dismissals, edits and confirmation back through the
 * callbacks. ReportDialogView draws only the form, so the preview at the end renders it without a
 * sheet.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.likeColor

@Composable
fun ReportDialog(
    showSheet: Boolean,
    onDismiss: () -> Unit,
    text: String,
    onValueChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    buttonEnabled: Boolean
) {
    // This state is remembered before the showSheet check, so it exists even while the sheet is
    // hidden. skipPartiallyExpanded opens the sheet fully instead of stopping half-way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismiss only notifies the caller. The sheet stays open until the caller sets showSheet to
    // false.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ReportDialogView(text, onValueChanged, onConfirm, buttonEnabled)
            }

            Spacer14V()
        }
    }
}

/**
 * Emits its children with no layout of its own, so they stack vertically only because ReportDialog
 * wraps them in a Column.
 */
@Composable
fun ReportDialogView(
    text: String,
    onValueChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    buttonEnabled: Boolean
) {
    Icon(
        painter = painterResource(R.drawable.report),
        contentDescription = null,
        modifier = Modifier.size(100.dp),
        tint = likeColor
    )

    TextForOtherName(
        modifier = Modifier.padding(horizontal = 17.dp),
        text = stringResource(R.string.elsavel_s420),
        color = likeColor
    )

    Spacer14V()

    TextForTitleInButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        text = stringResource(R.string.pavloffme_822)
    )

    Spacer14V()

    // The caller holds the text; typed input reaches it through onValueChanged.
    StyledOutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        value = text,
        onValueChange = onValueChanged,
    )

    Spacer14V()

    // Only buttonEnabled controls the button, and the text is never checked here.
    StyledButton(onClick = onConfirm, enabled = buttonEnabled) {
        Text(stringResource(R.string.elsavel_CONFIRM))
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun ReportDialogView_Preview() {
    DordaNixTheme {
        ReportDialogView("",
            onValueChanged = {},
            onConfirm = {},
            buttonEnabled = true)
    }
}
