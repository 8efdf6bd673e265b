package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Immediately snaps the scale animation to the specified target value without animation.
 *
 * @param scale The [Animatable] managing the scale value.
 * @param targetScale The target scale value to snap to.
 */
suspend fun snapToScale(scale: Animatable<Float, AnimationVector1D>, targetScale: Float) {
    // Cancels any animation running on this Animatable, then sets the value at once without
    // interpolating.
    scale.snapTo(targetScale)
}
