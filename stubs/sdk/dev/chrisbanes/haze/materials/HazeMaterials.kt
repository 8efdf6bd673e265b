// Stand-in for haze-materials, which no registry serves: the two materials the app calls, built on the
// served haze-android 1.7.3 API (HazeStyle, HazeTint) as a blurred backdrop under a translucent tint.
package dev.chrisbanes.haze.materials

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

object HazeMaterials {
    fun ultraThin(containerColor: Color): HazeStyle = material(containerColor, 0.35f)

    fun thin(containerColor: Color): HazeStyle = material(containerColor, 0.55f)

    private fun material(containerColor: Color, tintAlpha: Float) = HazeStyle(
        backgroundColor = containerColor,
        tint = HazeTint(containerColor.copy(alpha = tintAlpha)),
        blurRadius = 24.dp,
        noiseFactor = 0.15f
    )
}
