/*
 * Draws one partner as a clickable row: a left column with the partner's icon and an optional
 * bonus badge, a 7 dp gap, then a right column with the title and optional hint lines. Which lines
 * appear depends on the Partner fields, the hints flag, and two status values that only apply to
 * the partner codes "ad" and "megaseo". A preview shows the row in light and dark themes.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.Partner
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun PartnerButton(
    modifier: Modifier = Modifier,
    partner: Partner,
    onClick: () -> Unit = {},
    isHintsEnabled: Boolean,
    adLoadedState: Boolean = false,
    megaSeoTasksCount: Int = 0,
) {
    // animateContentSize animates the row's size as optional lines appear or disappear on
    // recomposition.
    StyledRow(
        modifier
            .fillMaxWidth()
            .animateContentSize(),
        onClick = onClick
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(partner.pic),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )

            // A zero bonus shows no badge; a bonus of 15 shows "+15%".
            if (partner.bonusInPercentage != 0) {
                TextForOrangeReward(text = "+${partner.bonusInPercentage}%")
            }
        }
        Spacer(Modifier.width(7.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextForTitleInButton(text = stringResource(partner.name))

            // When hints are on, the partner's own hint string appears under the title.
            if (isHintsEnabled) {
                TextForHint(text = stringResource(partner.hint))
            }
            // Only the partner whose code is exactly "ad" gets this extra primary-coloured line,
            // and only when adLoadedState is true.
            if (partner.code == "ad" && adLoadedState) {
                TextForHint(
                    text = stringResource(R.string.pavloffme_485),
                    color = MaterialTheme.colorScheme.primary
                )
            }
            // The count is passed as the format argument of the string resource, so a count of 5
            // fills that string with 5. A count of 0 hides the line.
            if (partner.code == "megaseo" && megaSeoTasksCount != 0) {
                TextForHint(
                    text = stringResource(R.string.pavloffme_982, megaSeoTasksCount),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

@Composable
@PreviewLightDark
fun PartnerButtonPreview() {
    DordaNixTheme {
        // The code "code" matches neither "ad" nor "megaseo", so adLoadedState and
        // megaSeoTasksCount have no effect here. A bonus of 0 hides the badge, so only the title
        // and hint render.
        PartnerButton(
            partner = Partner(
                code = "code",
                name = R.string.pavlffme_191,
                pic = R.drawable.calnovex,
                hint = R.string.pavloffme_610,
                bonusInPercentage = 0
            ),
            isHintsEnabled = true,
            adLoadedState = true,
            megaSeoTasksCount = 5
        )
    }
}
