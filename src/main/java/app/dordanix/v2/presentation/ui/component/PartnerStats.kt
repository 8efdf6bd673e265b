/*
 * Shows a list of icon-and-number pairs as glass chips in a full-width flow row, spaced 7 dp apart
 * both ways, so chips wrap onto a new line when a row fills.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import kotlin.Pair

@Composable
fun PartnerStats(
    modifier: Modifier = Modifier,
    stats: List<Pair<Int, Int>>
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // Each pair's first value goes to painterResource, so it must be a drawable resource id,
        // and the second is shown as decimal text; for example, Pair(id, 12) shows the icon
        // followed by "12". An empty list leaves only the empty flow row.
        stats.forEach { (first, second) ->
            GlassRow(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Image30(
                    painter = painterResource(first)
                )
                TextForButton(text = second.toString())
            }

        }
    }
}

@Preview
@Composable
fun PartnerStats_Preview() {
    DordaNixTheme {

    }
}
