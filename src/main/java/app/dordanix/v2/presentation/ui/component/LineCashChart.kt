/*
 * Draws two compact line charts with the compose_charts library: one for Double amounts formatted
 * as cash in a given currency, and one for Int counts. Each builds a single Line whose title
 * includes the sum of all values. Each point is plotted one unit above its value, while its label
 * shows the unshifted value. The grid, indicators, popup and dividers are turned off.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.dordaNixColor

import ir.ehsannarmani.compose_charts.LineChart
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties

/**
 * Plots values as one line at a fixed 150 dp height across the full width, and passes currencyCode
 * to AppState for both the title total and each point label. The default brush reads
 * MaterialTheme, so it takes its colors from the calling theme. For values [0.0, 2.5] the plotted
 * points are [1.0, 3.5], and the title is chartTitle followed by the formatted 2.5 in parentheses.
 * An empty list gives a total of 0 and no labels.
 */
@Composable
fun LineCashChart(
    modifier: Modifier = Modifier,
    values: List<Double>,
    brush: Brush = Brush.linearGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0.7f))),
    currencyCode: String?,
    chartTitle: String
) {

    // The caller's modifier comes first, so fillMaxWidth and height(150.dp) are applied after it.
    // Point labels are built outside remember, so they are recomputed on every recomposition. They
    // use formatCashWithOutSymbol, so only the title total carries the currency symbol.
    LineChart(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp),
        data = remember(values, chartTitle, currencyCode) {
            // Remembered on values, chartTitle and currencyCode, so this line and its title are
            // rebuilt when any of them change, together with the labels below.
            listOf(
                Line(
                    label = "$chartTitle (${AppState.formatCash(currencyCode, values.sum())})",
                    values = values.map { it + 1 },
                    color = brush,
                )
            )
        },

        gridProperties = GridProperties(enabled = false),
        labelProperties = LabelProperties(
            enabled = true, textStyle = TextStyle.Default.copy(
                color = dordaNixColor, fontSize = 14.sp
            ), labels = values.map { AppState.formatCashWithOutSymbol(currencyCode, it) },
            rotation = LabelProperties.Rotation(degree = 0f, padding = 7.dp),
        ),
        indicatorProperties = HorizontalIndicatorProperties(
            enabled = false
        ),
        labelHelperProperties = LabelHelperProperties(
            textStyle = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.9f), fontSize = 14.sp
            )
        ),
        popupProperties = PopupProperties(
            enabled = false
        ),
        dividerProperties = DividerProperties(
            enabled = false
        )
    )

}

/**
 * Uses the same layout as LineCashChart but for whole-number counts. The title total is the plain
 * integer sum, and each label is the value's toString. For [3, 0, 4] the title is chartTitle plus
 * " (7)", and the plotted points are [4.0, 1.0, 5.0].
 */
@Composable
fun LineRefsChart(
    modifier: Modifier = Modifier,
    values: List<Int>,
    brush: Brush = Brush.linearGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0.7f))),
    chartTitle:String
) {

    LineChart(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp),
        data = remember(values, chartTitle) {
            // Remembered on values and chartTitle, so later changes to either rebuild the line.
            listOf(
                Line(
                    label = "$chartTitle (${values.sum()})",
                    values = values.map { it.toDouble() + 1 },
                    color = brush,
                )
            )
        },

        gridProperties = GridProperties(enabled = false),
        labelProperties = LabelProperties(
            enabled = true, textStyle = TextStyle.Default.copy(
                color = dordaNixColor, fontSize = 14.sp
            ), labels = values.map { it.toString() },
            rotation = LabelProperties.Rotation(degree = 0f, padding = 7.dp),
        ),
        indicatorProperties = HorizontalIndicatorProperties(
            enabled = false
        ),
        labelHelperProperties = LabelHelperProperties(
            textStyle = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.9f), fontSize = 14.sp
            )
        ),
        popupProperties = PopupProperties(
            enabled = false
        ), dividerProperties = DividerProperties(
            enabled = false
        )
    )

}
