/*
 * Draws a card for one withdrawal method: a round logo loaded from a URL, the method's name, and
 * its minimum sum formatted by AppState.formatCash with the given currency code. When the method
 * is inactive, the card is shown at half opacity and gets no click handler. A preview renders one
 * active card inside the app theme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

@Preview(showBackground = true, device = "spec:width=450dp,height=850dp")
@Composable
fun WithdrawalMethodWidget_Preview() {
    DordaNixTheme {
        // Arguments are positional in the order pic, name, minSum, isActive, currencyCode, and the
        // trailing lambda is onClick.
        WithdrawalMethodWidget(Modifier,
            "https://cdn.example/visa-logo.png",
            "Visaaasdasd",
            3000,
            true,
            "USD"
        ) { }
    }
}

@Composable
fun WithdrawalMethodWidget(modifier: Modifier = Modifier,
                           pic: String,
                           name: String,
                           minSum: Int,
                           isActive: Boolean,
                           currencyCode: String?,
                           onClick: () -> Unit) {
    // The one isActive flag drives both the dimming and the handler, so an inactive card passes
    // null instead of onClick.
    StyledColumn(modifier.alpha(if (isActive) 1.0f else 0.5f), horizontalAlignment = Alignment.CenterHorizontally, onClick = if (isActive) onClick else null) {
        // The image is cropped to fill the 45dp square before the circle clip, and its null
        // contentDescription keeps screen readers from announcing it.
        AsyncImage(
            model = pic,
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer7V()
        // With maxLines 1, the font steps down by 0.1sp from 16sp toward 10sp until the name fits
        // on one line.
        BasicText(text = name, style = textForTitleInButtonStyle(),
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.sp,
                maxFontSize = 16.sp,
                stepSize = 0.1.sp
            ),
            maxLines = 1)
        Spacer7V()
        // currencyCode may be null and is passed through to formatCash, and the hint line shrinks
        // from 14sp to 10sp.
        BasicText(text = "min: ${AppState.formatCash(currencyCode, minSum)}", style = textForHintStyle(),
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.sp,
                maxFontSize = 14.sp,
                stepSize = 0.1.sp
            ),
            maxLines = 1)
    }
}
