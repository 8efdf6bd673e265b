/*
 * Shows the global chat screen. The route composable gets a Hilt view model, collects its paged
 * messages and listens on two event flows: one reloads the paging data and the other passes
 * navigation targets to the caller. The stateless view sends lifecycle changes and every ChatView
 * action except back to the view model as GlobalChatScreenEvent values, so the view model handles
 * them in one place. Every view parameter has a default, which lets the preview render it with an
 * empty list and no-op callbacks.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.GlobalChatScreenEvent
import app.dordanix.v2.presentation.screen.state.GlobalChatScreenState
import app.dordanix.v2.presentation.screen.viewmodel.GlobalChatScreenViewModel
import app.dordanix.v2.presentation.ui.component.ChatView
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun GlobalChatScreen(
    onNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit
) {
    val vm = hiltViewModel<GlobalChatScreenViewModel>()
    val messages = vm.messages.collectAsLazyPagingItems()

    // Keyed on Unit, this collector starts once when the screen enters composition and runs until
    // it leaves. Each update event calls refresh(), which makes the paging source reload its data
    // rather than having the view model push items.
    LaunchedEffect(Unit) {
        vm.messagesUpdateEvent.collect { messages.refresh() }
    }

    LaunchedEffect(Unit) {
        vm.navigationEvent.collect { onNavigate(it) }
    }

    // Sends the system back press to the same onBack callback that ChatView uses for its own back
    // action.
    BackHandler(onBack = { onBack() })

    GlobalChatScreenView(
        items = messages,
        state = vm.getState(),
        onEvent = vm::onEvent,
        onBack = onBack
    )
}

@Composable
fun GlobalChatScreenView(
    items: LazyPagingItems<Message> = flowOf(PagingData.from(emptyList<Message>())).collectAsLazyPagingItems(),
    state: GlobalChatScreenState = GlobalChatScreenState(),
    onEvent: (event: GlobalChatScreenEvent) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is registered once. Removing it in onDispose stops the
    // lifecycle from holding the observer, and the onEvent it captures, after the view leaves
    // composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            onEvent.invoke(GlobalChatScreenEvent.LifecycleEvent(event = event))
        }
        lifecycleOwner.lifecycle.addObserver(observer = observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // banState comes from the global AppState.chatPermission rather than from state; any negative
    // value counts as banned.
    ChatView(
        title = stringResource(id = R.string.pavloffme_568),
        pic = R.drawable.group_chat_icon,
        messageItems = items,
        rules = state.rules,
        rulesState = state.rulesState,
        banState = AppState.chatPermission < 0,
        onFirstIndexChanged = {
            onEvent.invoke(GlobalChatScreenEvent.OnListStateUpdate(it))
        },
        onBack = onBack,
        onRulesAccept = {
            onEvent.invoke(GlobalChatScreenEvent.AcceptRulesOnClick)
        },
        onTextSend = { message, owner ->
            onEvent.invoke(GlobalChatScreenEvent.SendText(message, owner))
        },
        onPicSend = { pic, owner ->
            onEvent.invoke(GlobalChatScreenEvent.SendPic(pic, owner))
        },
        profileOnClick = {
            onEvent.invoke(GlobalChatScreenEvent.ProfileOnClick(it))
        },
        messageOnDelete = {
            onEvent.invoke(GlobalChatScreenEvent.DeleteMessage(it))
        },
        messageOnReport = {
            onEvent.invoke(GlobalChatScreenEvent.ReportMessage(it))
        },
        messageOnUnReport = {
            onEvent.invoke(GlobalChatScreenEvent.UnReportMessage(it))
        },
        userOnBan = {
            onEvent.invoke(GlobalChatScreenEvent.BanUser(it))
        },
        userOnWarn = {
            onEvent.invoke(GlobalChatScreenEvent.WarnUser(it))
        }
    )
}

@Preview(showBackground = true)
@Composable
fun GlobalChatScreenView_Preview() {
    DordaNixTheme {
        // Relies on every default, so it shows an empty message list with the default state.
        GlobalChatScreenView()
    }
}
