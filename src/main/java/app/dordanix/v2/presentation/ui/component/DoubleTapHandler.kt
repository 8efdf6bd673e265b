/*
 * Builds a pointer-input modifier whose double tap launches a coroutine on the given scope that
 * either resets the view or zooms in toward the tapped point. The scale and both offset
 * Animatables, plus the container size state, are shared with the caller and are read when the
 * coroutine runs, not when the modifier is built. Zooming in first derives the offset for the new
 * scale around the tap. It then clamps that offset for the target scale, and only then animates
 * all three values.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles double tap gestures for zoom reset or quick zoom.
 */
private fun doubleTapHandler(
    scope: CoroutineScope,
    scale: Animatable<Float, AnimationVector1D>,
    minScale: Float,
    doubleTapScale: Float,
    maxScale: Float,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    containerSize: MutableState<IntSize>,
): Modifier =
    Modifier.pointerInput(Unit) {
        detectTapGestures(
            onDoubleTap = { tapOffset ->
                scope.launch {
                    val currentContainerSize = readContainerSize(containerSize)
                    // Until the container has been measured to a non-zero size, a double tap does
                    // nothing.
                    if (currentContainerSize == IntSize.Zero) {
                        return@launch
                    }

                    // Any scale above minScale counts as zoomed in, so with minScale 1f a scale of
                    // 1.05f goes back to 1f with zero offset.
                    if (scale.value > minScale) {
                        animateToState(
                            scale = scale,
                            offsetX = offsetX,
                            offsetY = offsetY,
                            targetScale = minScale,
                            targetOffset = Offset.Zero,
                        )
                    } else {
                        // With doubleTapScale 4f, minScale 1f and maxScale 3f the target becomes
                        // 3f; coerceIn throws if minScale exceeds maxScale.
                        val targetScale = doubleTapScale.coerceIn(minScale, maxScale)
                        val zoomOffset =
                            calculateZoomOffset(
                                currentScale = scale.value,
                                targetScale = targetScale,
                                currentOffset = Offset(offsetX.value, offsetY.value),
                                focalPoint = tapOffset,
                                containerSize = readContainerSize(containerSize),
                            )
                        val targetOffset =
                            clampOffset(
                                zoomOffset.x,
                                zoomOffset.y,
                                targetScale = targetScale,
                                containerSize = readContainerSize(containerSize),
                            )
                        animateToState(
                            scale = scale,
                            offsetX = offsetX,
                            offsetY = offsetY,
                            targetScale = targetScale,
                            targetOffset = targetOffset,
                        )
                    }
                }
            },
        )
    }
