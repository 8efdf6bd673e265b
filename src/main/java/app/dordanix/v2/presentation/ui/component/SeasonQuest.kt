/*
 * Renders compact cards of at most 250 dp width and exactly 100 dp height, each an icon beside
 * text inside a GlassRow. SeasonQuest finds its icon from the type string through
 * GetPartnerResUseCase and puts a star reward line under the description. SomeFeature takes a
 * ready Painter and shows only the text. Both use the same auto-sized text style, so long
 * descriptions shrink before they are cut off.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.domain.use_case.GetPartnerResUseCase
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun SeasonQuest(
    modifier: Modifier = Modifier,
    type: String,
    text: String,
    stars: Int
) {

    GlassRow(
        modifier = modifier
            .widthIn(max = 250.dp)
            .height(100.dp),
    ) {

        // The icon's resource id is the pic of a GetPartnerResUseCase built from type. A null
        // contentDescription leaves the icon out of accessibility output.
        Image(
            painter = painterResource(GetPartnerResUseCase(type).pic),
            contentDescription = null
        )
        Spacer7H()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Auto-size tries sizes from 16 sp down to 10 sp in 0.1 sp steps and keeps the largest
            // that fits within three lines in the space left beside the icon. The text is
            // ellipsized only when it still overflows at 10 sp.
            BasicText(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = 10.sp,
                    maxFontSize = 16.sp,
                    stepSize = 0.1.sp
                )
            )
            // With stars = 100 the reward line reads "+ 100 ⭐️".
            TextForOrangeReward(text = "+ $stars ⭐️")
        }
    }
}


@Composable
fun SomeFeature(
    modifier: Modifier = Modifier,
    pic: Painter,
    text: String,
) {

    GlassRow(
        modifier = modifier
            .widthIn(max = 250.dp)
            .height(100.dp),
    ) {

        Image(
            painter = pic,
            contentDescription = null
        )
        Spacer7H()

            // This uses the same auto-size and three-line rule as SeasonQuest, but the text sits
            // directly in the GlassRow content after the spacer, with no column or reward line.
            BasicText(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = 10.sp,
                    maxFontSize = 16.sp,
                    stepSize = 0.1.sp
                )
            )

    }
}

@Preview
@Composable
fun SeasonQuest_Preview() {
    DordaNixTheme {
        // The preview uses sample data to check how a long three-line description auto-sizes next
        // to a reward line.
        SeasonQuest(
            type = "partner2",
            text = "Поделитесь своей историей о том, как вы помогаете своей звезде",
            stars = 100,
        )
    }
}
