/*
 * Draws a wheel of coloured sections and turns it with one Animatable. SpinWheelState owns the
 * rotation and a single coroutine job. launchInfinite keeps adding linear full turns, while
 * stoppingWheel cancels that loop, eases to the angle that centres the chosen section under the
 * indicator, and then calls onSpinningFinished. SpinWheel reads the rotation during composition
 * and rotates the whole canvas by it; the centre image and the indicator stay fixed above the
 * canvas.
 */
package app.dordanix.v2.presentation.ui.component.spinwheel

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** One section of the wheel: its colour and the text written on it. */
data class SpinWheelItem(val color: Color, val text: String)

/**
 * Where the wheel stands. Section i covers the angles from i * 360 / n clockwise from the top, where
 * the indicator points; a rotation of r degrees brings the angle -r under the indicator.
 */
class SpinWheelState(
    val items: List<SpinWheelItem>,
    @DrawableRes val centerImage: Int,
    @DrawableRes val indicatorImage: Int,
    initSpinWheelSection: Int?,
    private val onSpinningFinished: (() -> Unit)?,
    private val stopDuration: Duration,
    private val stopNbTurn: Float,
    private val rotationPerSecond: Float,
    private val scope: CoroutineScope,
) {
    /**
     * An empty list counts as one section, so the angle is 360 instead of a division by zero; with
     * 4 items it is 90.
     */
    private val sectionAngle get() = 360f / items.size.coerceAtLeast(1)

    val rotation = Animatable(initSpinWheelSection?.let { centerOf(it) } ?: 0f)

    /**
     * The one running animation loop; both launchers cancel it first, so only one coroutine drives
     * rotation at a time.
     */
    private var job: Job? = null

    /** The rotation that puts the middle of section [section] under the indicator. */
    private fun centerOf(section: Int) = 360f - (section + 0.5f) * sectionAngle

    /** Turns the wheel at its own pace until [stoppingWheel] is called. */
    fun launchInfinite() {
        job?.cancel()
        job = scope.launch {
            // Each pass adds a full turn to the current value over 1000 / rotationPerSecond ms; at
            // 0.5 turns per second, one turn takes 2000 ms.
            while (true) {
                rotation.animateTo(
                    rotation.value + 360f,
                    tween((1000 / rotationPerSecond).toInt(), easing = LinearEasing),
                )
            }
        }
    }

    /** Slows the wheel down over [stopNbTurn] more turns so that it stops on [sectionToStop]. */
    fun stoppingWheel(sectionToStop: Int) {
        job?.cancel()
        job = scope.launch {
            // Drops the part of a turn already made, so 725 becomes 720; Float.mod keeps the
            // remainder non-negative for a positive divisor.
            val turned = rotation.value - rotation.value.mod(360f)
            // With 4 items, stopNbTurn 2 and section 1, the target is 720 + 1080 + 225 = 2025. For
            // a section within range, the extra turn outweighs the dropped remainder, so the wheel
            // always moves forward by more than stopNbTurn turns.
            val target = turned + 360f * (stopNbTurn + 1) + centerOf(sectionToStop)
            rotation.animateTo(target, tween(stopDuration.inWholeMilliseconds.toInt()))
            // Skipped when a later launch cancels the animation, because animateTo then throws.
            onSpinningFinished?.invoke()
        }
    }
}

/** The wheel of [state]'s sections, with its centre image and the indicator on top. */
@Composable
fun SpinWheel(
    state: SpinWheelState,
    modifier: Modifier = Modifier,
    size: Dp = 280.dp,
) {
    val textMeasurer = rememberTextMeasurer()
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .rotate(state.rotation.value),
        ) {
            // Uses the same guard as sectionAngle, so drawing and stopping agree on the section
            // size.
            val sweep = 360f / state.items.size.coerceAtLeast(1)
            state.items.forEachIndexed { index, item ->
                // Angle 0 of drawArc is at 3 o'clock: -90 starts the first section at the top.
                drawArc(item.color, -90f + index * sweep, sweep, useCenter = true)
                // Turns the canvas about its centre to the middle of the section, so text placed
                // at the top, 12% of the height down, lands on that section; with 4 items, index 1
                // turns 135 degrees.
                rotate(index * sweep + sweep / 2) {
                    val text = textMeasurer.measure(item.text, TextStyle(fontSize = 16.sp, color = Color.White))
                    drawText(
                        text,
                        topLeft = Offset(center.x - text.size.width / 2, this.size.height * 0.12f),
                    )
                }
            }
        }
        Image(
            painter = painterResource(state.centerImage),
            contentDescription = null,
            modifier = Modifier.size(size / 5),
        )
        Image(
            painter = painterResource(state.indicatorImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(size / 8)
                .rotate(180f),
        )
    }
}
