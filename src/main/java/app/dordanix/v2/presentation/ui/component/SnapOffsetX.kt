package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Immediately snaps the X-axis offset animation to the specified target value without animation.
 *
 * @param offsetX The [Animatable] managing the X translation offset.
 * @param targetOffset The packed offset whose X component is snapped to.
 */
suspend fun snapOffsetX(offsetX: Animatable<Float, AnimationVector1D>, targetOffset: Long) {
    // The X component is stored as float bits in the high 32 bits
    offsetX.snapTo(Float.fromBits((targetOffset shr 32).toInt()))
}
