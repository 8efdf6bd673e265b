/*
 * Draws a small line graph in Compose: a list of floats is scaled into a padded canvas, joined by
 * a chain of quadratic Bezier segments, and stroked. Both overloads map the smallest value to the
 * bottom of the graph area and the largest to the top, and both return early on empty data. The
 * first overload can print each value itself with an Android Paint, centred under its point. The
 * second overlays a Row of auto-sizing text labels whose spacing does not depend on the points.
 * Two previews render each overload with sample data.
 */
package app.dordanix.v2.presentation.ui.component

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun SmoothCurveGraph(
    data: List<Float>,
    modifier: Modifier = Modifier
        .width(100.dp)
        .height(50.dp),
    graphColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.primary,
    showText: Boolean = false,
    symbol: String = "",
    needToRoundToInt: Boolean = true,
) {
    val density = LocalDensity.current

    Canvas(modifier = modifier) {
        // Empty data would make points.first() throw further down, so nothing is drawn.
        if (data.isEmpty()) return@Canvas

        // --- Layout & Padding Setup ---
        val horizontalPadding = with(density) { 16.dp.toPx() }
        val canvasWidth = size.width

        // Define text height and padding if text is shown
        var textHeight = 0f
        var textPadding = 0f
        // Paint stays null when text is hidden; textY and the drawing step both check for this.
        var paint: Paint? = null

        if (showText) {
            val textSize = with(density) { 14.sp.toPx() }
            textPadding = with(density) { 7.dp.toPx() }
            paint = Paint().apply {
                color = textColor.toArgb()
                this.textSize = textSize
                textAlign = Paint.Align.CENTER
            }
            // Ascent is negative, so descent minus ascent is the full line height reserved below
            // the graph.
            textHeight = paint.fontMetrics.run { descent - ascent }
        }

        // Adjust graph height to make space for text at the bottom
        val graphHeight = (size.height - (2 * horizontalPadding) - (if (showText) textPadding + textHeight else 0f)).coerceAtLeast(0f)
        // This is a baseline, not a top edge: it sits below the graph and padding, then one line
        // height minus the descent, so descenders stay inside the reserved band.
        val textY = if (paint != null) {
            horizontalPadding + graphHeight + textPadding + (textHeight - paint.fontMetrics.descent)
        } else {
            0f
        }

        // --- Data Calculation ---
        val graphWidth = canvasWidth - (2 * horizontalPadding)
        // Data is known to be non-empty here, so these fallbacks are not used.
        val maxVal = data.maxOrNull() ?: 1f
        val minVal = data.minOrNull() ?: 0f
        val valueRange = maxVal - minVal

        // A single point gets stepX 0 and sits at the left padding.
        val stepX = if (data.size > 1) graphWidth / (data.size - 1) else 0f

        val points = data.mapIndexed { index, value ->
            val x = horizontalPadding + (index * stepX)
            // Canvas y grows downward, so the scaled value is subtracted from graphHeight. With
            // data 1..7 and graphHeight 100, 7 maps to y = padding and 1 maps to padding + 100; a
            // flat series (range 0) is drawn at mid-height.
            val y = (graphHeight - if (valueRange == 0f) graphHeight / 2 else ((value - minVal) / valueRange) * graphHeight) + horizontalPadding
            Offset(x, y)
        }

        // --- Bezier Curve Path Generation ---
        val path = Path()
        path.moveTo(points.first().x, points.first().y)
        // Each segment uses the current point as its control and ends halfway to the next point,
        // so the curve bends at data points and passes through midpoints. The final lineTo covers
        // the last half-step. With one point the loop is skipped and the path is a single
        // zero-length line.
        for (i in 0 until points.size - 1) {
            val p0 = points[i]
            val p1 = points[i + 1]
            val controlX = (p0.x + p1.x) / 2f
            val controlY = (p0.y + p1.y) / 2f
            path.quadraticTo(p0.x, p0.y, controlX, controlY)
        }
        path.lineTo(points.last().x, points.last().y)

        // --- Drawing ---
        drawPath(
            path = path,
            color = graphColor,
            style = Stroke(width = 4f)
        )
        if (showText && paint != null) {
            points.forEachIndexed { index, point ->
                val textToShow = (if (needToRoundToInt) data[index].toInt() else data[index]).toString()
                // The Android Paint is centre-aligned, so point.x is the label's horizontal
                // centre.
                drawContext.canvas.nativeCanvas.drawText(
                    "$textToShow$symbol",
                    point.x, // Horizontal position is the point's x
                    textY,   // Vertical position is fixed at the bottom
                    paint
                )
            }
        }
    }
}

