/*
 * Shows a loading screen while a Hilt view model decides where the app goes next, and turns that
 * view model's event flows into navigation. RoutingScreen collects three flows: screen routes go
 * to the caller's onNavigateTo, activity classes are started in place of the current activity, and
 * links are opened. RoutingScreenView is stateless: it draws from RoutingScreenState and reports
 * user actions and lifecycle events back through onEvent. When the network-error, ban, deletion or
 * tech-break flag is set, the loading content is blurred behind the matching dialog or toast.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.openLinkSafe
import app.dordanix.R
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RoutingScreenEvent
import app.dordanix.v2.presentation.screen.state.RoutingScreenState
import app.dordanix.v2.presentation.screen.viewmodel.RoutingScreenViewModel
import app.dordanix.v2.presentation.ui.component.DialogWithOneButton
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.LoadingIndicator
import app.dordanix.v2.presentation.ui.component.StyledToast
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import kotlinx.coroutines.launch

@Composable
fun RoutingScreen(
    modifier: Modifier = Modifier,
    onNavigateTo: (AppNavigationScreen) -> Unit
) {
    val viewModel: RoutingScreenViewModel = hiltViewModel<RoutingScreenViewModel>()
    val activity = LocalActivity.current

    // Registered but disabled, so a back press keeps the default system behaviour.
    BackHandler(enabled = false) {}

    // Keyed on Unit, so the three collectors start once when the screen enters composition and run
    // side by side. They are cancelled together when it leaves.
    LaunchedEffect(Unit) {
        launch {
            viewModel.navigationEvent.collect {
                onNavigateTo(it)
            }
        }
        launch {
            viewModel.activityNavigationEvent.collect {
                // `it` is the activity class to open. If the view model holds a name/value pair,
                // it is added as a single string extra.
                val activityIntent =
                    Intent(activity, it).apply {
                        viewModel.activityIntentData?.let { extra ->
                            putExtra(extra.first, extra.second)
                        }
                    }
                activity?.startActivity(activityIntent)
                // Finishing after the start removes this screen from the back stack, so back from
                // the new activity does not return here. With no activity, neither call runs.
                activity?.finish()
            }
        }
        launch {
            viewModel.openLinkEvent.collect {
                // The trailing lambda is empty, so nothing extra happens after the call.
                activity?.openLinkSafe(it) {}
            }

        }
    }

    val state = viewModel.state

    // Events are passed as a method reference, so the view never holds the view model itself.
    RoutingScreenView(
        modifier = modifier,
        state = state,
        onEvent = viewModel::onEvent
    )
}

@Composable
fun RoutingScreenView(
    modifier: Modifier = Modifier,
    state: RoutingScreenState = RoutingScreenState(),
    activity: Activity? = LocalActivity.current,
    onEvent: (RoutingScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is added once and removed on dispose, so it does not outlive the screen. Adding
    // it brings it up to the owner's current state, so the view model also receives the events
    // already passed, such as ON_CREATE and ON_START.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(RoutingScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Animates toward 20 dp when any of the four flags is set, and back to 0 when all are clear,
    // over 800 ms. The canceled-deletion toast does not cause blur.
    val blurRadius by animateDpAsState(
        targetValue = if (state.networkErrorState || state.banDialogState
            || state.deletingDialogState || state.techBreakDialogState
        ) 20.dp else 0.dp,
        animationSpec = tween(800)
    )
    // Each dialog's button does its action (support chat, cancel the deletion, retry); the dialogs
    // can't be dismissed otherwise. A null ban reason is formatted as an empty string.
    if (state.banDialogState) {
        DialogWithOneButton(
            title = stringResource(R.string.elsavel_s110),
            painter = painterResource(R.drawable.fail_ic),
            message = stringResource(
                R.string.elsavel_s111,
                AppState.reason ?: ""
            ),
            confirmButtonText = stringResource(R.string.elsavel_s50),
            onButtonClick = {
                activity?.startActivity(
                    Intent(activity, GlobalChatActivity::class.java)
                        .putExtra("support", "true")
                )
            },
            onDismissRequest = {}
        )
    }
    if (state.deletingDialogState) {
        // Shown while an account deletion is pending. The button asks the view model to cancel it.
        DialogWithOneButton(
            title = stringResource(R.string.pavloffme_515),
            painter = painterResource(R.drawable.wait_ic),
            message = stringResource(R.string.pavloffme_516),
            confirmButtonText = stringResource(R.string.pavloffme_722),
            onButtonClick = {
                onEvent(RoutingScreenEvent.CancelDeletingAccount)
            },
            onDismissRequest = {}
        )
    }
    if (state.techBreakDialogState) {
        // Unlike the ban dialog, the reason is shown as the whole message rather than formatted
        // into a string resource.
        DialogWithOneButton(
            title = stringResource(R.string.elsavel_s106),
            painter = painterResource(R.drawable.beta_ic),
            message = AppState.reason ?: "",
            confirmButtonText = stringResource(R.string.elsavel_s109),
            onButtonClick = {
                onEvent(RoutingScreenEvent.UpdateTechBreakData)
            },
            onDismissRequest = {}
        )
    }
    // Children are stacked in order: the gradient and loading content first, then the two toasts
    // aligned to the top on top of them.
    Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        Box {
            GradientArcRadial()
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .blur(blurRadius),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingIndicator()
                Text(
                    text = stringResource(R.string.elsavel_LOADING),
                    modifier = Modifier.padding(top = 20.dp),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        Column(
            modifier = modifier
                .fillMaxSize()
                .blur(blurRadius),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoadingIndicator()
            Text(
                text = stringResource(R.string.elsavel_LOADING),
                modifier = Modifier.padding(top = 20.dp),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Visible while state.networkErrorState is true. Its onClick does nothing.
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter),
            state = state.networkErrorState,
            onClick = {}
        ) {
            Text(
                text = stringResource(R.string.elsavel_s12),
                fontWeight = FontWeight.Medium
            )
        }
        // Shares the top-centre position with the network toast, so the two overlap if both flags
        // are true at once.
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter),
            state = state.canceledAccountDeleting,
            onClick = {}
        ) {
            Text(
                text = stringResource(R.string.pavloffme_723),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Preview
@Composable
fun RoutingScreenViewPreview() {
    // Renders the view with the default state and a no-op event handler, so no view model is
    // needed.
    DordaNixTheme {
        RoutingScreenView()
    }
}
