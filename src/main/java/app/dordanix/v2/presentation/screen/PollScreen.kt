/*
 * Renders a poll: a list of questions where the user picks one option per question, then sends the
 * answers. PollScreen gets its view model from Hilt, passes the view model's state and onEvent
 * into the stateless PollScreenView, and draws a toast from the app-wide toast state on top.
 * PollScreenView never changes state itself; it turns lifecycle events, option taps and the send
 * tap into PollScreenEvent values for the caller to handle. The preview renders the view with its
 * default arguments.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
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
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.PollScreenEvent
import app.dordanix.v2.presentation.screen.state.PollScreenState
import app.dordanix.v2.presentation.screen.viewmodel.PollScreenViewModel
import app.dordanix.v2.presentation.ui.component.QuestionView
import app.dordanix.v2.presentation.ui.component.StyledToast
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun PollScreen(
    onBack: () -> Unit,
) {
    // Hilt resolves the view model from the nearest ViewModelStoreOwner, so the same instance is
    // kept across recompositions.
    val model: PollScreenViewModel = hiltViewModel()

    Box(contentAlignment = Alignment.TopStart) {
        // Passing state and a function reference keeps PollScreenView free of the view model,
        // which lets the preview call it without Hilt.
        PollScreenView(onBack, model.state, model::onEvent)

        // Drawn after the view in the same Box, so the toast sits above the scaffold at the top
        // centre.
        val toastState = AppState.mainNavigationState.toastNotificationState
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 17.dp),
            state = toastState,
            onClick = {},
        )
    }
}

@Composable
fun PollScreenView(
    onBack: () -> Unit = {},
    state: PollScreenState = PollScreenState(),
    onEvent: (PollScreenEvent) -> Unit = {},
) {
    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, the observer is added once when this enters composition and removed on
    // dispose, so each lifecycle event is forwarded once while the screen is shown.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(PollScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        topBar = {
            val title = state.title ?: stringResource(R.string.pavloffme_940)
            TopBackBar(
                hazeState = hazeState,
                title = title,
                onBack = onBack
            )
        },
        bottomBar = {
            val showSendButton =
                state.questions.isNotEmpty() && state.questions.all { it.selectedOptionId != null } && !state.isCompleted
            AnimatedVisibility(
                visible = showSendButton, enter = fadeIn() + scaleIn()
            ) {
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                        .safeContentPadding(),
                    onClick = {
                        onEvent(PollScreenEvent.SendOnClick)
                    }) { Text(stringResource(R.string.pavloff_473)) }
            }
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.hazeSource(hazeState),
                contentPadding = PaddingValues(horizontal = 17.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The top padding goes in as a spacer instead of contentPadding, so rows can
                // scroll under the top bar, which blurs this list through hazeSource.
                item { Spacer(Modifier.height(paddingValues.calculateTopPadding())) }

                // With no title from state, the top bar shows a fallback string and an extra text
                // row is added above the questions.
                if (state.title == null) {
                    item { Text(stringResource(R.string.pavloff_435)) }
                }

                // Keying by question id keeps each row's identity stable; the index passed with
                // the option tells the handler which question was answered.
                itemsIndexed(state.questions, key = { _, item -> item.id }) { index, question ->
                    QuestionView(isCompleted = state.isCompleted, data = question) { option ->
                        onEvent(PollScreenEvent.OptionOnClick(index, option))
                    }
                }

                // Bottom space so the last question can scroll clear of the send button in the
                // bottom bar.
                item { Spacer(modifier = Modifier.height(72.dp)) }
            }
        })
}

@Preview(showBackground = true)
@Composable
fun PollScreenView_Preview() {
    DordaNixTheme {
        PollScreenView(
            onBack = {}
        )
    }
}
