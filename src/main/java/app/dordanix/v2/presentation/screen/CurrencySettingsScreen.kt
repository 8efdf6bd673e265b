/*
 * Shows every currency in AppState as a button and turns taps into events for a Hilt-provided view
 * model. CurrencySettingsScreen gets the view model, routes the system back gesture to onBack and
 * hands the state and the event callback to a stateless view. The view gets all of its data
 * through parameters, so the preview can render it without a view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.CurrencySettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.CurrencySettingsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.CurrencySettingsScreenViewModel
import app.dordanix.v2.presentation.ui.component.CurrencySettingsButton
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun CurrencySettingsScreen(
    onBack: () -> Unit,
) {
    val viewModel = hiltViewModel<CurrencySettingsScreenViewModel>()

    // The system back gesture calls the same onBack as the top bar's arrow.
    BackHandler {
        onBack()
    }

    CurrencySettingsScreenView(
        state = viewModel.state,
        onBack = onBack,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Every parameter has a default, so the preview can call this with no arguments.
 */
@Composable
fun CurrencySettingsScreenView(
    modifier: Modifier = Modifier,
    state: CurrencySettingsScreenState = CurrencySettingsScreenState(),
    onBack: () -> Unit = {},
    onEvent: (CurrencySettingsScreenEvent) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        TopBackBar(
            title = stringResource(R.string.pavloffme_730),
            onBack = onBack,
        )
        // With one spacer here and one per item, the first button sits two spacers below the top
        // bar.
        Spacer7V()
        // The currency list comes straight from AppState, not from the screen state.
        AppState.currencies.forEach {
            Spacer7V()
            CurrencySettingsButton(
                modifier = Modifier.padding(horizontal = 17.dp),
                selectedCurrencyCode = state.selectedCurrencyCode,
                currencyCode = it.code,
                onClick = { onEvent(CurrencySettingsScreenEvent.CurrencyOnClick(it.code)) },
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun CurrencySettingsScreenViewPreview() {
    DordaNixTheme {
        CurrencySettingsScreenView()
    }
}
