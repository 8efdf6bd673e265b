/*
 * Renders one selectable VPN plan as a clickable row holding a radio button, the formatted price
 * with an optional discount line, and the plan's day count. The caller owns the selected state,
 * and both the row and the radio button report taps through onSelect. An infinite transition
 * produces a progress value from 0 to 1, and that value rebuilds a gradient brush so the discount
 * text shimmers in orange. A preview renders the view with sample data inside the app theme.
 */
package app.dordanix.v2.presentation.ui.component

import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixOrangeColors

@Composable
fun DordaNixVpnPlanView(
    modifier: Modifier = Modifier,
    data: DordaNixVpnPlan,
    selected: Boolean,
    currencyCode: String?,
    onSelect: () -> Unit,

    ) {
    // Progress runs linearly from 0 to 1 over 15 seconds and then restarts, so the gradient makes
    // one full sweep per cycle.
    val shimmeringTextTransition = rememberInfiniteTransition(label = "ShimmeringTextTransition")
    val shimmerProgress by shimmeringTextTransition.animateFloat(
        initialValue = 0F,
        targetValue = 1F,
        animationSpec = infiniteRepeatable(tween(15000, easing = LinearEasing)),
        label = "ShimmerProgress"
    )
    // Keyed on shimmerProgress, so a new brush is built whenever the progress changes, and
    // createShader reads the progress value it captured.
    val brush = remember(shimmerProgress) {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                // For text 200px wide at progress 0.25, widthOffset is 50 and startX is -100, so
                // the gradient spans x from -100 to 100; at progress 1 it spans 200 to 400.
                val widthOffset = size.width * shimmerProgress
                // Both gradient endpoints share this y value, which keeps the gradient purely
                // horizontal.
                val heightOffset = 0f
                // The gradient spans one width and slides from -width to +width
                val startX = -size.width + 2 * widthOffset
                return LinearGradientShader(
                    colors = dordaNixOrangeColors,
                    from = Offset(startX, heightOffset),
                    to = Offset(startX + size.width, heightOffset)
                )
            }
        }
    }

    // onSelect is passed as the row's click handler as well as the radio button's, so a tap
    // anywhere on the row selects the plan.
    StyledRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        onClick = onSelect,
        horizontalArrangement = Arrangement.SpaceBetween,
        padding = PaddingValues(10.dp)
    ) {
        RadioButton(
            selected = selected,
            onClick = onSelect,
            modifier = Modifier.size(30.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The nullable currencyCode is passed to AppState.formatCash unchanged, together with
            // the plan price.
            Text(
                text = AppState.formatCash(currencyCode, data.price),
            )
            // When discount is null, no discount line is composed at all; otherwise the discount
            // value fills the string resource's format argument.
            data.discount?.let {
                Text(
                    text = stringResource(R.string.pavloffme_951, data.discount),
                    fontSize = 14.sp,
                    style = TextStyle(brush = brush),
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The day count is shown as a plain integer, with its unit label from a string
            // resource composed underneath.
            Text(
                style = MaterialTheme.typography.titleLarge,
                text = data.days.toString(),
                fontWeight = FontWeight.SemiBold
            )
            Text(
                stringResource(R.string.pavloffme_950),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun DordaNixVpnPlanView_Preview() {
    DordaNixTheme {
        // Fixed sample plan, shown unselected with a no-op onSelect so the preview needs no state.
        DordaNixVpnPlanView(
            data = DordaNixVpnPlan(
                id = 1,
                days = 10,
                price = 100,
                discount = 5
            ),
            onSelect = {},
            selected = false,
            currencyCode = "",
        )
    }
}
