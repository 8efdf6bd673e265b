/*
 * Shows a ranked list of users with their rewards, topped by a header holding an animated time
 * counter, hint text, an optional minutes notice and a reward summary row. ChampScreen gets a Hilt
 * view model, sends the model's navigation events to the caller, and passes the model's state and
 * its onEvent handler to ChampScreenView. ChampScreenView holds no state of its own. It reports
 * lifecycle events and profile clicks back to the model as ChampScreenEvent values. The preview
 * draws the view with default state inside the app theme.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.dordanix.R
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ChampScreenEvent
import app.dordanix.v2.presentation.screen.state.ChampScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ChampScreenViewModel
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.component.GlassRow
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer17V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.VerticalTopList
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun ChampScreen(
    paddingValues: PaddingValues,
    onAppNavigateTo: (AppNavigationScreen) -> Unit
) {
    val model = hiltViewModel<ChampScreenViewModel>()

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; each emitted destination is handed to onAppNavigateTo as it
    // arrives.
    LaunchedEffect(Unit) {
        model.appNavigationEvent.collect {
            onAppNavigateTo(it)
        }
    }

    // With enabled set to false this handler never intercepts a back press, so the empty onBack is
    // never invoked and back handling falls through to whatever else is registered.
    BackHandler(
        enabled = false,
        onBack = { }
    )

    val state = model.state
    ChampScreenView(
        paddingValues = paddingValues,
        state = state,
        onEvent = model::onEvent
    )
}

/**
 * Every parameter has a default so the preview can call it with no arguments.
 */
@Composable
fun ChampScreenView(
    paddingValues: PaddingValues = PaddingValues(),
    state: ChampScreenState = ChampScreenState(),
    onEvent: (event: ChampScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the key is Unit, the observer is registered once and keeps the lifecycleOwner and
    // onEvent captured on first composition; onDispose unregisters it so it does not outlive the
    // screen.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent.invoke(ChampScreenEvent.LifecycleEvent(event = event))
        }
        // Adding an observer to a lifecycle that is already started replays the earlier events up
        // to the current state, so the model also receives ON_CREATE and ON_START, and not only
        // later changes.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The footer spacer matches the bottom padding, so the last list row can scroll clear of
    // whatever occupies that inset.
    VerticalTopList(
        items = state.users,
        profileOnClick = { onEvent.invoke(ChampScreenEvent.ProfileOnClick(it)) },
        rewards = state.rewards,
        footer = {
            Spacer(modifier = Modifier.Companion.height(paddingValues.calculateBottomPadding()))
        },
        header = {
            Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
                Spacer17V()

                CounterAnimatedText(
                    text = state.time,
                    modifier = Modifier.padding(horizontal = 17.dp)
                )

                TextForHint(
                    text = stringResource(R.string.pavloffme_441),
                    modifier = Modifier.padding(horizontal = 17.dp)
                )

                // The spacer sits inside the branch so the gap disappears together with the text
                // when hints are off.
                if (state.hintsEnabled) {
                    Spacer14V()

                    TextForButton(
                        modifier = Modifier.padding(horizontal = 17.dp),
                        text = stringResource(
                            R.string.pavloffme_785,
                            state.viewMinutesText,
                        ),
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer14V()

                GlassRow(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                ) {
                    // The Box stacks both icons at its top-left; the gift icon is 30dp with 15dp
                    // start and top padding, so it draws in a 15dp square offset 15dp right and
                    // down, overlapping the corner of the 25dp icon beneath.
                    Box {
                        Image(
                            painter = painterResource(R.drawable.ad),
                            contentDescription = null,
                            modifier = Modifier.Companion.size(25.dp),
                        )

                        Image(
                            painter = painterResource(R.drawable.gift_ic),
                            contentDescription = null,
                            modifier = Modifier.Companion
                                .size(30.dp)
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                )
                        )
                    }

                    Spacer7H()

                    // Indices 0 through 4 are read directly, so state.rewards must hold at least
                    // five entries or composition throws an IndexOutOfBoundsException; this
                    // applies to the default state used by the preview too.
                    TextForTitleInButton(
                        text = stringResource(
                            R.string.pavloffme_784,
                            state.rewards[0],
                            state.rewards[1],
                            state.rewards[2],
                            state.rewards[3],
                            state.rewards[4]
                        ),
                    )
                }

                Spacer14V()

                Text(
                    text = stringResource(R.string.elsavel_s182),
                    modifier = Modifier
                        .Companion
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                )
                Spacer7V()
            }
        }
    )
}

@Composable
@Preview
fun ChampScreenView_Preview() {
    // The preview passes no onEvent, so lifecycle events and profile clicks go to the default
    // no-op handler.
    DordaNixTheme {
        ChampScreenView()
    }
}
