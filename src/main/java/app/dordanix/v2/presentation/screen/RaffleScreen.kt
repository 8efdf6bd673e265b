/*
 * Lists raffles under a counter of the user's keys; each raffle shows its prize, last winner,
 * members, key price and a join button. RaffleScreen gets the Hilt view model, forwards its
 * navigation events, blocks the system back action and passes state and onEvent to
 * RaffleScreenView. The view renders the raffles, a members dialog and a share dialog from
 * RaffleScreenState alone, and turns taps and lifecycle changes into RaffleScreenEvents. Raffles
 * are addressed by list index, so the view model must resolve them against the same order that is
 * shown.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RaffleScreenEvent
import app.dordanix.v2.presentation.screen.state.RaffleScreenState
import app.dordanix.v2.presentation.screen.viewmodel.RaffleScreenViewModel
import app.dordanix.v2.presentation.ui.component.Image30
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.MembersDialog
import app.dordanix.v2.presentation.ui.component.RaffleWidget
import app.dordanix.v2.presentation.ui.component.RefShareDialog
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForCounter
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun RaffleScreen(
    paddingValues: PaddingValues,
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    val model: RaffleScreenViewModel = hiltViewModel()

    LaunchedEffect(Unit) {
        // Collected once when the screen enters composition, and cancelled when it leaves.
        model.navigationEvent.collect {
            onAppNavigate(it)
        }
    }

    // An empty, enabled handler consumes back presses while this screen is composed, so back
    // neither pops this destination nor reaches outer handlers.
    BackHandler {}

    RaffleScreenView(
        paddingValues = paddingValues,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun RaffleScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: RaffleScreenState = RaffleScreenState(),
    onEvent: (RaffleScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    DisposableEffect(Unit) {
        // Each lifecycle event becomes a RaffleScreenEvent, starting with the events that bring
        // the new observer up to the owner's current state.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(RaffleScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops lifecycle events reaching the view model once
            // the screen is gone.
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The spinner is drawn first in the Box, so the list, including its keys row, lies on top
        // of it while state.raffles is empty.
        if (state.raffles.isEmpty()) {
            LoadingIndicatorMini(modifier = Modifier.align(Alignment.Center))
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 17.dp, vertical = 17.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The keys the user holds: the join price of a raffle is paid in them.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image30(painter = painterResource(R.drawable.golden_key))
                    Spacer7H()
                    // keys is rendered with toString, so the counter shows the raw number with no
                    // formatting.
                    TextForCounter(text = state.keys.toString())
                }
            }
            // These items have no key, so Compose tracks them by position. A tap sends the index,
            // so the third raffle sends 2. Name and description are string resource ids resolved
            // here in the current locale, and the shape is converted with toShape for the widget's
            // outline.
            itemsIndexed(state.raffles) { index, raffle ->
                RaffleWidget(
                    title = stringResource(raffle.name),
                    prize = raffle.serverData.prize,
                    currencyCode = state.currencyCode,
                    shape = raffle.shape.toShape(),
                    primaryColor = raffle.color,
                    lastWinner = raffle.serverData.lastWinner,
                    randomPic = raffle.serverData.pics,
                    membersCount = raffle.serverData.membersCount,
                    joinPrice = raffle.serverData.joinPriceInKeys,
                    inRaffle = raffle.serverData.inRaffle,
                    buttonState = raffle.buttonState,
                    description = stringResource(raffle.description),
                    membersOnClick = { onEvent(RaffleScreenEvent.ShowMembersOnClick(index)) },
                    joinOnCLick = { onEvent(RaffleScreenEvent.JoinOnClick(index)) },
                    time = raffle.time,
                    onProfileClick = { onEvent(RaffleScreenEvent.ProfileOnClick(it)) },
                )
            }
            item {
                // The bottom spacer adds the caller's padding, so the last raffle scrolls clear of
                // the enclosing bars; the top has only the 17 dp content padding.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
            }
        }
    }

    // Both dialogs are always composed, and their state values decide whether they show.
    // Dismissing only sends an event, so a dialog closes only when the view model changes that
    // state. A profile tap here sends the same event as one inside a raffle.
    MembersDialog(
        users = state.members,
        onDismiss = { onEvent(RaffleScreenEvent.DismissMembersDialog) },
        state = state.membersDialogState,
        profileOnClick = { onEvent(RaffleScreenEvent.ProfileOnClick(it)) },
    )

    // The share dialog's hint text is fixed; only its state comes from the view model.
    RefShareDialog(
        state = state.refShareDialogState,
        hintText = stringResource(R.string.pavloffme_667),
        onDismissRequest = { onEvent(RaffleScreenEvent.DismissRefShareDialog) },
    )
}

@Preview(showBackground = true)
@Composable
fun RaffleScreen_Preview() {
    DordaNixTheme {
        // Uses the default state, so the preview shows the keys row and the spinner for the empty
        // raffle list.
        RaffleScreenView()
    }
}