/**
 * Here labels come from the caller's strings and are laid out in a separate layer, so their count
 * need not match the data.
 */
@Composable
fun SmoothCurveGraph(
    data: List<Float>,
    text: List<String>,
    modifier: Modifier = Modifier
        .width(100.dp)
        .height(50.dp),
    graphColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
    showText: Boolean = false,
) {
    val density = LocalDensity.current

    Box(modifier = modifier) {
        // --- Layer 1: The Graph Line ---
        Canvas(modifier = Modifier.matchParentSize()) {
            if (data.isEmpty()) return@Canvas

            val horizontalPadding = density.run { 16.dp.toPx() }
            val graphHeight = if (showText) {
                val textSize = density.run { 14.sp.toPx() }
                val textPadding = density.run { 7.dp.toPx() }
                // The text band is approximated as font size plus padding, matching the 14sp
                // maximum and the 7dp Spacer in the label layer.
                val textAreaHeight = textSize + textPadding
                size.height - (2 * horizontalPadding) - textAreaHeight
            } else {
                size.height - (2 * horizontalPadding)
            }

            val maxVal = data.maxOrNull() ?: 1f
            val minVal = data.minOrNull() ?: 0f
            val valueRange = maxVal - minVal
            // Substituting 1 avoids dividing by zero. In a flat series every value minus minVal is
            // 0, so all points sit on the bottom edge of the graph area rather than the middle as
            // in the first overload.
            val correctedRange = if (valueRange == 0f) 1f else valueRange

            val graphWidth = size.width - (2 * horizontalPadding)
            val stepX = if (data.size > 1) graphWidth / (data.size - 1) else 0f

            val points = data.mapIndexed { index, value ->
                val x = horizontalPadding + (index * stepX)
                val y = (graphHeight - ((value - minVal) / correctedRange * graphHeight)) + horizontalPadding
                Offset(x, y)
            }

            val path = Path().apply {
                moveTo(points.first().x, points.first().y)
                // windowed(2) yields each consecutive pair, giving the same segments as the index
                // loop in the first overload.
                points.windowed(2).forEach { (p0, p1) ->
                    val controlX = (p0.x + p1.x) / 2
                    val controlY = (p0.y + p1.y) / 2
                    quadraticTo(p0.x, p0.y, controlX, controlY)
                }
                lineTo(points.last().x, points.last().y)
            }
            drawPath(path, color = graphColor, style = Stroke(width = 4f))
        }

        // --- Layer 2: The Text ---
        if (showText && text.isNotEmpty()) {
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // SpaceBetween spreads the labels across the same 16dp side padding as the curve.
                // Their positions depend on the labels' count and widths, not on the x values of
                // the points.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    text.forEach { labelText ->
                        BasicText(
                            text = labelText,
                            style = MaterialTheme.typography.bodySmall.copy(color = textColor),

                            // Automatically shrinks text from 14sp down to 7sp if needed
                            autoSize = TextAutoSize.StepBased(
                                minFontSize = 7.sp,
                                maxFontSize = 14.sp,
                                stepSize = 0.1.sp
                            )
                        )
                    }
                }
                // Adds the padding from the bottom
                Spacer(modifier = Modifier.height(7.dp))
            }
        }
    }
}

/**
 * Renders the value-label overload with five points, each label followed by the symbol suffix.
 */
@Preview
@Composable
fun SmoothCurveGraph_Preview() {
    DordaNixTheme {
        SmoothCurveGraph(
            modifier = Modifier
                .width(200.dp)
                .height(50.dp),
            data = listOf(1f, 5f, 2f, 3f, 7f),
            showText = true,
            symbol = "â‚¹"
        )
    }
}

/**
 * Renders the string-label overload with six points and six day labels.
 */
@Preview
@Composable
fun SmoothCurveGraphStrings_Preview() {
    DordaNixTheme {
        SmoothCurveGraph(
            modifier = Modifier
                .width(300.dp)
                .height(60.dp),
            data = listOf(1f, 5f, 2f, 3f, 7f, 12f),
            text = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat"),
            showText = true
        )
    }
}
