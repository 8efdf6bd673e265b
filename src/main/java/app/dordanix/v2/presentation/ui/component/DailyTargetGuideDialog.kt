/*
 * Shows a modal bottom sheet holding a daily target card, with its progress forced to zero, above
 * a guide text for daily targets. Nothing is drawn while state is false or dailyTarget is null, so
 * the caller controls visibility. The caller must clear state from onDismissRequest for the sheet
 * to close.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.DailyTarget
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyTargetGuideDialog(
    modifier: Modifier = Modifier,
    state: Boolean,
    dailyTarget: DailyTarget?,
    onDismissRequest: () -> Unit = { }
) {
    if (state.not() || dailyTarget == null) return
    // This is remembered without a key, so changes to dailyTarget while the sheet is open are not
    // shown. The early return drops this slot while hidden, so each reopening copies the current
    // target afresh.
    var shownTarget by remember { mutableStateOf(dailyTarget.copy(progress = 0)) }
    // The sheet uses the theme's background colour in place of its default container colour.
    ModalBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyTarget(
                modifier = Modifier.padding(horizontal = 17.dp),
                data = shownTarget
            )
            Spacer14V()
            TextForGuide(
                modifier = Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.daily_target_instruction)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DailyTargetInstructionDialogPreview() {
    DordaNixTheme {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

        }
    }
}
