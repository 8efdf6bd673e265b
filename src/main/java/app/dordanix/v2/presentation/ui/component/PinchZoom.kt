/*
 * Applies one pinch update to the shared scale and offset Animatables by multiplying the current
 * scale by the gesture's zoom factor and limiting it to the scale range. Reaching the minimum
 * resets both offsets to zero. Otherwise the offset is recomputed around the pinch centroid, the
 * pan is added, and the sum is clamped for the new scale before all three values are snapped.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Applies a pinch gesture's zoom and pan immediately, without animation.
 */
private suspend fun pinchZoom(
    scale: Animatable<Float, AnimationVector1D>,
    zoom: Float,
    minScale: Float,
    maxScale: Float,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    centroid: Offset,
    pan: Offset,
    containerSize: MutableState<IntSize>,
) {
    val currentContainerSize = readContainerSize(containerSize)
    if (currentContainerSize == IntSize.Zero) {
        return
    }

    val currentScale = scale.value
    // For example, scale 2f with zoom 0.4f gives 0.8f, which coerceIn raises to a minScale of 1f,
    // triggering the reset below.
    val newScale = (currentScale * zoom).coerceIn(minScale, maxScale)
    if (newScale == minScale) {
        snapToState(
            scale = scale,
            offsetX = offsetX,
            offsetY = offsetY,
            targetScale = minScale,
            targetOffset = Offset.Zero,
        )
        return
    }

    val currentOffset = Offset(offsetX.value, offsetY.value)
    val zoomOffset =
        calculateZoomOffset(
            currentScale = currentScale,
            targetScale = newScale,
            currentOffset = currentOffset,
            focalPoint = centroid,
            containerSize = readContainerSize(containerSize),
        )
    val offset =
        clampOffset(
            zoomOffset.x + pan.x,
            zoomOffset.y + pan.y,
            targetScale = newScale,
            containerSize = readContainerSize(containerSize),
        )
    snapToState(
        scale = scale,
        offsetX = offsetX,
        offsetY = offsetY,
        targetScale = newScale,
        targetOffset = offset,
    )
}
