/*
 * Animates a vertical offset to the target's y coordinate with a critically damped spring of
 * stiffness 400, suspending until it ends.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

private suspend fun animateOffsetY(
    offsetY: Animatable<Float, AnimationVector1D>,
    targetOffset: Offset,
) {
    offsetY.animateTo(targetOffset.y, spring(1f, 400f))
}
