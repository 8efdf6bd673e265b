/*
 * Draws a white-tinted icon on a circular linear-gradient background and can keep that gradient
 * spinning. An outer box fixes the overall size and centers two children: the gradient circle,
 * which fills the box, and the icon, sized to leave the padding as a margin.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GradientIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    colors: List<Color>,
    needToAnimate: Boolean = false,
    sizeDp: Dp = 50.dp,
    paddingDp: Dp = 12.dp,
    animationDurationMs: Int = 2000
) {
    // Icon size is the outer size minus the padding on both sides, so the defaults of 50 dp and 12
    // dp give 50 - 2 × 12 = 26 dp.
    val innerSize = sizeDp - paddingDp * 2
    val infiniteTransition = rememberInfiniteTransition()
    // Linear easing with Restart gives a steady spin: the angle climbs from 0 to 360 over
    // animationDurationMs, then jumps back to 0, which looks seamless because 360 and 0 degrees
    // match.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDurationMs, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Box(
        modifier = modifier.size(sizeDp),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize fills the outer box without changing its measured size, and rotating it
        // turns the gradient's direction while the circle's outline looks the same.
        Box(
            modifier = Modifier
                .matchParentSize()
                .rotate(if (needToAnimate) angle else 0f)
                .background(
                    brush = Brush.linearGradient(colors = colors),
                    shape = CircleShape
                )
                .padding(paddingDp)
        )
        // Drawn after the circle so it sits on top, centered by the parent's alignment, and tinted
        // white whatever the painter's own colors.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(innerSize),
            tint = Color.White
        )
    }
}
