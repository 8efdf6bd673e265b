/*
 * Shows a modal bottom sheet for repeating an earlier withdrawal order. RepeatTransactionDialog
 * composes the sheet only while state is true, then switches with an animation between a
 * confirmation view and a status view according to repeatState. The confirmation view shows the
 * order through WithdrawalOrderWidget and forwards onConfirm to a swipe button. A preview renders
 * the confirmation view with sample values.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.WithdrawalOrder
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RepeatTransactionDialog(
    state: Boolean,
    selectedTransaction: WithdrawalOrder?,
    currencyCode: String?,
    repeatState: OrderInDialogStatus,
    errorResId: Int?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {

    // Created outside the if so the same remembered state survives toggling visibility;
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // When state is false nothing is composed, so the sheet leaves the screen without calling
    // onDismiss.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // Re-animates whenever repeatState changes, swapping the content for the new status.
            AnimatedContent(repeatState) {
                when (it) {
                    // IDLE shows the confirmation view and every other status shows the stage-two
                    // view; both branches need selectedTransaction to be non-null while the sheet
                    // is visible, or the !! throws NullPointerException.
                    OrderInDialogStatus.IDLE -> RepeatTransactionDialogView(
                        methodId = selectedTransaction!!.methodId,
                        account = selectedTransaction.account,
                        sum = selectedTransaction.sum,
                        currencyCode = currencyCode,
                        additionalInfo = selectedTransaction.additionalInfo,
                        onConfirm = onConfirm
                    )

                    else -> WithdrawalDialogViewStage2(
                        pic = "https://cdn.provider.example/method/" + selectedTransaction!!.methodId + ".png",
                        status = repeatState,
                        errorResId = errorResId,
                        needToCompleteTasks = 0
                    )
                }

            }

        }
    }
}

@Composable
fun RepeatTransactionDialogView (
    methodId: String,
    account: String,
    sum: Int,
    currencyCode: String?,
    additionalInfo: String?,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        TextForTitleInButton(
            modifier = Modifier.padding(horizontal = 17.dp),
            text = stringResource(id = R.string.pavloffme_810)
        )

        Spacer14V()

        // The picture URL appends methodId and ".png", so "swiffsp" gives
        // ".../method/swiffsp.png"; status is fixed at 1 and onRepeat does nothing here.
        WithdrawalOrderWidget(
            modifier = Modifier.padding(horizontal = 17.dp),
            pic = "https://cdn.provider.example/method/" + methodId + ".png",
            status = 1,
            account = account,
            currencyCode = currencyCode,
            sum = sum,
            additionalInfo = additionalInfo,
            canRepeat = true,
            onRepeat = {},

            )

        Spacer14V()

        // onConfirm runs only once a swipe completes, not on a tap.
        SwipeButton(
            modifier = Modifier.padding(horizontal = 17.dp),
            onSwipeComplete = onConfirm
        )
    }

}

/**
 * Sample data only, wrapped in the app theme so colours and typography resolve.
 */
@Preview2
@Composable
fun RepeatTransactionDialogView_Preview(

) {
    DordaNixTheme {
        RepeatTransactionDialogView(
            methodId = "swiffsp",
            account = "+70001234567",
            sum = 10000,
            currencyCode = "RUB",
            additionalInfo = "",
            onConfirm = {}
        )
    }
}
