/*
 * Animates a horizontal offset to the target's x coordinate with a critically damped spring of
 * stiffness 400, suspending until it ends.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

private suspend fun animateOffsetX(
    offsetX: Animatable<Float, AnimationVector1D>,
    targetOffset: Offset,
) {
    offsetX.animateTo(targetOffset.x, spring(1f, 400f))
}
