/*
 * Runs a spin wheel and a ticket scratch card against LotteryScreenViewModel. A tap starts the
 * wheel turning at once and sends SpinOnClick. The wheel then stops on the section given by the
 * server's spinReward, and SpinOnFinish tells the view model it has come to rest. Once loading
 * ends, the ticket count and ad progress appear below. While tickets remain and a reward type is
 * known, a ScratchCard hides the prize; it keeps its own scratched points and cells, resets them
 * when the ticket count changes, and reports ScratchCompleted once.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.LotteryScreenEvent
import app.dordanix.v2.presentation.screen.state.LotteryScreenState
import app.dordanix.v2.presentation.screen.viewmodel.LotteryScreenViewModel
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.TextForCounter
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.spinwheel.SpinWheel
import app.dordanix.v2.presentation.ui.component.spinwheel.SpinWheelItem
import app.dordanix.v2.presentation.ui.component.spinwheel.rememberSpinWheelState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

/** Share of the card, in cells of a 10 x 10 grid, that must be scratched before it counts. */
private const val SCRATCHED_CELLS = 50

/**
 * Section i takes colour i % 2, so with an odd number of prizes the first and last sections share
 * a colour.
 */
private val wheelColors = listOf(Color(0xFFFF8A00), Color(0xFF3A3A44))

@Composable
fun LotteryScreen(paddingValues: PaddingValues) {
    val model: LotteryScreenViewModel = hiltViewModel()
    LotteryScreenView(
        paddingValues = paddingValues,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun LotteryScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: LotteryScreenState = LotteryScreenState(),
    onEvent: (LotteryScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // Added once and removed on dispose, so lifecycle events reach the view model only while the
    // screen is composed.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(LotteryScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 17.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer14V()
        // A new list of prizes from the server makes a new wheel.
        key(state.spinRewards) {
            // The wheel's sections are the prizes the server lists; the server picks the section.
            val wheel = rememberSpinWheelState(
                items = state.spinRewards.mapIndexed { index, reward ->
                    SpinWheelItem(wheelColors[index % wheelColors.size], reward.toInt().toString())
                },
                centerImage = R.drawable.golden_key,
                indicatorImage = R.drawable.arrow_forward_ic,
                onSpinningFinished = { onEvent(LotteryScreenEvent.SpinOnFinish) },
            )
            // Reruns whenever spinReward changes. A null value leaves the wheel turning, and a
            // value makes stoppingWheel bring it to rest on that reward.
            LaunchedEffect(state.spinReward) {
                state.spinReward?.let { wheel.stoppingWheel(it) }
            }
            // Each section is labelled with its reward cut to a whole number by toInt, so 12.7
            // shows as 12.
            SpinWheel(state = wheel)
            Spacer14V()
            // launchInfinite runs before the event, so the wheel is already moving while the view
            // model waits for the server. The button's enabled flag comes only from state.canSpin.
            StyledButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.canSpin,
                onClick = {
                    wheel.launchInfinite()
                    onEvent(LotteryScreenEvent.SpinOnClick)
                },
            ) {
                Text(stringResource(R.string.lottery_spin))
            }
        }

        Spacer14V()
        if (state.isLoading) {
            LoadingIndicatorMini()
        } else {
            TextForCounter(text = stringResource(R.string.lottery_tickets, state.tickets))
            Spacer7V()
            // adProgress is read as a percentage: 40 fills 0.4 of the bar.
            LinearProgressIndicator(
                progress = { state.adProgress / 100f },
                modifier = Modifier.fillMaxWidth(),
            )
            if (state.hintsEnabled) {
                TextForHint(text = stringResource(R.string.lottery_ad_progress, state.adProgress))
            }
            Spacer14V()
            // A ticket is a card to scratch: under it stands the prize the server drew.
            if (state.tickets > 0 && state.rewardType != null) {
                // Using the ticket count as key gives a fresh, fully covered card each time the
                // count changes. A null rewardCount shows as 0.
                ScratchCard(
                    key = state.tickets,
                    prize = "${state.rewardCount ?: 0} ${state.rewardType}",
                    onScratched = { onEvent(LotteryScreenEvent.ScratchCompleted) },
                )
            }
        }
        Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
    }
}

/** A card whose cover comes off under the finger; [onScratched] runs once enough of it is off. */
@Composable
private fun ScratchCard(key: Int, prize: String, onScratched: () -> Unit) {
    // Both are remembered per key, so a new ticket count starts them empty. points is snapshot
    // state, so each new point redraws the canvas; cells only feeds the count and causes no
    // redraw.
    val points = remember(key) { mutableStateListOf<Offset>() }
    val cells = remember(key) { mutableSetOf<Int>() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .clip(mainShape)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = prize, style = MaterialTheme.typography.headlineMedium)
        // Offscreen compositing gives the canvas its own layer. That lets BlendMode.Clear erase
        // the grey cover down to transparency, so the prize text below shows through instead of
        // black.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .pointerInput(key) {
                    // The handler restarts when key changes, so it never writes into the lists of
                    // an earlier card.
                    detectDragGestures { change, _ ->
                        val p = change.position
                        points.add(p)
                        // Maps the point to one of 100 cells as column * 10 + row. On a 300 x 150
                        // px card, (123, 40) gives column 4 and row 2, which is cell 42. coerceIn
                        // keeps drags that leave the card within 0..9.
                        val cell = (p.x * 10 / size.width).toInt().coerceIn(0, 9) * 10 +
                            (p.y * 10 / size.height).toInt().coerceIn(0, 9)
                        // add returns true only for a cell not seen before, and the set only
                        // grows. Its size therefore equals SCRATCHED_CELLS just once, and
                        // onScratched fires a single time per card.
                        if (cells.add(cell) && cells.size == SCRATCHED_CELLS) onScratched()
                    }
                },
        ) {
            drawRect(Color.Gray)
            // Each point clears a 28 dp circle. Points are never removed, so scratched areas stay
            // open until the key changes.
            points.forEach { drawCircle(Color.Transparent, radius = 28.dp.toPx(), center = it, blendMode = BlendMode.Clear) }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LotteryScreen_Preview() {
    DordaNixTheme {
        LotteryScreenView()
    }
}
