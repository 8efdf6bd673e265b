/*
 * Creates a brush whose horizontal gradient in legendRarityColors slides across the drawn area.
 * The position comes from the shimmer progress state, which is read each time a shader is created.
 */
package app.dordanix.v2.presentation.screen

import android.graphics.Shader

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush

import app.dordanix.v2.presentation.ui.theme.legendRarityColors

fun ShimmerBrush(
    shimmerProgressDelegate: State<Float>,
) : ShaderBrush {
    return object : ShaderBrush() {

        override fun createShader(size: Size): Shader {

            val shimmerColors = legendRarityColors

            // Moves the gradient from one width left of the bounds across to the right edge as progress goes 0..1
            val animationOffset = -size.width + 2 * size.width * shimmerProgressDelegate.value

            // With width 100: progress 0 spans -100 to 0, 0.5 spans 0 to 100, and 1 spans 100 to
            // 200. Outside the span, the default clamp tile mode extends the edge colors.
            return LinearGradientShader(
                colors = shimmerColors,
                from = Offset(x = animationOffset, y = 0f),
                to = Offset(x = animationOffset + size.width, y = 0f)
            )
        }
    }
}
