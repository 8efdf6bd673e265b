// Stand-in for compose-charts' property models (the registry serves only the library's KMP root artifact,
// without classes): the parameters LineCashChart passes, with the same names.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Line keeps only label, values and color; the library's Line also takes options such as curved
 * edges and gradient fill.
 */
data class Line(val label: String, val values: List<Double>, val color: Brush)

data class GridProperties(val enabled: Boolean = true)

data class LabelProperties(
    val enabled: Boolean = false,
    val textStyle: TextStyle = TextStyle.Default,
    val labels: List<String> = emptyList(),
    val rotation: Rotation = Rotation(),
) {
    data class Rotation(val degree: Float = 0f, val padding: Dp = 0.dp)
}

data class HorizontalIndicatorProperties(val enabled: Boolean = true)

data class LabelHelperProperties(val enabled: Boolean = true, val textStyle: TextStyle = TextStyle.Default)

data class PopupProperties(val enabled: Boolean = true)

data class DividerProperties(val enabled: Boolean = true)
