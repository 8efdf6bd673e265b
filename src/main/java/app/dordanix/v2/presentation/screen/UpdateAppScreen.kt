/*
 * Shows the app-update prompt: the app icon, the update's name and HTML text once they arrive, an
 * update button and, when allowed, a skip button. UpdateAppScreen gets the Hilt view model and
 * hands its state and onEvent to UpdateAppScreenView, which takes everything as parameters and so
 * can render without a view model. The view forwards each lifecycle event of its owner to the view
 * model, and only reads name, text, updateLink and canSkip back from the state. Leaving goes
 * through onBack, from the skip button or from system back, and back is honoured only when canSkip
 * is true.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.screen.state.UpdateAppScreenEvent
import app.dordanix.v2.presentation.screen.state.UpdateAppScreenState
import app.dordanix.v2.presentation.screen.viewmodel.UpdateAppScreenViewModel
import app.dordanix.v2.presentation.ui.component.Image50
import app.dordanix.v2.presentation.ui.component.LoadingIndicator
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledTextButton
import app.dordanix.v2.presentation.ui.component.TextForHtml
import app.dordanix.v2.presentation.ui.component.TextForSuperTitle
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun UpdateAppScreen(
    onBack: () -> Unit,
) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so it and its state
    // outlive recomposition and configuration changes.
    val viewModel = hiltViewModel<UpdateAppScreenViewModel>()

    // A forced update (canSkip false) keeps the user here: back does nothing.
    BackHandler {
        // viewModel.state is read when back is pressed, not when this was composed, so a canSkip
        // that changes after the screen opens is respected.
        if (viewModel.state.canSkip) onBack()
    }

    // onEvent is a reference bound to the view model, so the view sends events without holding the
    // view model itself.
    UpdateAppScreenView(
        state = viewModel.state,
        onBack = onBack,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@Composable
fun UpdateAppScreenView(
    state: UpdateAppScreenState = UpdateAppScreenState(),
    onBack: () -> Unit = {},
    onEvent: (UpdateAppScreenEvent) -> Unit = {},
) {
    // LocalActivity can be null, as in a preview; the safe call in the update button's click then
    // skips opening the link.
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_START asks the view model for the update description.
    DisposableEffect(Unit) {
        // Registered once per entry into composition and removed in onDispose, so events are not
        // delivered twice and the lifecycle keeps no stale observer. A lifecycle that is already
        // started replays its events to a newly added observer, so ON_START also arrives on the
        // first composition.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(UpdateAppScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Modifier order matters: the background is drawn before safeDrawingPadding so it fills behind
    // the system bars, and the scroll sits inside the insets. Arrangement.Center centres the
    // content while it is shorter than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 17.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image50(painter = painterResource(R.drawable.appicon))
        Spacer14V()
        // Until the server answers, a loading indicator stands in for the name and text.
        if (state.name == null) {
            LoadingIndicator()
        } else {
            TextForSuperTitle(text = state.name)
            Spacer7V()
            TextForHtml(htmlText = state.text.orEmpty())
        }
        Spacer14V()
        // The button stays disabled until updateLink is set, and the let in the click repeats the
        // null check.
        StyledButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = state.updateLink != null,
            onClick = { state.updateLink?.let { activity?.openLinkSafe(it) {} } },
        ) {
            Row { updateAppButtonTextLambda() }
        }
        // The skip button follows the same canSkip rule as the back handler above.
        if (state.canSkip) {
            Spacer7V()
            StyledTextButton(onClick = onBack) {
                Text(text = stringResource(R.string.update_app_skip))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun UpdateAppScreenView_Preview() {
    DordaNixTheme {
        updateAppScreenLambda()
    }
}
