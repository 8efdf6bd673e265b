// Stand-in for compose-charts' LineChart (the registry serves only the library's KMP root artifact, without
// classes): the label helper (each line's label), the lines drawn with their brushes over the chart's height
// from 0 to the largest value, and the x labels below. Grid, indicators, popups and dividers are not drawn.
package ir.ehsannarmani.compose_charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties

@Composable
fun LineChart(
    modifier: Modifier = Modifier,
    data: List<Line>,
    gridProperties: GridProperties = GridProperties(),
    labelProperties: LabelProperties = LabelProperties(),
    indicatorProperties: HorizontalIndicatorProperties = HorizontalIndicatorProperties(),
    labelHelperProperties: LabelHelperProperties = LabelHelperProperties(),
    popupProperties: PopupProperties = PopupProperties(),
    dividerProperties: DividerProperties = DividerProperties(),
) {
    Column(modifier) {
        if (labelHelperProperties.enabled) {
            data.forEach { Text(it.label, style = labelHelperProperties.textStyle) }
        }
        Canvas(Modifier.fillMaxWidth().weight(1f)) {
            val max = data.flatMap { it.values }.maxOrNull()?.takeIf { it > 0 } ?: 1.0
            data.filter { it.values.isNotEmpty() }.forEach { line ->
                val step = if (line.values.size > 1) size.width / (line.values.size - 1) else 0f
                val path = Path()
                line.values.forEachIndexed { i, v ->
                    val point = Offset(i * step, size.height * (1 - (v / max).toFloat()))
                    if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
                }
                drawPath(path, line.color, style = Stroke(width = 3f))
            }
        }
        if (labelProperties.enabled) {
            // Rotation.degree is never read, so the x labels stay level; compose-charts tilts them
            // by that angle.
            Row(Modifier.fillMaxWidth().padding(top = labelProperties.rotation.padding), Arrangement.SpaceBetween) {
                labelProperties.labels.forEach { Text(it, style = labelProperties.textStyle) }
            }
        }
    }
}
