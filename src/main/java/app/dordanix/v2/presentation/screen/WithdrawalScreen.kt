/*
 * Shows the withdrawal form and carries an order through two stages. WithdrawalScreen owns the
 * Hilt view model, collects its haptic and review flows, and passes state and onEvent to
 * WithdrawalScreenView, which only reads state and reports each user action as a
 * WithdrawalScreenEvent. The form takes an account in a field whose keyboard follows inputType, an
 * optional extra detail picked in a dialog, and one of the preset sums at or above minSum; whether
 * the send button is enabled comes from state.sendButtonState. While state.stage is true, a bottom
 * sheet shows the order's picture, status, error and task count over the form.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.WITHDRAWAL_SUM
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.InputType
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenEvent
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenState
import app.dordanix.v2.presentation.screen.viewmodel.WithdrawalScreenViewModel
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedTextField
import app.dordanix.v2.presentation.ui.component.StyledTextButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForHtml
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.component.WithdrawalDialogViewStage2
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

@Composable
fun WithdrawalScreen(
    onBack: () -> Unit,
) {
    val viewModel = hiltViewModel<WithdrawalScreenViewModel>()
    val haptic = LocalHapticFeedback.current
    val activity = LocalActivity.current

    // The order's outcome is felt as well as shown.
    LaunchedEffect(Unit) {
        // With Unit as the key, collection starts once when the screen is composed and is
        // cancelled when it leaves composition.
        viewModel.hapticEvent.collect(WithdrawalHapticCollector(haptic))
    }
    // After a successful order the store's review request is made.
    LaunchedEffect(Unit) {
        // This runs in its own coroutine beside the haptic collection, so neither flow holds up
        // the other. The activity passed in is the one captured at composition and may be null.
        viewModel.needToTakeReview.collect(WithdrawalReviewCollector(activity, viewModel))
    }

    // Back always leaves through onBack, the same path as the top bar's arrow.
    BackHandler(onBack = onBack)

    WithdrawalScreenView(
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        onBack = onBack,
    )
}

/**
 * Every parameter but the state has a default, so the preview renders it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalScreenView(
    state: WithdrawalScreenState,
    onEvent: (WithdrawalScreenEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_START follows the currency and reads the account saved for this method.
    DisposableEffect(Unit) {
        // The observer is added once and removed on dispose. A lifecycle that is already started
        // replays ON_START to it, so the first composition also loads the account.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(WithdrawalScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Stage two: the order is sent and its status shown until a new order is started.
    if (state.stage) {
        // onDismissRequest does nothing, so the sheet stays in composition until state.stage turns
        // false; the new-order event is the way out it offers.
        ModalBottomSheet(onDismissRequest = {}) {
            WithdrawalDialogViewStage2(
                pic = state.pic,
                status = state.status,
                errorResId = state.errorResId,
                needToCompleteTasks = state.needToCompleteTasks,
                newOrderOnClick = { onEvent(WithdrawalScreenEvent.CreateNewOrderOnClick) },
                canCreateNewOrder = true,
            )
        }
    }

    // additionalInfo is checked here as well, so the smart cast lets the list be read below; the
    // flag alone opens nothing while there is no list.
    if (state.additionalInfoDialogState && state.additionalInfo != null) {
        AlertDialog(
            onDismissRequest = { onEvent(WithdrawalScreenEvent.DismissAdditionalInfoDialog) },
            confirmButton = {},
            text = {
                Column {
                    // Each option sends its index, not its text, so additionalInfoSelected stays
                    // an index into this list. The dismiss event comes after the pick, so the
                    // dialog closes once the choice is recorded.
                    state.additionalInfo.forEachIndexed { index, info ->
                        StyledTextButton(onClick = {
                            onEvent(WithdrawalScreenEvent.OnChangeAdditionalInfo(index))
                            onEvent(WithdrawalScreenEvent.DismissAdditionalInfoDialog)
                        }) { Text(info) }
                    }
                }
            },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
    ) {
        TopBackBar(title = stringResource(R.string.elsavel_s156), onBack = onBack)
        Column(
            modifier = Modifier.padding(horizontal = 17.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Coil loads whatever model pic holds. With a null contentDescription, accessibility
            // services treat the image as decorative.
            AsyncImage(
                model = state.pic,
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape),
            )
            Spacer7V()
            TextForHtml(htmlText = state.description)
            Spacer14V()

            // The when over inputType has no else branch, so adding an InputType constant fails to
            // compile here until it gets a keyboard. A prefix slot is built only when state.prefix
            // is non-null; otherwise the field has none.
            StyledOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.account,
                keyboardType = when (state.inputType) {
                    InputType.PHONE -> KeyboardType.Phone
                    InputType.NUMBER -> KeyboardType.Number
                    InputType.EMAIL -> KeyboardType.Email
                    InputType.TEXT -> KeyboardType.Text
                },
                onValueChange = { onEvent(WithdrawalScreenEvent.OnChangeAccount(it)) },
                isSingleLine = true,
                placeholder = { Text(state.hintText) },
                prefix = state.prefix?.let { prefix -> { Text(prefix) } },
            )

            // The account saved for this method is offered while the field is empty.
            if (state.savedAccount != null && state.account.isEmpty()) {
                Spacer7V()
                StyledOutlinedButton(onClick = { onEvent(WithdrawalScreenEvent.SavedAccountOnClick) }) {
                    Text(state.savedAccount)
                }
            }

            // Methods with extra details (a bank, for example) need one picked.
            if (state.additionalInfo != null) {
                Spacer7V()
                StyledOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(WithdrawalScreenEvent.SelectAdditionalInfoOnClick) },
                ) {
                    // The label reads the picked index with getOrNull, so a null pick or an index
                    // past the end shows the choose-info prompt. For example,
                    // additionalInfoSelected 2 with a two-entry list shows the prompt and does not
                    // throw.
                    Text(
                        state.additionalInfoSelected?.let { state.additionalInfo.getOrNull(it) }
                            ?: stringResource(R.string.withdrawal_choose_info)
                    )
                }
            }

            Spacer14V()
            // Sums below the method's minimum are not offered.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                // Example: with minSum 500, every WITHDRAWAL_SUM entry under 500 is dropped. The
                // chip whose value equals sumSelected draws as selected, so a sumSelected below
                // minSum leaves no chip selected. Each label is formatted by AppState.formatCash
                // in state.currencyCode.
                WITHDRAWAL_SUM.filter { it >= state.minSum }.forEach { sum ->
                    FilterChip(
                        selected = state.sumSelected == sum,
                        onClick = { onEvent(WithdrawalScreenEvent.OnChangeSum(sum)) },
                        label = { Text(AppState.formatCash(state.currencyCode, sum.toDouble())) },
                    )
                }
            }

            // The hint appears only for a positive count. The same number also goes to the
            // stage-two sheet.
            if (state.needToCompleteTasks > 0) {
                Spacer7V()
                TextForHint(text = stringResource(R.string.pavloffme_587, state.needToCompleteTasks))
            }

            Spacer14V()
            // The view does no validation of its own; the enabled state comes straight from the
            // state.
            StyledButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.sendButtonState,
                onClick = { onEvent(WithdrawalScreenEvent.SendOnClick) },
                content = withdrawalTextLambda,
            )
            Spacer14V()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WithdrawalScreenView_Preview() {
    DordaNixTheme {
        withdrawalScreenPreview()
    }
}
