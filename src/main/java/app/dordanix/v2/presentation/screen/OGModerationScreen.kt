/*
 * Shows posts waiting for moderation, each with approve and deny actions, plus a full-screen
 * viewer for a post's picture. OGModerationScreen handles the system back gesture.
 * OGModerationScreenView draws the list under a top bar and the viewer on top. Every action
 * becomes an OGModerationScreenEvent for OGModerationScreenViewModel. One haze state links the
 * list, as its source, to the top bar and the viewer.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OGModerationScreenEvent
import app.dordanix.v2.presentation.screen.state.OGModerationScreenState
import app.dordanix.v2.presentation.screen.viewmodel.OGModerationScreenViewModel
import app.dordanix.v2.presentation.ui.component.ImageViewer
import app.dordanix.v2.presentation.ui.component.PostForModerationView
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun OGModerationScreen(
    onBack: () -> Unit,
) {
    val viewModel = hiltViewModel<OGModerationScreenViewModel>()

    // While a picture is open, back closes it first.
    BackHandler {
        // Reads the state at the moment of the press, so it sees whether the viewer is open now.
        // The top bar's arrow calls onBack directly and skips this check.
        if (viewModel.state.imageViewerState) viewModel.onEvent(OGModerationScreenEvent.CloseImageViewerOnClick)
        else onBack()
    }

    OGModerationScreenView(
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        onBack = onBack,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@Composable
fun OGModerationScreenView(
    state: OGModerationScreenState = OGModerationScreenState(),
    onEvent: (OGModerationScreenEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_RESUME loads the posts waiting for moderation.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(OGModerationScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The list's top padding equals the bar's height from innerPadding. The first post therefore
    // starts below the bar, while later ones scroll under it through the haze; the bottom gets an
    // extra 14 dp.
    Scaffold(
        topBar = {
            TopBackBar(hazeState = hazeState, title = stringResource(R.string.og_moderation_title), onBack = onBack)
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState),
            contentPadding = PaddingValues(
                start = 17.dp,
                end = 17.dp,
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding() + 14.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Keyed by post id, which must be unique. Taps on the image of a post without a
            // picture do nothing.
            items(state.posts, key = { it.id }) { post ->
                // Approving moves the post to the feed (true); denying moves it out (false).
                PostForModerationView(
                    text = post.text,
                    pic = post.pic,
                    onApprove = { onEvent(OGModerationScreenEvent.MovePost(post.id, true)) },
                    onDeny = { onEvent(OGModerationScreenEvent.MovePost(post.id, false)) },
                    imageOnClick = { post.pic?.let { onEvent(OGModerationScreenEvent.ImageOnClick(it)) } },
                )
            }
        }
    }

    // Composed after the Scaffold so it draws over the list. state.imageViewerState decides
    // whether it shows, and no user is passed.
    ImageViewer(
        state = state.imageViewerState,
        hazeState = hazeState,
        model = state.imageViewerContent,
        user = null,
        closeOnClick = { onEvent(OGModerationScreenEvent.CloseImageViewerOnClick) },
    )
}

/**
 * Renders with default state, so no view model is needed.
 */
@Preview(showBackground = true)
@Composable
fun OGModerationScreenView_Preview() {
    DordaNixTheme {
        OGModerationScreenView()
    }
}
