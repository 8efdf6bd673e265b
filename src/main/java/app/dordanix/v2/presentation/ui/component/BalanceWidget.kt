/*
 * Shows a tappable, centered balance: a row holding the currency symbol and an animated balance
 * counter, with an optional dimmed line of text below it. The whole column handles taps through
 * one clickable that calls onClick and draws no ripple, and it also carries bounceClick. When the
 * optional line is turned on or off, animateContentSize animates the change in the column's size.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import app.dordanix.bounceClick
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun BalanceWidget(
    modifier: Modifier = Modifier,
    currencySymbol: String,
    balanceText: String,
    inOrangeBalanceEnabled: Boolean,
    onClick: () -> Unit = {},
    orangeBalanceText: String
) {
    // Remembered so the same interaction source survives recomposition and stays tied to the
    // clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    // animateContentSize comes before the click modifiers, so size changes caused by the optional
    // line animate; indication = null suppresses the default ripple.
    Column(
        modifier = modifier
            .animateContentSize()
            .bounceClick()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextForCounter(text = currencySymbol)
            Spacer(Modifier.width(10.dp))
            // The counter copies the ambient LocalTextStyle and overrides only the size and
            // weight, so colour and font family still come from the surrounding theme.
            CounterAnimatedText(
                text = balanceText,
                style = LocalTextStyle.current.copy(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        // When false, the text is not composed at all, so the column shrinks rather than keeping
        // an empty slot.
        if (inOrangeBalanceEnabled) {
            Text(
                orangeBalanceText,
                modifier = Modifier
                    .alpha(0.7f)
                    .padding(top = 5.dp),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BalanceWidget_Preview() {
    DordaNixTheme {

    }
}
