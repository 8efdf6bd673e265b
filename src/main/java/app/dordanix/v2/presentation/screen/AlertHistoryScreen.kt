/*
 * AlertHistoryScreen takes the Hilt view model and forwards its navigation events to navigate. It
 * then hands the state and onEvent to the stateless AlertHistoryScreenView. The view reports
 * lifecycle events and the last visible list index to the model, which decides when pages load,
 * and it renders the alerts and the referral share dialog. Item taps become events for the model,
 * except chats and links, which the view opens itself through the activity or navigate.
 */
package app.dordanix.v2.presentation.screen

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.AlertHistoryScreenState
import app.dordanix.v2.presentation.screen.viewmodel.AlertHistoryScreenViewModel
import app.dordanix.v2.presentation.ui.component.AlertItem
import app.dordanix.v2.presentation.ui.component.RefShareDialog
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun AlertHistoryScreen(
    onBack: () -> Unit,
    navigate: (AppNavigationScreen) -> Unit,
) {
    val viewModel = hiltViewModel<AlertHistoryScreenViewModel>()

    // Keyed on Unit, the collection starts once and runs for as long as the screen stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect { navigate(it) }
    }

    // System back calls the same onBack as the top bar's arrow.
    BackHandler(onBack = onBack)

    AlertHistoryScreenView(
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        onBack = onBack,
        navigate = navigate,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@Composable
fun AlertHistoryScreenView(
    state: AlertHistoryScreenState = AlertHistoryScreenState(),
    onEvent: (AlertHistoryScreenEvent) -> Unit = {},
    onBack: () -> Unit = {},
    navigate: (AppNavigationScreen) -> Unit = {},
) {
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val listState = rememberLazyListState()

    // ON_CREATE loads the first page.
    DisposableEffect(Unit) {
        // Adding an observer replays the events up to the current lifecycle state. The model
        // therefore receives ON_CREATE even though this screen composes after the owner was
        // created. The observer is removed when the screen leaves composition.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(AlertHistoryScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The last visible index tells the view model when to load the next page.
    LaunchedEffect(listState) {
        // A null index, which means an empty list, is dropped. distinctUntilChanged sends one
        // event per new last index. For example, scrolling while item 19 stays last sends nothing
        // more.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { onEvent(AlertHistoryScreenEvent.OnListStateUpdate(it)) }
    }

    // The dialog is composed every time and is driven only by state.refShareDialogState.
    RefShareDialog(
        state = state.refShareDialogState,
        hintText = stringResource(R.string.pavloffme_506),
        onDismissRequest = { onEvent(AlertHistoryScreenEvent.DismissRefShareDialog) },
    )

    // The list takes the Scaffold padding as content padding instead of as a modifier, so it can
    // scroll under the bars while its first and last items stay clear. The bottom gets another
    // 14dp.
    Scaffold(
        topBar = {
            TopBackBar(title = stringResource(R.string.alert_history_title), onBack = onBack)
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            state = listState,
            contentPadding = PaddingValues(
                start = 17.dp,
                end = 17.dp,
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding() + 14.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // No key is given, so items are identified by position.
            itemsIndexed(state.alerts) { _, notification ->
                AlertItem(
                    modifier = Modifier.fillMaxWidth(),
                    notification = notification,
                    openProfile = {
                        notification.profile?.let {
                            // An alert without a profile ignores the tap.
                            onEvent(AlertHistoryScreenEvent.ProfileOnClick(it.userId.toString()))
                        }
                    },
                    openClan = {
                        notification.contextData?.toIntOrNull()?.let {
                            // contextData must parse as an Int. For example, "42" opens clan 42,
                            // while a non-numeric or null value does nothing.
                            onEvent(AlertHistoryScreenEvent.ClanOnClick(it))
                        }
                    },
                    openChat = { chat ->
                        // The clan chat is the older chat activity; the global chat is a route.
                        if (chat == "clan") {
                            // LocalActivity may be null, and then nothing starts. The extra is the
                            // string "true", not a Boolean.
                            activity?.startActivity(
                                Intent(activity, GlobalChatActivity::class.java).putExtra("clan", "true")
                            )
                        } else {
                            // Any chat value other than "clan" opens the global chat route.
                            navigate(AppNavigationScreen.GlobalChat)
                        }
                    },
                    openLink = { link -> link?.let { activity?.openLinkSafe(it) {} } },
                    openOGComments = { onEvent(AlertHistoryScreenEvent.OGCommentsOnClick(it)) },
                    shareWithRefLink = { onEvent(AlertHistoryScreenEvent.ShareRefLinkOnClick) },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AlertHistoryScreenView_Preview() {
    // The preview uses only the defaults: an empty state and no-op callbacks.
    DordaNixTheme {
        AlertHistoryScreenView()
    }
}
