// Stand-in for the expressive Material 3 pieces the app calls (MaterialShapes with toShape, and
// ContainedLoadingIndicator): the served material3-android 1.4.0 does not hold them and no later
// version is served. The shapes are built with the served androidx.graphics.shapes, the indicator
// with the served CircularProgressIndicator.
package androidx.compose.material3

import android.graphics.Matrix
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.star
import androidx.graphics.shapes.toPath

object MaterialShapes {
    val Cookie9Sided = RoundedPolygon.star(9, radius = 1f, innerRadius = 0.8f, rounding = CornerRounding(0.5f))
    val Cookie12Sided = RoundedPolygon.star(12, radius = 1f, innerRadius = 0.8f, rounding = CornerRounding(0.5f))
    val VerySunny = RoundedPolygon.star(8, radius = 1f, innerRadius = 0.8f, rounding = CornerRounding(0.15f))
    val Burst = RoundedPolygon.star(12, radius = 1f, innerRadius = 0.7f, rounding = CornerRounding(0.05f))
    val Boom = RoundedPolygon.star(15, radius = 1f, innerRadius = 0.6f, rounding = CornerRounding(0.1f))
    val Gem = RoundedPolygon(6, rounding = CornerRounding(0.3f))
}

// The polygon scaled to fill the bounds of the shaped element
fun RoundedPolygon.toShape(): Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bounds = calculateBounds()
        val path = toPath()
        path.transform(Matrix().apply {
            setTranslate(-bounds[0], -bounds[1])
            postScale(size.width / (bounds[2] - bounds[0]), size.height / (bounds[3] - bounds[1]))
        })
        return Outline.Generic(path.asComposePath())
    }
}

@Composable
fun ContainedLoadingIndicator(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    indicatorColor: Color = MaterialTheme.colorScheme.primary
) {
    Box(modifier.background(containerColor, CircleShape), contentAlignment = Alignment.Center) {
        // This draws a circular spinner in a filled circle; Material 3's ContainedLoadingIndicator
        // instead morphs its indicator through polygon shapes inside the container.
        CircularProgressIndicator(Modifier.fillMaxSize(0.6f), color = indicatorColor)
    }
}

// The wavy bar drawn as the served straight one; the wave length has no straight counterpart
@Composable
fun LinearWavyProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    wavelength: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp.Unspecified
) {
    LinearProgressIndicator(progress = progress, modifier = modifier, color = color, trackColor = trackColor)
}
