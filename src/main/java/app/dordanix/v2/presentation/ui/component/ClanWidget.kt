/*
 * Turns each case of ClanWidgetInProfile into a card, and every card uses the same full-width row
 * with 17 dp side padding built from the caller's modifier. The Game and Peace cards share a
 * circular clan picture drawn by ClanPic, with a 14 dp gap before the text.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.ClanWidgetInProfile
import coil3.compose.AsyncImage

// The profile's clan card: the running war, the clan game with the clan's place, a clan at peace,
// or a way to a clan for users without one. A tap anywhere opens the clan.
@Composable
fun ClanWidget(
    modifier: Modifier = Modifier,
    clanWidget: ClanWidgetInProfile,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its own padding or size applies outside the 17 dp.
    val rowModifier = modifier.fillMaxWidth().padding(horizontal = 17.dp)
    // The when covers every case without an else. NoClan is matched by value, as it is used
    // without is. War passes onClick to ClanWar as otherClanOnClick, while the other cases give it
    // to the whole row.
    when (clanWidget) {
        is ClanWidgetInProfile.War -> ClanWar(
            modifier = rowModifier,
            pic = clanWidget.pic,
            stars = clanWidget.stars,
            name = clanWidget.name,
            otherClanPic = clanWidget.otherClanPic,
            otherClanStars = clanWidget.otherClanStars,
            otherClanName = clanWidget.otherClanName,
            otherClanOnClick = onClick
        )

        is ClanWidgetInProfile.Game -> GlassRow(modifier = rowModifier, onClick = onClick) {
            ClanPic(clanWidget.pic)
            Spacer14H()
            Column {
                TextForTitleInButton(text = clanWidget.text)
                // The string pavloffme_707 is formatted with the clan's place as its argument.
                TextForHint(text = stringResource(R.string.pavloffme_707, clanWidget.place))
            }
        }

        is ClanWidgetInProfile.Peace -> GlassRow(modifier = rowModifier, onClick = onClick) {
            ClanPic(clanWidget.pic)
            Spacer14H()
            TextForTitleInButton(text = clanWidget.text)
        }

        // For users without a clan, the card uses the opaque StyledRow and a bundled icon instead
        // of a glass row and a loaded picture.
        ClanWidgetInProfile.NoClan -> StyledRow(modifier = rowModifier, onClick = onClick) {
            Image30(painter = painterResource(R.drawable.clan_ic))
            Spacer14H()
            TextForTitleInButton(text = stringResource(R.string.pavloffme_644))
        }
    }
}

@Composable
private fun ClanPic(pic: String) {
    // Crop fills the 45 dp circle without distortion and cuts off whatever spills over.
    AsyncImage(
        model = pic,
        contentDescription = null,
        modifier = Modifier.size(45.dp).clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}
