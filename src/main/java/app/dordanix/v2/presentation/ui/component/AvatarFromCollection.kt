/*
 * Renders one selectable avatar card: a cropped circular image, a rarity label tinted with a
 * matching gradient, and a check or uncheck icon. Selection is not held here; it is compared
 * against the shared AppState.pic flow. The icon collects that flow, so when the selection
 * changes, every card recomposes and animates its icon swap. A tap calls onClick only on a card
 * that is not yet selected.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.legendRarityColors
import app.dordanix.v2.presentation.ui.theme.premiumColors
import app.dordanix.v2.presentation.ui.theme.rareRarityColors

import coil3.compose.AsyncImage

@Composable
fun AvatarFromCollection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    pic: String,
    rarity: Int = 0
) {
    // The click lambda is rebuilt only when pic or onClick changes, and it reads
    // AppState.pic.value at tap time, so tapping the card that is already selected does nothing.
    StyledColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        // Only react when this avatar isn't already the selected one
        onClick = remember(pic, onClick) {
            { if (AppState.pic.value != pic) onClick() }
        },
        content = {
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
                    .size(60.dp),
                model = pic,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Spacer7V()
            Text(
                text = when (rarity) {
                    // Rarity 1 to 3 selects the rare, epic or legend text; 0, negative values and
                    // anything above 3 fall back to the common label.
                    1 -> stringResource(R.string.pavloffme_RARE_RARITY)
                    2 -> stringResource(R.string.pavloffme_EPIC_RARITY)
                    3 -> stringResource(R.string.pavloffme_LEGEND_RARITY)
                    else -> stringResource(R.string.pavloffme_COMMON_RARITY)
                },
                fontSize = 14.sp,
                style = TextStyle(
                    brush = when (rarity) {
                        // The gradient follows the same mapping, so rarity 2 pairs the epic label
                        // with premiumColors; the common case uses two identical stops, which
                        // renders as a flat secondary color at 60 percent alpha.
                        1 -> Brush.linearGradient(rareRarityColors)
                        2 -> Brush.linearGradient(premiumColors)
                        3 -> Brush.linearGradient(legendRarityColors)
                        else -> Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                                MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f)
                            )
                        )
                    }
                )
            )
            Spacer14V()
            AnimatedContent(
                targetState = pic == AppState.pic.collectAsState().value,
            ) { isSelected ->
                if (isSelected) Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(R.drawable.check),
                    tint = Color.Green,
                    contentDescription = null
                ) else Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(R.drawable.uncheck),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    contentDescription = null
                )
            }
        }
    )
}

@Preview()
@Composable
fun AvatarFromCollectionPreview() {
    // The theme wrapper lets the MaterialTheme colors that the card reads resolve in the preview.
    DordaNixTheme {
        // Rarity 3 previews the legend label with its gradient.
        AvatarFromCollection(
            pic = "",
            rarity = 3
        )
    }
}
