/*
 * Builds a pull-to-refresh screen with a balance card, an optional tasks hint, a dismissable rules
 * card and a list of methods, each with a picture, name, minimum sum and active flag. OrderScreen
 * gets the Hilt view model, forwards its navigation events to the caller and passes its state and
 * onEvent to OrderScreenView. OrderScreenView only reads OrderScreenState and reports every tap,
 * refresh and lifecycle change back as an OrderScreenEvent. All loading and saving therefore
 * happens in the view model, and the composables keep no data of their own.
 */
package app.dordanix.v2.presentation.screen

import android.view.HapticFeedbackConstants
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderScreenEvent
import app.dordanix.v2.presentation.screen.state.OrderScreenState
import app.dordanix.v2.presentation.screen.viewmodel.OrderScreenViewModel
import app.dordanix.v2.presentation.ui.component.BalanceWidget
import app.dordanix.v2.presentation.ui.component.OneTitleTopBar
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledColumn
import app.dordanix.v2.presentation.ui.component.StyledOutlinedButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.WithdrawalMethodWidget
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun OrderScreen(
    innerPadding: PaddingValues,
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    // Hilt resolves the view model per navigation destination, so recomposition returns the same
    // instance and its state survives configuration changes.
    val viewModel = hiltViewModel<OrderScreenViewModel>()

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect { onAppNavigate(it) }
    }

    OrderScreenView(
        innerPadding = innerPadding,
        state = viewModel.state,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@Composable
fun OrderScreenView(
    innerPadding: PaddingValues = PaddingValues(0.dp),
    state: OrderScreenState = OrderScreenState(),
    onEvent: (OrderScreenEvent) -> Unit = {},
) {
    val activity = LocalActivity.current
    val view = LocalView.current
    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_CREATE loads the methods, ON_START follows currency, balance and rules, ON_RESUME polls.
    DisposableEffect(Unit) {
        // Each lifecycle event becomes one OrderScreenEvent. When the observer is added, Lifecycle
        // replays the events up to the owner's current state, so a screen composed while resumed
        // still sends ON_CREATE, ON_START and ON_RESUME in that order.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(OrderScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops events reaching the view model after the screen
        // leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // isRefreshing comes from state, so the indicator stays until the view model clears it. A pull
    // plays a haptic tick before OnRefresh is sent.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onEvent(OrderScreenEvent.OnRefresh)
        },
    ) {
        Scaffold(
            topBar = {
                OneTitleTopBar(text = stringResource(R.string.elsavel_s112), hazeState = hazeState)
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                contentPadding = PaddingValues(horizontal = 17.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The list is the haze source that the top bar blurs, so the list starts under the
                // bar. This spacer is as tall as the bar and keeps the first item below it until
                // the user scrolls.
                item { Spacer(Modifier.height(paddingValues.calculateTopPadding())) }

                item {
                    // Balance taps go to the view model as BalanceOnClick. The orange balance text
                    // is passed together with the flag that enables it.
                    BalanceWidget(
                        currencySymbol = state.currencySymbol,
                        balanceText = state.balanceText,
                        inOrangeBalanceEnabled = state.inOrangeBalanceEnabled,
                        onClick = { onEvent(OrderScreenEvent.BalanceOnClick) },
                        orangeBalanceText = state.orangeBalanceText,
                    )
                }

                // Tasks still to complete before a withdrawal is paid.
                if (state.needToCompleteTasks > 0) {
                    // The count fills the string's placeholder, so a count of 3 gives a hint
                    // showing 3. A count of zero or below leaves the item out entirely.
                    item { TextForHint(text = stringResource(R.string.pavloffme_587, state.needToCompleteTasks)) }
                }

                // The rules stay until hidden; hiding is saved, so they stay hidden afterwards.
                item {
                    // The card stays a permanent list item, so toggling rulesVisibility animates
                    // it in and out instead of adding or removing an entry.
                    AnimatedVisibility(state.rulesVisibility) {
                        StyledColumn(Modifier.fillMaxWidth()) {
                            TextForHint(text = stringResource(R.string.order_rules))
                            Spacer7V()
                            Row {
                                // Both buttons take weight 1f, so they split the row's width
                                // equally on either side of the spacer.
                                StyledOutlinedButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = { onEvent(OrderScreenEvent.HideRulesOnClick) },
                                    content = OrderScreenSingletons.lambda1,
                                )
                                Spacer7H()
                                // When the composition has no activity, as in a preview, the tap
                                // does nothing.
                                StyledButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = { activity?.openLinkSafe("https://app.example/pp") {} },
                                    content = OrderScreenSingletons.lambda2,
                                )
                            }
                        }
                    }
                }

                // Each method is keyed by its id, so rows follow their methods across reloads. Ids
                // must be unique within state.methods, because LazyColumn rejects duplicate keys.
                // All rows share the state's currencyCode, and a tap sends the whole method rather
                // than its position.
                items(state.methods, key = { it.id }) { method ->
                    WithdrawalMethodWidget(
                        pic = method.pic,
                        name = method.name,
                        minSum = method.minSum,
                        isActive = method.isActive,
                        currencyCode = state.currencyCode,
                        onClick = { onEvent(OrderScreenEvent.WithdrawalMethodOnClick(method)) },
                    )
                }

                // This spacer uses the caller's innerPadding, not the Scaffold's padding, so the
                // last method can scroll clear of the enclosing screen's bottom bar.
                item { Spacer(Modifier.height(innerPadding.calculateBottomPadding())) }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun OrderScreenView_Preview() {
    DordaNixTheme {
        // Renders the preview content inside the app theme, without a view model.
        OrderScreenSingletons.lambda3()
    }
}
