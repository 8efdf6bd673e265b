/*
 * Paints a faint radial glow over the whole parent Box, centred low and fading out toward the
 * edges.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

@Composable
fun BoxScope.GradientArcRadial(
    color: Color = MaterialTheme.colorScheme.primary,
    modifier: Modifier = Modifier,
    alpha: Float = 0.15f
) {
    // The caller's modifier is chained after alpha and matchParentSize, so it cannot undo them.
    Canvas(
        modifier = Modifier
            .alpha(alpha)
            .matchParentSize()
            .then(modifier)
    ) {
        // For a 300×600 canvas, the centre is (150, 500) and the radius is 500. The colour fades
        // to transparent by 250 px, because the second and third stops are both transparent.
        val centerRx = size.width / 2
        val arcBottomY = size.height / 1.2f
        val radius = max(size.width, size.height) / 1.2f

        drawRect(
            brush = Brush.radialGradient(
                colors = listOf(color, Color.Transparent, Color.Transparent),
                center = Offset(centerRx, arcBottomY),
                radius = radius
            ),
            topLeft = Offset.Zero,
            size = size
        )
    }
}
