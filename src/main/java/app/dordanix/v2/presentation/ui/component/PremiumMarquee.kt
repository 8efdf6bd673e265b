/*
 * Shows a clickable premium banner: a radial gradient arc sits behind a horizontally scrolling row
 * that holds a star icon and gradient-coloured text. The day count is read from
 * AppState.premiumDays, and each new value recomposes the banner and picks its text again. The
 * preview wraps the banner in the app theme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.premiumColors

@Composable
fun PremiumMarquee(modifier: Modifier = Modifier, onClick: () -> Unit) {

    // collectAsState subscribes to the flow, so each new day count triggers a recomposition with
    // the new value.
    val remainDays by AppState.premiumDays.collectAsState()

    // Branches are checked top-down. For example, 12000 takes the first string, 5 takes the second
    // string with the plural "5 days" form, and 0 takes the last.
    val remainDaysText = when {
        remainDays >= 9999 -> stringResource(R.string.pavloffme_775)
        // The count is passed twice: once to pick the plural form and once as its format argument.
        remainDays != 0 -> stringResource(
            R.string.pavloffme_776,
            pluralStringResource(R.plurals.days, remainDays, remainDays)
        )
        else -> stringResource(R.string.pavloffme_777)
    }

    // remember keeps one interaction source across recompositions; the null indication below means
    // a click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clipping comes before clickable, so both the drawn content and the touch area follow
    // mainShape.
    Box(
        modifier
            .clip(mainShape)
            .clickable(interactionSource = interactionSource, null, onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws its children in order, so the gradient arc is painted under the row.
        GradientArcRadial(color = premiumColors[0],)
        // The marquee scrolls only if the content is wider than the row. It waits 1000 ms before
        // the first pass and 2000 ms between passes, and Immediately starts it without needing
        // focus.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = 10.dp
                )
                .basicMarquee(
                    animationMode = MarqueeAnimationMode.Immediately,
                    repeatDelayMillis = 2000,
                    initialDelayMillis = 1000,
                ),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // Horizontal padding is zero, so this spacer and the one at the end give 17 dp margins
            // that scroll along with the text.
            Spacer(Modifier.width(17.dp))
            PremiumStarLittle(Modifier.size(30.dp))
            Spacer14H()

            Text(
                buildAnnotatedString {
                    // Both spans use the same gradient brush; only this first span is set to
                    // medium weight.
                    withStyle(
                        SpanStyle(
                            brush = Brush.linearGradient(
                                premiumColors
                            ),
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        append("Premium Pass. ")
                    }
                    withStyle(
                        SpanStyle(
                            brush = Brush.linearGradient(
                                premiumColors
                            ),
                        )
                    ) {
                        append(remainDaysText)
                    }
                }
            )
            Spacer(Modifier.width(17.dp))
        }
    }
}



/**
 * The preview passes a no-op click and shows whatever day count AppState currently holds.
 */
@Preview
@Composable
fun PremiumMarqueePreview() {
    DordaNixTheme {
        PremiumMarquee(onClick = {})
    }
}
