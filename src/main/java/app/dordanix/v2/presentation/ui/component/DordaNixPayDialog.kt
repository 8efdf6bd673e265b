/*
 * Shows a payment dialog in a bottom sheet: a header with a close button, a card with an image,
 * title and description, an optional plan picker, the chosen plan's price and a confirm button.
 * DordaNixPayDialog shows the sheet only while state is true. It resolves the string resources and
 * passes everything to DordaNixPayDialogView. The view keeps the selected plan index itself and
 * passes that index, not the plan, to onConfirm. The close button hides the sheet with its
 * animation before onDismiss is called.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.rubikMonoFamily

import coil3.compose.AsyncImage

import kotlinx.coroutines.launch

/**
 * The sheet is composed only while state is true, and then pic, title and description must be
 * non-null or the !! assertions throw. A swipe or outside tap calls onDismiss directly, while the
 * close button uses the animated path below.
 */
@Composable
fun DordaNixPayDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    pic: Any?,
    @StringRes title: Int?,
    @StringRes description: Int?,
    plans: List<DordaNixPayPlan>,
    currencyCode: String?,
    buttonState: ButtonWithLoadingIndicatorState,
    onConfirm: (Int) -> Unit
) {
    // Skipping the partially expanded stop makes the sheet open fully, and hide() goes straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // Waits for hide() to finish before calling onDismiss, so the caller changes state
            // after the slide-out animation instead of cutting it short. It is keyed on scope,
            // sheetState and onDismiss, so a new onDismiss lambda is picked up.
            val onDismissAnimate: () -> Unit = remember(scope, sheetState, onDismiss) {
                {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }
            DordaNixPayDialogView(
                onDismiss = onDismissAnimate,
                pic = pic!!,
                title = stringResource(title!!),
                description = stringResource(description!!),
                plans = plans,
                currencyCode = currencyCode,
                buttonState = buttonState,
                onConfirm = onConfirm
            )
            Spacer17V()
        }
    }
}

/**
 * plans must hold at least one element, because the price row reads plans[selected] even when the
 * picker is hidden.
 */
@Composable
fun DordaNixPayDialogView(
    onDismiss: () -> Unit,
    pic: Any,
    title: String,
    description: String,
    plans: List<DordaNixPayPlan>,
    currencyCode: String?,
    buttonState: ButtonWithLoadingIndicatorState,
    onConfirm: (Int) -> Unit,
) {

    // Starts at the first plan. The view leaves composition when the dialog closes, so every
    // reopening starts at index 0 again.
    var selected by remember { mutableIntStateOf(0) }

    // ---- header title ----
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(
                R.string.pavloffme_DORDANIX_PAY
            ),
            fontFamily = rubikMonoFamily
        )
        TextButton(onDismiss) {
            Icon(painterResource(R.drawable.close), contentDescription = null)
        }
    }
    // ---- glass pay description ----
    Spacer14V()
    GlassRow(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp)
    ) {
        // A Painter is drawn directly. Any other value is passed to Coil's AsyncImage as its model
        // and cropped to a 35 dp square.
        if (pic is Painter) {
            Image35(painter = pic)
        } else {
            AsyncImage(
                model = pic,
                null,
                Modifier.size(35.dp),
                contentScale = ContentScale.Crop
            )
        }
        Spacer7H()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextForTitleInButton(text = title)
            TextForHint(text = description)
        }
    }

    // ---- glass payplans ----
    if(plans.size>1) {
        // With a single plan the picker is not shown and selected stays 0, so that plan is the one
        // priced and confirmed.
        Spacer14V()
        GlassRow(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp)) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                // Tapping a button stores its list index in selected. Recomposition then moves the
                // check icon to that button and updates the price row.
                plans.forEachIndexed {
                        index,
                        plan ->
                    OutlinedButton({ selected = index }) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            if(index == selected) {
                                Icon(painterResource(R.drawable.check_24px),null, Modifier.size(20.dp))
                                Spacer7H()
                            }
                            Text(plan.name)
                        }
                    }
                }
            }
        }
    }
    Spacer14V()
    GlassRow(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 17.dp)) {
        // For example, with selected = 1, AppState.formatCash formats plans[1].price with
        // currencyCode, and the result is inserted as the format argument of the pavloffme_818
        // string.
        TextForTitleInButton(
            text = stringResource(
                R.string.pavloffme_818,
                AppState.formatCash(
                    currencyCode,
                    plans[selected].price,
                )
            )
        )
    }

    // ---- confirm button ----
    Spacer14V()
    Box(
        Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // onConfirm receives an index into plans, so the caller must look the plan up in the same
        // list. The loading look comes only from buttonState, which this view never changes.
        StyledButtonWithLoadingIndicator(
            onClick = {onConfirm(selected)},
            text = stringResource(R.string.elsavel_CONFIRM),
            state = buttonState
        )
    }
}

@Composable
fun DordaNixPayDialogView_Preview() {
    DordaNixTheme {

    }
}
