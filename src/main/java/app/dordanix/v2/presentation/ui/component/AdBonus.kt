/*
 * Builds a full-width GlassRow that shows an ad icon with a small status badge, then a text label,
 * and forwards taps to onClick. The days value drives both parts. Zero shows the wait badge and a
 * label with no number. Any other value shows the success badge and a label formatted with that
 * count.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R

@Composable
fun AdBonus(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    days: UInt = 0u
) {
    // animateContentSize lets the row resize smoothly when the label switches between its two
    // strings.
    GlassRow(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        onClick = onClick
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(R.drawable.ad),
                contentDescription = null,
                modifier = Modifier
                    .size(23.dp)
            )

            // Padding of 13dp places the 15dp badge from the icon's top-left. It reaches 28dp,
            // past the 23dp icon's lower-right corner.
            Image(
                painter = painterResource(
                    if (days != 0u) {
                        R.drawable.success_ic
                    } else {
                        R.drawable.wait_ic
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 13.dp, top = 13.dp)
                    .size(15.dp)
            )
        }

        Spacer(modifier = Modifier.width(7.dp))

        TextForButton(text = if (days != 0u) {
            // The unsigned count is converted for the format argument, so 3u is shown as 3.
            stringResource(R.string.pavloffme_666, days.toInt())
        } else {
            stringResource(R.string.pavloffme_665)
        })
    }
}
