/*
 * Renders a screen whose view model supplies the state and a flow of navigation targets. The view
 * shows an animated time text, hint texts and a rewards line as the header of a user list.
 * RefBattleScreen connects the view model and forwards each navigation target to the caller.
 * RefBattleScreenView is stateless and turns lifecycle changes and profile taps into
 * RefBattleScreenEvent values passed to onEvent. Every view parameter has a default, so the
 * preview can draw it without a view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import app.dordanix.v2.presentation.screen.state.RefBattleScreenEvent
import app.dordanix.v2.presentation.screen.state.RefBattleScreenState
import app.dordanix.v2.presentation.screen.viewmodel.RefBattleScreenViewModel
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.component.GlassRow
import app.dordanix.v2.presentation.ui.component.Image30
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
fun RefBattleScreen(
    paddingValues: PaddingValues,
    onAppNavigateTo: (AppNavigationScreen) -> Unit,
) {
    val viewModel: RefBattleScreenViewModel = hiltViewModel<RefBattleScreenViewModel>()

    // The handler is disabled, so system back is not intercepted here and the empty lambda never
    // runs.
    BackHandler(false) {}

    // Keyed on Unit, collection starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition, so the callback captured at that first
    // composition is the one invoked.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect {
            onAppNavigateTo(it)
        }
    }

    // The method reference passes the view model's own handler, so all user and lifecycle events
    // reach it through a single entry point.
    RefBattleScreenView(
        paddingValues = paddingValues,

        state = viewModel.state,

        onEvent = viewModel::onEvent
    )
}


@Composable
fun RefBattleScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),

    state: RefBattleScreenState = RefBattleScreenState(),

    onEvent: (RefBattleScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, one observer is registered per time the view is in composition. When added,
    // the lifecycle replays the events up to its current state, so onEvent receives them right
    // away. onDispose removes the observer so it is not left on the owner after the screen is
    // gone.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(RefBattleScreenEvent.LifecycleEvent(event))
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The footer spacer matches the bottom padding from paddingValues, so the last list item can
    // scroll clear of that inset. Profile taps pass the tapped position straight through as an
    // event.
    VerticalTopList(
        items = state.users,
        rewards = state.rewards,
        profileOnClick = { position -> onEvent(RefBattleScreenEvent.ProfileOnClick(position)) },
        footer = { Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding())) },
        header = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer17V()

                CounterAnimatedText(
                    modifier = Modifier.padding(horizontal = 17.dp),
                    text = state.time
                )

                TextForHint(
                    modifier = Modifier.padding(horizontal = 17.dp),
                    text = stringResource(R.string.pavloffme_441)
                )

                // The spacer sits inside the condition, so hiding the hint also removes its gap
                // and the spacing above the rewards row stays even.
                if (state.hintsEnabled) {
                    Spacer14V()

                    TextForButton(
                        modifier = Modifier.padding(horizontal = 17.dp),
                        text = stringResource(R.string.elsavel_s72),
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer14V()

                GlassRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                ) {
                    Image30(painter = painterResource(R.drawable.gift_ic))

                    Spacer7H()

                    // This reads rewards indices 0 through 4, so the list must hold at least five
                    // entries or composing the header throws.
                    TextForTitleInButton(
                        text = stringResource(
                            R.string.pavloffme_784,
                            state.rewards[0],
                            state.rewards[1],
                            state.rewards[2],
                            state.rewards[3],
                            state.rewards[4],
                        )
                    )
                }

                Spacer14V()

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                    text = stringResource(R.string.elsavel_s182),
                )

                Spacer7V()
            }
        }
    )
}


@Preview(
    showBackground = true,
)
@Composable
fun RefBattleScreenView_Preview() {
    DordaNixTheme {
        // Uses only the defaults: zero padding, a default state and a no-op event handler.
        RefBattleScreenView()
    }
}
