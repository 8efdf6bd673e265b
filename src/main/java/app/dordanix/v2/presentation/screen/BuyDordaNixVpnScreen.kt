/*
 * BuyDordaNixVpnScreen takes the Hilt model and hands its state and onEvent to the stateless view.
 * The view forwards lifecycle events, lists the plans from state, and marks the plan whose id
 * equals selectedPlanId. It reports plan selection, confirm and dialog input as events. The
 * confirm button opens nothing itself. Whether BuyDordaNixVpnDialog shows, and its text and button
 * state, all come back through state.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.presentation.screen.state.BuyDordaNixVpnScreenEvent
import app.dordanix.v2.presentation.screen.state.BuyDordaNixVpnScreenState
import app.dordanix.v2.presentation.screen.viewmodel.BuyDordaNixVpnScreenViewModel
import app.dordanix.v2.presentation.ui.component.BuyDordaNixVpnDialog
import app.dordanix.v2.presentation.ui.component.DordaNixVpnPlanView
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.TextForHtml
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

@Composable
fun BuyDordaNixVpnScreen(
    onBack: () -> Unit,
) {
    val model: BuyDordaNixVpnScreenViewModel = hiltViewModel()

    BuyDordaNixVpnScreenView(
        state = model.state,
        onEvent = model::onEvent,
        onBack = onBack,
    )
}

@Composable
fun BuyDordaNixVpnScreenView(
    state: BuyDordaNixVpnScreenState = BuyDordaNixVpnScreenState(),
    onEvent: (BuyDordaNixVpnScreenEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // The observer is added once, receives the events up to the current state at once, and is
    // removed on dispose.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(BuyDordaNixVpnScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBackBar(title = stringResource(R.string.pavloffme_953), onBack = onBack)
        // weight(1f) gives the list the height left over, which keeps the confirm button pinned
        // below it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(17.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is a single list item, so it scrolls away together with the plans.
            item {
                AsyncImage(
                    model = "https://cdn.shop.example/method/vpn.png",
                    contentDescription = null,
                    modifier = Modifier.size(75.dp),
                )
                Spacer14V()
                Text(text = stringResource(R.string.pavloffme_948))
                Spacer7V()
                // The localized text is wrapped in an HTML anchor, which TextForHtml renders as a
                // link.
                TextForHtml(
                    htmlText = "<a href='https://vpn.example'>" + stringResource(R.string.pavloffme_949) + "</a>",
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer14V()
            }
            // An empty plan list looks the same as loading: the indicator stays until plans
            // arrive.
            if (state.plans.isEmpty()) {
                item { LoadingIndicatorMini() }
            }
            items(state.plans) { plan ->
                DordaNixVpnPlanView(
                    data = plan,
                    selected = plan.id == state.selectedPlanId,
                    currencyCode = state.currencyCode,
                    onSelect = { onEvent(BuyDordaNixVpnScreenEvent.SelectPlanOnClick(plan.id)) },
                )
            }
        }
        // The button is enabled once any plan is loaded. It does not check that a plan is
        // selected, and the model handles that case.
        StyledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(17.dp),
            onClick = { onEvent(BuyDordaNixVpnScreenEvent.ConfirmButtonOnClick) },
            enabled = state.plans.isNotEmpty(),
        ) {
            Text(text = stringResource(R.string.elsavel_CONFIRM))
        }
    }

    // The dialog is composed beside the Column rather than inside it, and its visibility comes
    // only from state.
    BuyDordaNixVpnDialog(
        state = state.confirmDialogState,
        onDismiss = { onEvent(BuyDordaNixVpnScreenEvent.DismissConfirmDialog) },
        value = state.confirmDialogValue,
        onValueChange = { onEvent(BuyDordaNixVpnScreenEvent.ConfirmDialogOnValueChange(it)) },
        buttonState = state.confirmDialogButtonState,
        onConfirmClick = { onEvent(BuyDordaNixVpnScreenEvent.ConfirmDialogButtonOnClick) },
    )
}

@Preview(showBackground = true)
@Composable
fun BuyDordaNixVpnScreen_Preview() {
    DordaNixTheme {
        // Because the preview has plans, the loading indicator is skipped. No selectedPlanId is
        // given, so the state's default applies.
        BuyDordaNixVpnScreenView(
            state = BuyDordaNixVpnScreenState(
                plans = listOf(
                    DordaNixVpnPlan(id = 1, days = 30, price = 100, discount = null),
                    DordaNixVpnPlan(id = 3, days = 90, price = 250, discount = 15),
                ),
            ),
        )
    }
}
