/*
 * Shows a post and its paged comments as a bottom-anchored chat list, with a text field at the
 * bottom for writing and replying. OGCommentsScreen gets the Hilt view model and collects its
 * paged comments. It also routes the view model's refresh, navigation and back event flows to the
 * paging list and to the callbacks. It then hands state and onEvent to the stateless
 * OGCommentsScreenView. The view sends user actions, the first visible list index and lifecycle
 * events back through onEvent, and it reads AppState for the blur flag and for delete rights.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OGCommentsScreenEvent
import app.dordanix.v2.presentation.screen.state.OGCommentsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.OGCommentsScreenViewModel
import app.dordanix.v2.presentation.ui.component.HSpacerSmall
import app.dordanix.v2.presentation.ui.component.MainStyledToastLayout
import app.dordanix.v2.presentation.ui.component.MessageTextField
import app.dordanix.v2.presentation.ui.component.MessageView
import app.dordanix.v2.presentation.ui.component.OGPostView
import app.dordanix.v2.presentation.ui.component.SpacerV
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

@Composable
fun OGCommentsScreen(
    onNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit
) {
    val viewModel = hiltViewModel<OGCommentsScreenViewModel>()

    // The same LazyPagingItems instance is both refreshed below and shown in the list, so a
    // refresh reloads exactly what is on screen.
    val message = viewModel.comments.collectAsLazyPagingItems()

    // Keyed on Unit, so the collector starts once and lives as long as the screen is composed;
    // each refresh event makes the paging source load again.
    LaunchedEffect(Unit) {
        viewModel.commentsRefreshEvent.collect { message.refresh() }
    }

    LaunchedEffect(key1 = Unit) {
        viewModel.navigationEvent.collect {
            onNavigate(it)
        }
    }

    LaunchedEffect(key1 = Unit) {
        viewModel.backEvent.collect {
            onBack()
        }
    }

    // The system back gesture calls onBack directly and does not go through the view model's
    // backEvent.
    BackHandler {
        onBack()
    }

    OGCommentsScreenView(
        onBack = onBack,
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        commentsItems = message
    )
}

/**
 * Every parameter has a default so the preview can render it; the default paging items come from a
 * one-shot empty PagingData, so itemCount is 0 and only the spacers show.
 */
