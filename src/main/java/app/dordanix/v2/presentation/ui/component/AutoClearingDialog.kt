/*
 * Draws a modal bottom sheet with a header and two stages: a first stage to pick one of two
 * filters, type an amount and ask for a preview, and a second stage that lists the returned
 * members and asks for confirmation. All state lives with the caller. These composables only show
 * the values passed in and report clicks and edits through callbacks. The caller is expected to
 * answer onPreviewClick by filling members and setting stage from 0 to 1. AnimatedContent then
 * animates the switch between the two stage composables.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.legendRarityColors

/**
 * Entry point that takes every value and callback for both stages, even though each stage uses
 * only its own subset. This lets one caller keep the whole flow's state.
 */
@Composable
fun AutoClearingDialog(
    state: Boolean,
    stage: Int,
    selectedFilterIndex: Int,
    sumValue: String,
    previewButtonState: ButtonWithLoadingIndicatorState,
    previewButtonEnabled: Boolean,
    members: List<UserTop>,
    confirmButtonState: ButtonWithLoadingIndicatorState,
    onDismiss: () -> Unit,
    onFilterSelect: (Int) -> Unit,
    onSumValueChange: (String) -> Unit,
    onPreviewClick: () -> Unit,
    onConfirmClick: () -> Unit,
    profileOnClick: (Int) -> Unit
) {
    // When state is false nothing is composed at all. onDismiss only reports a close request, so
    // the sheet goes away only once the caller sets state to false.
    if (state) {
        // Passing true as skipPartiallyExpanded makes the sheet open fully expanded instead of
        // stopping at a half height.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(true),
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(horizontalAlignment = CenterHorizontally) {
                Icon(
                    painter = painterResource(id = R.drawable.user_list),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    tint = legendRarityColors[0]
                )
                TextForOtherName(
                    modifier = Modifier.padding(horizontal = 17.dp),
                    text = stringResource(R.string.pavloffme_858),
                    color = legendRarityColors[0],
                    isBold = true
                )
                Spacer14V()
                // Inside the lambda, it is the stage being drawn, not the current stage. During a
                // transition the outgoing content keeps rendering the old stage, so the when must
                // switch on it.
                AnimatedContent(
                    targetState = stage
                ) {
                    Column(horizontalAlignment = CenterHorizontally) {
                        // Only 0 and 1 are handled. Any other stage value leaves this Column empty
                        // while the icon and title above still show.
                        when (it) {
                            0 -> {
                                AutoClearingDialogViewStage1(
                                    selectedFilterIndex = selectedFilterIndex,
                                    sumValue = sumValue,
                                    previewButtonState = previewButtonState,
                                    previewButtonEnabled = previewButtonEnabled,
                                    onFilterSelect = onFilterSelect,
                                    onSumValueChange = onSumValueChange,
                                    onPreviewClick = onPreviewClick
                                )
                            }

                            1 -> {
                                AutoClearingDialogViewStage2(
                                    members = members,
                                    confirmButtonState = confirmButtonState,
                                    profileOnClick = profileOnClick,
                                    onConfirmClick = onConfirmClick
                                )
                            }
                        }
                    }
                }
                Spacer14V()
            }
        }
    }
}

/**
 * Emits its children straight into the caller's Column with no container of its own. Centering
 * therefore comes from the parent's horizontal alignment.
 */
