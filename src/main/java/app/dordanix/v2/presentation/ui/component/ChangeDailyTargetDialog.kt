/*
 * Shows a bottom sheet with a title and a swipe control while state is true: finishing the swipe
 * calls onConfirm, and dismissing calls onDismissRequest.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R

@Composable
fun ChangeDailyTargetDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onConfirm: () -> Unit = {},
    state: Boolean,
) {
    // The sheet leaves composition only when the caller sets state to false, since neither
    // callback changes it here.
    if (state){
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            containerColor = MaterialTheme.colorScheme.background
        ) {

            // The caller's modifier applies to this inner column, not to the sheet.
            Column(
                modifier = modifier.padding(horizontal = 17.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextForTitleInButton(text = stringResource(R.string.pavloffme_733))
                Spacer14V()
                SwipeButton(
                    onSwipeComplete = onConfirm
                )
            }
            // This spacer sits below the column and adds space at the bottom of the sheet.
            Spacer14V()
        }
    }
}
