/*
 * Animates the scale to targetScale with a critically damped, non-bouncing spring of stiffness
 * 400, suspending until it ends.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

private suspend fun animateScale(
    scale: Animatable<Float, AnimationVector1D>,
    targetScale: Float,
) {
    scale.animateTo(targetScale, spring(1f, 400f))
}