@Composable
fun AutoClearingDialogViewStage1(
    selectedFilterIndex: Int,
    sumValue: String,
    previewButtonState: ButtonWithLoadingIndicatorState,
    previewButtonEnabled: Boolean,
    onFilterSelect: (Int) -> Unit,
    onSumValueChange: (String) -> Unit,
    onPreviewClick: () -> Unit
) {
    // The list order fixes the index passed to onFilterSelect: the first label reports 0 and the
    // second reports 1. Reordering the list changes what each index means to the caller.
    val filterLabels = listOf(
        R.string.pavloffme_863,
        R.string.pavloffme_864
    )
    TextForTitleInButton(
        modifier = Modifier.padding(horizontal = 17.dp),
        text = stringResource(R.string.pavloffme_862)
    )
    Spacer14V()
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // Selection is shown only by the check icon. With selectedFilterIndex = 1, only the second
        // button gets it. A value outside 0..1, such as -1, marks no button.
        filterLabels.forEachIndexed { index, labelRes ->
            StyledOutlinedButton(
                onClick = {
                    onFilterSelect(index)
                },
                content = {
                    Row(verticalAlignment = CenterVertically) {
                        if (index == selectedFilterIndex) {
                            Icon(
                                painter = painterResource(R.drawable.check_24px),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer7H()
                        }
                        Text(stringResource(labelRes))
                    }
                }
            )
        }
    }
    Spacer14V()
    // The field shows sumValue exactly as given and hands every edit to onSumValueChange. The
    // caller must store the new text and pass it back, or typing will not appear.
    StyledOutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        value = sumValue,
        keyboardType = KeyboardType.Number,
        onValueChange = onSumValueChange,
        placeholder = {
            Text(
                stringResource(R.string.pavloffme_865),
                textAlign = TextAlign.Center
            )
        }
    )
    Spacer17V()
    // Whether preview can be pressed is decided wholly by previewButtonEnabled. This code does not
    // check sumValue or the selected filter itself.
    StyledButtonWithLoadingIndicator(
        onClick = onPreviewClick,
        enabled = previewButtonEnabled,
        text = stringResource(R.string.pavloffme_866),
        state = previewButtonState
    )
}

/**
 * Rendered with a Russian locale so the string resources resolve to that language. The sumValue
 * shows that free text with a suffix is displayed as is.
 */
@Preview(locale = "RU")
@Composable
fun AutoClearingDialogViewStage1_Preview() {
    DordaNixTheme {
        AutoClearingDialogViewStage1(
            selectedFilterIndex = 0,
            sumValue = "100.0 AdC",
            previewButtonState = ButtonWithLoadingIndicatorState.IDLE,
            previewButtonEnabled = true,
            onFilterSelect = {},
            onSumValueChange = {},
            onPreviewClick = {}
        )
    }
}

@Composable
fun AutoClearingDialogViewStage2(
    members: List<UserTop>,
    confirmButtonState: ButtonWithLoadingIndicatorState,
    profileOnClick: (Int) -> Unit,
    onConfirmClick: () -> Unit
) {
    // members.size is the format argument, so eight members put 8 into the text. An empty list
    // puts 0 here and leaves the row below empty.
    Text(
        text = stringResource(R.string.pavloffme_867, members.size),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 17.dp)
    )
    Spacer7V()
    // profileOnClick is passed through unchanged. Which Int it receives is up to
    // HorizontalTopList.
    HorizontalTopList(
        items = members,
        profileOnClick = profileOnClick
    )
    Spacer14V()
    // Unlike the preview button, no enabled flag is passed here. The caller controls this button
    // only through confirmButtonState and onConfirmClick.
    StyledButtonWithLoadingIndicator(
        onClick = onConfirmClick,
        state = confirmButtonState,
        text = stringResource(R.string.elsavel_CONFIRM)
    )
}

@Preview(locale = "RU")
@Composable
fun AutoClearingDialogViewStage2_Preview() {
    DordaNixTheme {
        AutoClearingDialogViewStage2(
            members = buildList {
                // Eight copies fill the row so scrolling can be checked. Every copy has userId 0, so
                // the entries cannot be told apart by id.
                repeat(8) {
                    // Blank name, text and pic strings keep the preview free of real data and of
                    // image loading from a real address.
                    add(
                        UserTop(
                            isPremium = false,
                            isOnline = false,
                            userId = 0,
                            name = "",
                            text = "",
                            pic = ""
                        )
                    )
                }
            },
            confirmButtonState = ButtonWithLoadingIndicatorState.IDLE,
            profileOnClick = {},
            onConfirmClick = {}
        )
    }
}