@Composable
fun OGCommentsScreenView(
    onBack: () -> Unit = {},
    state: OGCommentsScreenState = OGCommentsScreenState(),
    onEvent: (OGCommentsScreenEvent) -> Unit = {},
    commentsItems: LazyPagingItems<Message> = flowOf(PagingData.from(listOf<Message>())).collectAsLazyPagingItems(),
) {
    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current

    val listState = rememberLazyListState()

    // Animates between 0 dp and 20 dp over 800 ms whenever AppState's toast flag flips, blurring
    // the whole Scaffold, bars included, behind the toast layout.
    val blurRadius by animateDpAsState(
        targetValue =
            if (AppState.mainNavigationState.toastNotificationState) 20.dp
            else 0.dp,
        animationSpec = tween(
            durationMillis = 800
        )
    )

    // snapshotFlow re-reads the layout on each change. filterNotNull drops the empty-list case and
    // distinctUntilChanged sends only new indexes. Because the layout is reversed, index 0 is the
    // bottom padding item, so scrolling until comment index 3 is lowest visible reports 4.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                onEvent(OGCommentsScreenEvent.OnListStateUpdate(it))
            }
    }

    // Registers one lifecycle observer for the life of the composition and removes it in
    // onDispose, so events stop once the screen leaves.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(OGCommentsScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    MainStyledToastLayout {
        // The content fills the whole screen without applying innerPadding, so it can scroll under
        // the hazed bars; the spacer items below reserve that padding instead.
        Scaffold(
            modifier = Modifier
                .blur(blurRadius),
            topBar = {
                TopBackBar(
                    hazeState = hazeState,
                    title = stringResource(R.string.pavloffme_964),
                    onBack = onBack
                )
            },
            bottomBar = {
                MessageTextField(
                    modifier = Modifier
                        .padding(
                            horizontal = 17.dp
                        ),
                    replyTo = state.replyTo,
                    hazeState = hazeState,
                    value = state.text,
                    onValueChange = {
                        onEvent(OGCommentsScreenEvent.TextOnChange(it))
                    },
                    sendButtonState = state.text.trim().length > 0,
                    sendOnClick = {
                        onEvent(OGCommentsScreenEvent.SendOnClick)
                    },
                    cancelReply = {
                        onEvent(OGCommentsScreenEvent.CancelReplyOnClick)
                    }
                )
            }
        ) { innerPadding ->
            // The list is reversed, so items are declared from the bottom up.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                state = listState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Declared first, so it sits at the very bottom. Its height equals the bottom
                // bar's padding, so the newest comment can scroll above the text field.
                item(
                    key = "bottom_padding"
                ) {
                    SpacerV(innerPadding.calculateBottomPadding())
                }

                // Keying by message id keeps item identity across refreshes, which animateItem
                // needs to animate moves instead of redrawing.
                items(
                    count = commentsItems.itemCount,
                    key = commentsItems.itemKey { it.id },
                    contentType = { "comments_chat" }
                ) { index ->
                    val message = commentsItems[index]
                    // A null entry is a not-yet-loaded placeholder and renders nothing.
                    if (message != null) {
                        // Deletion is offered if the user owns the post, has any chat permission
                        // above 0, or wrote the comment. For example, with a permission of 0 on
                        // someone else's post, only the user's own comments get a delete action.
                        MessageView(
                            modifier = Modifier
                                .animateItem()
                                .padding(
                                    horizontal = 10.dp
                                ),
                            data = message,
                            canDelete = state.post?.user?.userId == AppState.userId
                                    || AppState.chatPermission > 0
                                    || message.user.userId == AppState.userId,
                            profileOnClick = {
                                onEvent(OGCommentsScreenEvent.ProfileOnClick(userId = message.user.userId))
                            },
                            deleteOnClick = {
                                onEvent(OGCommentsScreenEvent.DeleteOnClick(commentId = message.id))
                            },
                            reportOnClick = {
                                onEvent(OGCommentsScreenEvent.ReportOnClick(commentId = message.id))
                            },
                            replyOnClick = {
                                onEvent(OGCommentsScreenEvent.Reply(message = message))
                            },
                        )
                    }
                }

                // Separates the oldest comment from the post that is drawn above it.
                item(
                    key = "spacer_between",
                ) {
                    HSpacerSmall()
                }

                // Placed after the comments, so in the reversed list the post appears above them;
                // it is left out until the state holds a post.
                if (state.post != null) {
                    item(
                        key = "post",
                    ) {
                        // On the post itself only the post's author gets delete rights, and the
                        // comments button is hidden because this screen already shows the
                        // comments.
                        OGPostView(
                            modifier = Modifier
                                .padding(
                                    horizontal = 17.dp
                                ),
                            data = state.post!!,
                            likeOnClick = {
                                onEvent(OGCommentsScreenEvent.LikeOnClick)
                            },
                            canDelete = AppState.userId == state.post.user.userId,
                            needToShowCommentsButton = false
                        )
                    }
                }

                // Declared last, so it is topmost; its height matches the top bar's padding, so
                // the post can scroll clear of the back bar.
                item(
                    key = "top_spacer"
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(innerPadding.calculateTopPadding())
                    )
                }
            }
        }
    }
}

/**
 * Wraps the default view in the theme and the toast layout, as the running app does.
 */
@Composable
@Preview
fun OGCommentsScreenView_Preview() {
    DordaNixTheme {
        MainStyledToastLayout {
            OGCommentsScreenView()
        }
    }
}
