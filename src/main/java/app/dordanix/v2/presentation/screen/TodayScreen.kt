/*
 * Shows a paged feed of posts with an optional daily top of authors, a moderation entry, a
 * first-visit hint sheet, a report sheet, an image viewer and a button for writing a post.
 * TodayScreen gets the Hilt view model and collects its paged posts and a map of replacement
 * posts. It also routes the view model's navigation and refresh events to their collectors.
 * TodayScreenView renders everything from TodayScreenState and sends each tap, lifecycle change
 * and change of the first visible row back as a TodayScreenEvent, so liking, reporting and
 * deleting are handled in the view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.TodayScreenEvent
import app.dordanix.v2.presentation.screen.state.TodayScreenState
import app.dordanix.v2.presentation.screen.viewmodel.TodayScreenViewModel
import app.dordanix.v2.presentation.ui.component.HorizontalTopList
import app.dordanix.v2.presentation.ui.component.ImageViewer
import app.dordanix.v2.presentation.ui.component.OGPostView
import app.dordanix.v2.presentation.ui.component.ReportDialog
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedButton
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

@Composable
fun TodayScreen(
    paddingValues: PaddingValues,
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    val viewModel = hiltViewModel<TodayScreenViewModel>()
    // The same LazyPagingItems goes both to the view and to the refresh collector, so a refresh
    // acts on exactly the list on screen.
    val posts = viewModel.posts.collectAsLazyPagingItems()
    // Lifecycle-aware, so the map stops updating while the screen is below STARTED and resumes
    // afterwards.
    val overridePosts by viewModel.overridePosts.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        // Both collections start once and run until the screen leaves composition.
        viewModel.navigationEvent.collect(TodayNavigationCollector(onAppNavigate))
    }
    // A refresh event reloads the feed from its first page.
    LaunchedEffect(Unit) {
        viewModel.refreshEvent.collect(TodayRefreshCollector(posts))
    }

    TodayScreenView(
        paddingValues = paddingValues,
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        posts = posts,
        overridePosts = overridePosts,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodayScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: TodayScreenState = TodayScreenState(),
    onEvent: (TodayScreenEvent) -> Unit = {},
    posts: LazyPagingItems<OGPost> = flowOf(PagingData.from(listOf<OGPost>())).collectAsLazyPagingItems(),
    overridePosts: Map<Int, OGPost> = mapOf(),
) {
    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The list state is remembered here so that the scroll watcher below can read the first
    // visible row.
    val listState = rememberLazyListState()

    // ON_START/ON_STOP follow the daily top, currency and hint; ON_RESUME/ON_PAUSE the refreshes.
    DisposableEffect(Unit) {
        // Each lifecycle event becomes one TodayScreenEvent, beginning with the events that bring
        // the new observer up to the owner's current state.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(TodayScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // As the block's last expression, this object is the effect's dispose result; its dispose
        // step runs when the screen leaves composition.
        TodayLifecycleDisposable(lifecycleOwner, observer)
    }

    // The feed refreshes itself only while its top is in view.
    LaunchedEffect(listState) {
        // Emits the index each time it changes, for example 0 and then 1 as the first row scrolls
        // off. Pixel offsets within the same row send nothing.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect(TodayScrollCollector(onEvent))
    }

    // The sheet is always composed, and reportDialogState decides whether it shows. The typed text
    // lives in state, so each keystroke goes through the view model before the field updates.
    ReportDialog(
        showSheet = state.reportDialogState,
        onDismiss = { onEvent(TodayScreenEvent.DismissReportDialog) },
        text = state.reportDialogText,
        onValueChanged = { onEvent(TodayScreenEvent.ReportDialogTextOnChange(it)) },
        onConfirm = { onEvent(TodayScreenEvent.ReportDialogConfirmOnClick) },
        buttonEnabled = state.reportDialogButtonState,
    )

    // The first visit explains the feed; confirming saves that it was seen.
    if (state.hintState) {
        // Dismissing the sheet by swipe or outside tap sends the same event as the button, so any
        // way of closing it counts as seen.
        ModalBottomSheet(onDismissRequest = { onEvent(TodayScreenEvent.HintConfirmOnClick) }) {
            Column(Modifier.padding(horizontal = 17.dp)) {
                // The three rows and the button label are fixed content; the button's click is the
                // only event the rows send.
                StyledRow(Modifier.fillMaxWidth(), content = ComposableSingletonsTodayScreen.lambda_minus2088935677)
                Spacer7V()
                StyledRow(Modifier.fillMaxWidth(), content = ComposableSingletonsTodayScreen.lambda_379640108)
                Spacer7V()
                StyledRow(Modifier.fillMaxWidth(), content = ComposableSingletonsTodayScreen.lambda_minus304590197)
                Spacer7V()
                StyledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(TodayScreenEvent.HintConfirmOnClick) },
                    content = ComposableSingletonsTodayScreen.lambda_minus1229763835,
                )
                Spacer7V()
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        // The content padding adds the outer bars plus 7 dp on top and 80 dp at the bottom. A 56
        // dp floating button placed 17 dp above the bottom bar needs 73 dp, so the last post can
        // scroll clear of it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState),
            state = listState,
            contentPadding = PaddingValues(
                start = 17.dp,
                end = 17.dp,
                top = paddingValues.calculateTopPadding() + 7.dp,
                bottom = paddingValues.calculateBottomPadding() + 80.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The daily top of the authors.
            if (state.dailyTop.isNotEmpty()) {
                // These string keys cannot collide with the post keys, which are the Int ids also
                // used to look up overridePosts.
                item(key = "daily_top") {
                    Column {
                        TextForHint(text = stringResource(R.string.today_daily_top))
                        Spacer7V()
                        HorizontalTopList(
                            items = state.dailyTop,
                            profileOnClick = { onEvent(TodayScreenEvent.ProfileOnClick(it)) },
                        )
                    }
                }
            }

            // Moderators see how many posts wait for them.
            if (state.postsForModerationCount > 0) {
                // Shown only for a positive count, and the count fills the label's placeholder.
                item(key = "moderation") {
                    StyledOutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onEvent(TodayScreenEvent.ModerationOnClick) },
                    ) {
                        Text(stringResource(R.string.today_moderation, state.postsForModerationCount))
                    }
                }
            }

            // Reading posts[index] also tells Paging which row is in use, and that read triggers
            // loading of further pages as the user scrolls. Rows that are still loading are
            // placeholders and render nothing.
            items(
                count = posts.itemCount,
                key = posts.itemKey { it.id },
                contentType = { "og_post" },
            ) { index ->
                val paged = posts[index] ?: return@items
                // A liked or reloaded post is shown in its newer copy.
                val post = overridePosts[paged.id] ?: paged
                // The callbacks capture the post after the override lookup, so a like or comment
                // sends the newer copy. canDelete is true for the user's own post or when
                // AppState.chatPermission is above 0; another user's post with permission 0 gives
                // false.
                OGPostView(
                    data = post,
                    userOnClick = { onEvent(TodayScreenEvent.ProfileOnClick(post.user.userId)) },
                    likeOnClick = { onEvent(TodayScreenEvent.LikePostOnClick(post)) },
                    commentOnClick = { onEvent(TodayScreenEvent.CommentsOnClick(post)) },
                    reportOnClick = { onEvent(TodayScreenEvent.ReportPostOnClick(post.id)) },
                    deleteOnClick = { onEvent(TodayScreenEvent.DeletePostOnClick(post.id)) },
                    picOnClick = { onEvent(TodayScreenEvent.ImageInPostOnClick(post)) },
                    canDelete = post.user.userId == AppState.userId || AppState.chatPermission > 0,
                )
            }

            // A fixed trailing item. Its 7 dp, plus the 14 dp spacing before it, extend the bottom
            // padding.
            item(key = "bottom") { Spacer(Modifier.height(7.dp)) }
        }

        // Writing a post; the tooltip names the button on a long press.
        TooltipBox(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 17.dp, bottom = paddingValues.calculateBottomPadding() + 17.dp),
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = ComposableSingletonsTodayScreen.lambda_1950836725,
            state = rememberTooltipState(),
        ) {
            // The button is aligned to the bottom end of the Box over the list and lifted by the
            // outer bottom padding plus 17 dp, so it floats above the feed and any bottom bar.
            FloatingActionButton(
                onClick = { onEvent(TodayScreenEvent.CreatePostOnClick) },
                containerColor = MaterialTheme.colorScheme.secondary,
                content = ComposableSingletonsTodayScreen.lambda_1751477269,
            )
        }
    }

    // The post is read once into a local, so the viewer's model, user and profile tap all see the
    // same post. With no post set, the profile tap does nothing.
    val viewed = state.imageViewerContent
    ImageViewer(
        state = state.imageViewerState,
        hazeState = hazeState,
        model = viewed?.pic.orEmpty(),
        user = viewed?.user,
        profileOnClick = { viewed?.let { onEvent(TodayScreenEvent.ProfileOnClick(it.user.userId)) } },
        closeOnClick = { onEvent(TodayScreenEvent.CloseImageViewerOnClick) },
    )
}

@Preview(showBackground = true)
@Composable
fun TodayScreenView_Preview() {
    DordaNixTheme {
        // Renders the preview content inside the app theme, without a view model.
        ComposableSingletonsTodayScreen.lambda_minus337888463()
    }
}
