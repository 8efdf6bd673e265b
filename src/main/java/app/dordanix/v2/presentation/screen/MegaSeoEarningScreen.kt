/*
 * Lists the tasks offered through the partner behind MegaSeoEarningScreenViewModel and lets the
 * user reserve one. MegaSeoEarningScreen relays the view model's navigation and back events to the
 * caller. MegaSeoEarningScreenView draws a row linking to the partner's site, the task list, and a
 * confirm dialog shown while reserveConfirmDialogState is true. Taps become
 * MegaSeoEarningScreenEvent values, and lifecycle events are forwarded while the view is composed.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MegaSeoEarningScreenEvent
import app.dordanix.v2.presentation.screen.state.MegaSeoEarningScreenState
import app.dordanix.v2.presentation.screen.viewmodel.MegaSeoEarningScreenViewModel
import app.dordanix.v2.presentation.ui.component.DialogWithTwoButtons
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.MegaSeoTaskView
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun MegaSeoEarningScreen(
    paddingValues: PaddingValues,
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit,
) {
    val model: MegaSeoEarningScreenViewModel = hiltViewModel()

    // Each flow needs its own LaunchedEffect because collect suspends until cancelled: a second
    // collect in the same block would never start.
    LaunchedEffect(Unit) {
        model.appNavigationEvent.collect { onAppNavigate(it) }
    }
    LaunchedEffect(Unit) {
        model.backEvent.collect { onBack() }
    }

    MegaSeoEarningScreenView(
        paddingValues = paddingValues,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun MegaSeoEarningScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: MegaSeoEarningScreenState = MegaSeoEarningScreenState(),
    onEvent: (MegaSeoEarningScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // Registers once and unregisters in onDispose, so lifecycle events stop when the view leaves
    // composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(MegaSeoEarningScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }
    val activity = LocalActivity.current

    if (state.reserveConfirmDialogState) {
        // The left button sends ConfirmReserveOnClick. Both cancel and outside dismissal send
        // DismissReserveConfirmDialog.
        DialogWithTwoButtons(
            icon = painterResource(R.drawable.diamond_animated),
            title = stringResource(R.string.megaseo_reserve_title),
            message = stringResource(R.string.megaseo_reserve_message),
            rightButtonText = stringResource(R.string.elsavel_CANCEL),
            leftButtonText = stringResource(R.string.elsavel_CONFIRM),
            onRightButtonClick = { onEvent(MegaSeoEarningScreenEvent.DismissReserveConfirmDialog) },
            onLeftButtonClick = { onEvent(MegaSeoEarningScreenEvent.ConfirmReserveOnClick) },
            onDismissRequest = { onEvent(MegaSeoEarningScreenEvent.DismissReserveConfirmDialog) },
        )
    }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // An empty task list shows the centred indicator. The list is composed after it and draws
        // on top, so the site row stays usable.
        if (state.tasks.isEmpty()) {
            LoadingIndicatorMini(modifier = Modifier.align(Alignment.Center))
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(17.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // The partner's own site, where its tasks come from.
            item {
                // The activity from LocalActivity is sent with the event even when it is null.
                StyledRow(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(MegaSeoEarningScreenEvent.OpenMegaSeoNet(activity)) },
                ) {
                    Text(stringResource(R.string.megaseo_site))
                }
            }
            // Keyed by task id, which must be unique. Reserving sends only the id, and every row
            // shares state.currencyCode.
            items(state.tasks, key = { it.id }) { task ->
                MegaSeoTaskView(
                    pic = task.pic,
                    appStore = task.appStore,
                    type = task.type,
                    currencyCode = state.currencyCode,
                    onClick = { onEvent(MegaSeoEarningScreenEvent.ReserveTaskOnClick(task.id)) },
                )
            }
            item {
                // Ends the list with the caller's bottom padding so the last task can scroll clear
                // of that space.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MegaSeoEarningScreen_Preview() {
    DordaNixTheme {
        MegaSeoEarningScreenView()
    }
}
