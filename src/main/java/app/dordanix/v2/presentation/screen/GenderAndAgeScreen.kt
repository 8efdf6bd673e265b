/*
 * Collects a gender choice and a date of birth, then lets the user finish with a swipe.
 * GenderAndAgeScreen gets a Hilt view model and turns its goBackEvent into a system back press. It
 * then hands the state, the selectable-date pair and the event handler to the stateless
 * GenderAndAgeScreenView. The view draws only from GenderAndAgeScreenState and reports every tap,
 * swipe or dialog action as a GenderAndAgeScreenEvent, so all changes go through the view model.
 * While the date dialog flag is set, the page behind it blurs. The swipe button appears only once
 * both answers exist.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.GenderAndAgeScreenEvent
import app.dordanix.v2.presentation.screen.state.GenderAndAgeScreenState
import app.dordanix.v2.presentation.screen.viewmodel.GenderAndAgeScreenViewModel
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.SwipeButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

@Composable
fun GenderAndAgeScreen(
    modifier: Modifier = Modifier
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // and its state survive recomposition.
    val viewModel: GenderAndAgeScreenViewModel = hiltViewModel()
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it. Each emission pops back, and the safe
    // calls make it do nothing when no dispatcher owner is provided.
    LaunchedEffect(Unit) {
        viewModel.goBackEvent.collect {
            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }
    }
    val state = viewModel.state
    // The pair is split below: first is the SelectableDates filter and second is the IntRange of
    // years given to the picker. It is requested again on each recomposition.
    val selectableDates = viewModel.getSelectableDates()
    
    GenderAndAgeScreenView(
        modifier,
        state,
        selectableDates.first,
        selectableDates.second,
        onBackPressedDispatcherOwner,
        viewModel::onEvent
    )
}

/**
 * Every parameter has a default so the preview can render with an empty state, all dates allowed,
 * the default year range and a no-op event handler.
 */
@Composable
fun GenderAndAgeScreenView(
    modifier: Modifier = Modifier,
    state: GenderAndAgeScreenState = GenderAndAgeScreenState(),
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    backPressedDispatcher: OnBackPressedDispatcherOwner? = LocalOnBackPressedDispatcherOwner.current,
    onEvent: (GenderAndAgeScreenEvent) -> Unit = {},
) {
    // The picker state is remembered here rather than inside the dialog, so a date picked earlier
    // is still selected when the dialog is reopened.
    val datePickerState = rememberDatePickerState(
        yearRange = yearRange,
        selectableDates = selectableDates
    )
    // The order of this list fixes the index sent in SelectGender and compared with
    // state.genderIndex: index 0 is the first string and index 1 the second.
    val genderList = listOf(
        stringResource(R.string.pavloffme_477),
        stringResource(R.string.pavloffme_478)
    )
    // The blur radius animates to 20.dp over 800 ms while the dialog flag is true and back to 0.dp
    // when it clears. The dialog itself draws in its own window, so it stays sharp.
    val blurDp by animateDpAsState(
        targetValue = if (state.selectDateOfBirthDialogState) 20.dp else 0.dp,
        animationSpec = tween(durationMillis = 800)
    )
    
    Column(
        modifier = modifier
            .fillMaxSize()
            .blur(blurDp)
            .background(color = MaterialTheme.colorScheme.background)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow uses the same dispatcher as goBackEvent, so both routes go through the
        // activity's normal back handling.
        TopBackBar(
            title = stringResource(R.string.pavloffme_770),
            onBack = { backPressedDispatcher?.onBackPressedDispatcher?.onBackPressed() }
        )
        Spacer14V()
        TextForHint(
            modifier = Modifier.padding(horizontal = 17.dp),
            text = stringResource(R.string.pavloffme_772)
        )
        Spacer14V()
        Text(
            text = stringResource(R.string.pavloffme_476),
            modifier = Modifier.padding(horizontal = 17.dp)
        )
        Spacer7V()
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp)) {
            // When genderIndex is null, no button is selected; when it is 1, only the second
            // button is.
            genderList.forEachIndexed { index, label ->
                SegmentedButton(
                    selected = state.genderIndex != null && state.genderIndex == index,
                    onClick = { onEvent(GenderAndAgeScreenEvent.SelectGender(index)) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = genderList.size, baseShape = mainShape),
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
                    ),
                    label = { Text(label) }
                )
            }
        }
        Spacer14V()
        Text(
            text = stringResource(R.string.pavloffme_771),
            modifier = Modifier.padding(horizontal = 17.dp)
        )
        Spacer7V()
        StyledRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
            onClick = { onEvent(GenderAndAgeScreenEvent.SelectDateOfBirth) }
        ) {
            Icon(
                painter = painterResource(R.drawable.event_24px),
                modifier = Modifier.size(25.dp),
                contentDescription = null
            )
            Spacer7H()
            // The text shows state.dateOfBirth as the state already holds it, or a placeholder
            // while it is null.
            TextForTitleInButton(
                text = state.dateOfBirth ?: stringResource(R.string.pavloffme_473)
            )
        }
        // Both answers are required: with genderIndex 0 and dateOfBirth null, the swipe button
        // stays hidden.
        if (state.genderIndex != null && state.dateOfBirth != null) {
            Spacer14V()
            Spacer14V()
            SwipeButton(
                modifier = Modifier.padding(horizontal = 17.dp),
                onSwipeComplete = { onEvent(GenderAndAgeScreenEvent.Complete) }
            )
        }
    }
    // The dialog sits outside the Column, so it is neither scrolled nor blurred with the page.
    if (state.selectDateOfBirthDialogState) {
        // Dismissal only sends an event; the dialog stays on screen until the state flag turns
        // false.
        DatePickerDialog(
            onDismissRequest = { onEvent(GenderAndAgeScreenEvent.DismissDateOfBirthDialog) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onEvent(GenderAndAgeScreenEvent.ConfirmDateOfBirthSelection(datePickerState.selectedDateMillis!!))
                    },
                    enabled = datePickerState.selectedDateMillis != null
                ) {
                    Text("")
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * The preview relies on every default of the view, so it needs no view model.
 */
@Preview
@Composable
fun GenderAndAgeScreenViewPreview() {
    DordaNixTheme {
        GenderAndAgeScreenView()
    }
}
