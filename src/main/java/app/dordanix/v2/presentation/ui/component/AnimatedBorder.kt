/*
 * Draws an animated gradient border around the element it modifies. The element is clipped to the
 * shape and inset by the border width. A sweep-gradient circle, spun by an infinite transition, is
 * painted first; the content and its background then cover the middle, so only the inset ring
 * shows the moving colors.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.dordanix.v2.presentation.ui.theme.mainShape

@Composable
fun Modifier.animatedBorder(
    borderColors: List<Color> = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary
    ),
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    shape: Shape = mainShape,
    borderWidth: Dp = 1.5.dp,
    animationDurationInMillis: Int = 2000,
    easing: Easing = LinearEasing
): Modifier {
    // Colors followed by their mirror so the sweep wraps around seamlessly
    val borderBrush = Brush.sweepGradient(borderColors + borderColors.reversed())
    val infiniteTransition = rememberInfiniteTransition("animatedBorder")
    // Turns from 0 to 360 degrees once every animationDurationInMillis (2000 ms by default) and
    // then restarts; 360 and 0 degrees are the same orientation, so the restart shows no jump.
    val angleAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDurationInMillis, easing = easing),
            repeatMode = RepeatMode.Restart
        ),
        label = "angleAnimation"
    )

    // The padding shrinks the area passed to the later modifiers by borderWidth on every side,
    // which leaves a ring 1.5 dp wide by default where the gradient stays visible.
    val drawModifier = clip(shape = shape).padding(borderWidth)
    // The lambda reads angleAnimation.value only while drawing, so each animation frame triggers a
    // redraw without recomposition; remember keeps one lambda instance while the animation and the
    // brush stay equal.
    return drawModifier.drawWithContent(
        remember<ContentDrawScope.() -> Unit>(angleAnimation, borderBrush) {
            {
                rotate(angleAnimation.value) {
                    drawCircle(borderBrush, radius = size.width, blendMode = BlendMode.SrcIn)
                }
                // Content is drawn after the circle, so the background and children sit on top of
                // the gradient inside the padded area.
                drawContent()
            }
        }
    ).background(backgroundColor, shape = shape)
}
