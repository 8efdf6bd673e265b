/*
 * Creates a SpinWheelState once per composition and keeps it across recompositions, passing the
 * caller's items, images, callback and spin settings to its constructor.
 */
package app.dordanix.v2.presentation.ui.component.spinwheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * remember has no keys, so later changes to any argument, including items, never reach the kept
 * state.
 */
@Composable
fun rememberSpinWheelState(
    items: List<SpinWheelItem>,
    centerImage: Int,
    indicatorImage: Int,
    onSpinningFinished: (() -> Unit)?,
    initSpinWheelSection: Int? = 0,
    stopDuration: Duration = 8.toDuration(DurationUnit.SECONDS),
    stopNbTurn: Float = 3f,
    rotationPerSecond: Float = 0.8f,
    scope: CoroutineScope = rememberCoroutineScope(),
) : SpinWheelState = remember {
    // Arguments are positional, so initSpinWheelSection goes before onSpinningFinished here,
    // unlike the parameter order above.
    SpinWheelState(
        items,
        centerImage,
        indicatorImage,
        initSpinWheelSection,
        onSpinningFinished,
        stopDuration,
        stopNbTurn,
        rotationPerSecond,
        scope
    )
}
