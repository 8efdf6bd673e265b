/*
 * Renders a withdrawal order history screen: a Hilt view model supplies state, a navigation flow,
 * a scroll-to-top flow and an event handler, and the stateless view draws them. State flows down
 * into a repeat-transaction dialog, a pull-to-refresh container and a lazy list with loading,
 * empty and filled cases. User and lifecycle actions flow back up as OrderHistoryScreenEvent
 * values: lifecycle events, the last visible list index, refresh, and repeat, dismiss or confirm.
 * The view's parameters all have defaults so the preview can render it without a view model.
 */
package app.dordanix.v2.presentation.screen

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenState
import app.dordanix.v2.presentation.screen.viewmodel.OrderHistoryScreenViewModel
import app.dordanix.v2.presentation.ui.component.OneTitleTopBar
import app.dordanix.v2.presentation.ui.component.RepeatTransactionDialog
import app.dordanix.v2.presentation.ui.component.WithdrawalOrderWidget
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Экран истории заказов на вывод средств
 */
@Composable
fun OrderHistoryScreen(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    innerPadding: PaddingValues
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so it survives recomposition
    // and configuration changes.
    val model = hiltViewModel<OrderHistoryScreenViewModel>()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        model.appNavigationEvent.collect { onAppNavigate.invoke(it) }
    }

    // Wrapping model::onEvent in remember(model) keeps one function instance across
    // recompositions, so the remember(onEvent) keys further down stay stable.
    OrderHistoryScreenView(
        globalPaddingValues = innerPadding,
        onScrollToTopEvent = model.scrollToTopEvent,
        state = model.state,
        onEvent = remember(model) { model::onEvent }
    )
}

@Composable
fun OrderHistoryScreenView(
    globalPaddingValues: PaddingValues = PaddingValues(0.dp),
    onScrollToTopEvent: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow(),
    state: OrderHistoryScreenState = OrderHistoryScreenState(),
    onEvent: (OrderHistoryScreenEvent) -> Unit = {}
) {
    val localLifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    val pullToRefreshState = rememberPullToRefreshState()
    val hazeState = rememberHazeState()
    val listState = rememberLazyListState()

    // The observer forwards every lifecycle event, and a newly added observer also receives the
    // catch-up events up to the owner's current state. Removing it in onDispose keeps it from
    // outliving the composable.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent.invoke(OrderHistoryScreenEvent.LifecycleEvent(event))
        }
        localLifecycleOwner.lifecycle.addObserver(observer)
        onDispose { localLifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Сообщаем индекс последнего видимого элемента списка
    LaunchedEffect(listState) {
        // Each layout pass is re-read, null (no visible items) is dropped, and
        // distinctUntilChanged suppresses repeats. For example, if items 0 to 5 are visible and
        // scrolling brings item 6 into view, exactly one event with 6 is sent. Index 0 is the top
        // spacer, so the k-th order row reports index k+1.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index -> onEvent.invoke(OrderHistoryScreenEvent.OnListStateUpdate(index)) }
    }

    LaunchedEffect(Unit) {
        // Each emission scrolls with animation to item 0, the top spacer.
        onScrollToTopEvent.collect { listState.animateScrollToItem(0) }
    }

    // Placed outside the blurred Scaffold; state.repeatDialogState decides whether it is shown.
    RepeatTransactionDialog(
        state = state.repeatDialogState,
        selectedTransaction = state.selectedToRepeat,
        currencyCode = state.currencyCode,
        repeatState = state.repeatState,
        errorResId = state.errorResId,
        onDismiss = remember(onEvent) { { onEvent.invoke(OrderHistoryScreenEvent.DismissRepeatDialog) } },
        onConfirm = remember(onEvent) { { onEvent.invoke(OrderHistoryScreenEvent.ConfirmRepeatDialog) } }
    )

    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = remember(view, onEvent) {
            {
                // Haptic feedback fires before dispatching. The spinner follows
                // state.isRefreshing, so the view model must set and clear it.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                onEvent.invoke(OrderHistoryScreenEvent.OnRefresh)
            }
        },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                state = pullToRefreshState,
                isRefreshing = state.isRefreshing,
                containerColor = MaterialTheme.colorScheme.surface,
                color = MaterialTheme.colorScheme.primary
            )
        }
    ) {
        // The blur becomes 20 dp while refreshing or while the repeat dialog is open, and 0 dp
        // otherwise. Changes animate over 800 ms in both directions.
        val blur by animateDpAsState(
            targetValue = when {
                state.isRefreshing || state.repeatDialogState -> 20.dp
                else -> 0.dp
            },
            animationSpec = tween(
                durationMillis = 800
            )
        )

        // The top bar receives hazeState, and the list below is the haze source, so the bar blurs
        // the content that scrolls beneath it.
        Scaffold(
            modifier = Modifier.blur(blur),
            topBar = {
                OneTitleTopBar(
                    text = stringResource(R.string.elsavel_s158),
                    hazeState = hazeState
                )
            }
        ) { paddingValues ->

            LazyColumn(
                modifier = Modifier.hazeSource(hazeState),
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = 17.dp
                ),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The Scaffold's top padding is added as a spacer item rather than as
                // contentPadding, which lets rows scroll under the top bar.
                item { Spacer(Modifier.height(paddingValues.calculateTopPadding())) }

                // null means the orders have not loaded yet, and only a centred progress indicator
                // is shown. An empty list shows the placeholder item instead.
                if (state.orders == null) {
                    // Индикатор загрузки истории заказов на вывод средств
                    item {
                        Box(
                            modifier = Modifier.fillParentMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (state.orders.isEmpty()) {
                    // История заказов пуста
                    item(content = OrderHistoryScreenSingletons.lambda2)
                } else {
                    // Rows are keyed by id, so ids must be unique within the list, because
                    // LazyColumn throws on duplicate keys. The keys also preserve each row's state
                    // when orders are inserted or reordered.
                    items(
                        items = state.orders,
                        key = { it.id }
                    ) { order ->
                        WithdrawalOrderWidget(
                            pic = "https://cdn.orders.example/method/" + order.methodId + ".png",
                            status = order.status,
                            account = order.account,
                            currencyCode = state.currencyCode,
                            sum = order.sum,
                            additionalInfo = order.additionalInfo,
                            onRepeat = remember(onEvent, order) {
                                { onEvent.invoke(OrderHistoryScreenEvent.RepeatTransaction(order)) }
                            }
                        )
                    }
                }

                // Bottom spacers: the navigation bar inset first, then the bottom padding from the
                // caller's outer scaffold, so the last row clears both.
                item { Spacer(Modifier.navigationBarsPadding()) }

                item { Spacer(Modifier.height(globalPaddingValues.calculateBottomPadding())) }
            }
        }
    }

}

//region Preview

@Preview(apiLevel = 34)
@Composable
fun OrderHistoryScreenView_Preview() {
    // Uses the view defaults: a flow that never emits, a default state and a no-op event handler.
    DordaNixTheme {
        OrderHistoryScreenView()
    }
}
//endregion
