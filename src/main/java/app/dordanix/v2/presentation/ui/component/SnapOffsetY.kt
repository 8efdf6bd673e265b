package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Immediately snaps the Y-axis offset animation to the specified target value without animation.
 *
 * @param offsetY The [Animatable] managing the Y translation offset.
 * @param targetOffset The packed offset whose Y component is snapped to.
 */
suspend fun snapOffsetY(offsetY: Animatable<Float, AnimationVector1D>, targetOffset: Long) {
    // The Y component is stored as float bits in the low 32 bits
    offsetY.snapTo(Float.fromBits((targetOffset and 0xFFFFFFFFL).toInt()))
}
