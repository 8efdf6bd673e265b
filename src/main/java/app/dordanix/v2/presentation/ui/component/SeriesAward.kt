/*
 * Shows a streak award as a 65 dp remote image above a pluralized day count. Both come from the
 * days of a SeriesAwardClaimed and are centered in a StyledColumn.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.SeriesAwardClaimed
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

@Composable
fun SeriesAward(
    modifier: Modifier = Modifier,
    data: SeriesAwardClaimed,
) {
    StyledColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image address puts days into the file name, so days = 21 requests series21.png. Coil
        // loads the image asynchronously.
        AsyncImage(
            model = "https://cdn.sample-rewards.example/series/series${data.days}.png",
            contentDescription = null,
            modifier = Modifier
                .size(65.dp),
        )
        // days is passed twice: as the quantity that picks the plural form and as the format
        // argument that fills in the number.
        TextForButton(
            text = pluralStringResource(R.plurals.days, data.days, data.days)
        )
    }
}


@Preview
@Composable
fun SeriesAwardPreview() {
    DordaNixTheme {
        SeriesAward(
            data = SeriesAwardClaimed(
                days = 21,
                isClaimed = true
            )
        )
    }
}
