/*
 * Shows trophy progress as a text line, a one-time hint row, an optional row of leaders and a
 * progress line of rewards measured against the user's trophy count. TrophyScreen gets the Hilt
 * view model, forwards its navigation events, blocks the system back action and passes state and
 * onEvent to TrophyScreenView. The view renders only from TrophyScreenState and sends taps and
 * lifecycle changes as TrophyScreenEvents. A spinner stands in for the progress line until rewards
 * arrive.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.TrophyScreenEvent
import app.dordanix.v2.presentation.screen.state.TrophyScreenState
import app.dordanix.v2.presentation.screen.viewmodel.TrophyScreenViewModel
import app.dordanix.v2.presentation.ui.component.HorizontalTopList
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer17V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TrophyProgress
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun TrophyScreen(
    paddingValues: PaddingValues,
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    val model: TrophyScreenViewModel = hiltViewModel()

    LaunchedEffect(Unit) {
        // Collected once when the screen enters composition, and cancelled when it leaves.
        model.getNavigationEvent().collect {
            onAppNavigate(it)
        }
    }

    // An empty, enabled handler consumes back presses while this screen is composed, so back does
    // nothing here.
    BackHandler {}

    TrophyScreenView(
        paddingValues = paddingValues,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun TrophyScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: TrophyScreenState = TrophyScreenState(),
    onEvent: (TrophyScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    DisposableEffect(Unit) {
        // Each lifecycle event becomes a TrophyScreenEvent, beginning with the events that bring
        // the new observer up to the owner's current state.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(TrophyScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose keeps events from reaching the view model once the
            // screen is gone.
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // The whole column scrolls, so the progress line may be taller than the screen.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer17V()
        TextForButton(
            modifier = Modifier.padding(horizontal = 17.dp),
            text = state.text,
        )
        // The hint row stays until it is tapped once (the view model stores the flag).
        AnimatedVisibility(visible = state.hintVisibility) {
            Column {
                Spacer14V()
                StyledRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                    onClick = { onEvent(TrophyScreenEvent.SkipHintOnClick) },
                ) {
                    Text(stringResource(R.string.elsavel_s101))
                }
            }
        }
        Spacer14V()
        // The leaders row and its spacer appear only when the top list is non-empty.
        if (state.trophyTop.isNotEmpty()) {
            HorizontalTopList(
                modifier = Modifier.fillMaxWidth(),
                items = state.trophyTop,
                profileOnClick = { onEvent(TrophyScreenEvent.ProfileOnClick(it)) },
            )
            Spacer14V()
        }
        // The else branch runs only with at least one reward, so first() below cannot throw.
        // coerceAtLeast keeps the step at 1 or more: a first requirement of 50 gives a step of 50,
        // and a requirement of 0 gives 1.
        if (state.rewards.isEmpty()) {
            LoadingIndicatorMini()
        } else {
            // Reward k stands at k steps on the line; the first reward's requirement is the step.
            TrophyProgress(
                rewards = state.rewards,
                trophyStep = state.rewards.first().trophyRequired.coerceAtLeast(1),
                currentTrophy = state.currentTrophy,
                horizontalPadding = 0.dp,
            )
        }
        // The caller's bottom padding becomes a trailing spacer, so the end of the progress line
        // scrolls clear of the enclosing bars.
        Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
    }
}

@Preview(showBackground = true)
@Composable
fun TrophyScreen_Preview() {
    DordaNixTheme {
        // Renders the view with default state in the app theme, without a view model.
        TrophyScreenView()
    }
}
