/*
 * Two composables draw a clan card: a cropped avatar in a cookie shape, followed by text columns.
 * ClanInList wraps its content in StyledRow. It puts the name, an optional premium star and an
 * optional label on the left, and the trophy total and member count on the right edge.
 * ClanInGameView wraps its content in GlassRow, lays a numbered place badge over the avatar
 * corner, and shows the star count followed by a colored percentage looked up from the place. Both
 * take plain values and an onClick callback and keep no state except one remembered string, and
 * the two previews render each card inside DordaNixTheme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.likeColor
import app.dordanix.v2.presentation.ui.theme.successGreenColor

@Composable
fun ClanInList(
    modifier: Modifier = Modifier,
    pic: String,
    name: String,
    trophy: Int,
    members: Int,
    isPremium: Boolean,
    isRecommended: Boolean,
    onClick: () -> Unit = {},
) {
    // Full width is applied first and the caller's modifier is chained after it with then, so
    // caller modifiers add to the full-width base rather than replacing it.
    StyledRow(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        onClick = onClick,
    ) {
        // Clip comes before background so the background color fills only the cookie shape behind
        // the image while it loads or where it is transparent. Swapping the order would paint a
        // square behind the clipped picture.
        AsyncImage(
            model = pic,
            contentDescription = null,
            modifier = Modifier
                .size(55.dp)
                .clip(MaterialShapes.Cookie9Sided.toShape())
                .background(MaterialTheme.colorScheme.background),
            contentScale = ContentScale.Crop,
        )

        Spacer14H()

        // SpaceBetween pushes the name column to the start and the trophy column to the end of the
        // width left after the avatar.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextForOtherName(text = name)

                    // The spacer and star are emitted together only for premium clans, so a
                    // non-premium name has no trailing gap.
                    if (isPremium) {
                        Spacer7H()
                        ClanPremiumStarLittle()
                    }
                }

                // The label row is added only when isRecommended is true, so otherwise the left
                // column holds just the name row.
                if (isRecommended) {
                    TextForButton(
                        text = stringResource(R.string.pavloffme_644),
                        color = dordaNixColor,
                    )
                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Keyed on trophy, so the formatted text is rebuilt only when the trophy value
                // changes, not on every recomposition.
                val trophyText = remember(trophy) {
                    "${AppState.formatBigIntToShort(trophy)} \uD83C\uDFC6"
                }

                TextForButton(text = trophyText)

                // The member count is written as the raw integer, while the trophy total goes
                // through AppState.formatBigIntToShort.
                TextForHint(
                    text = "$members ${stringResource(R.string.pavloffme_554)}"
                )
            }
        }
    }
}

@Composable
fun ClanInGameView(
    modifier: Modifier = Modifier,
    pic: String,
    name: String,
    stars: Int,
    place: Int,
    isPremium: Boolean,
    onClick: () -> Unit = {},
) {
    // Percentage shown for each place, indexed by place - 1
    val percent = listOf(50, 35, 15, 0, 0)

    // Unlike ClanInList, the caller's modifier is passed straight through with no fillMaxWidth
    // added.
    GlassRow(
        modifier = modifier,
        onClick = onClick,
    ) {
        // The outer Box stacks avatar and badge. The 3dp padding around the avatar makes the box
        // slightly larger than the image, so the badge aligned to BottomStart overlaps only the
        // image's lower corner.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier.padding(3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .clip(MaterialShapes.Cookie9Sided.toShape())
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop,
                )
            }

            // Modifier order sizes a 25dp area, clips it to the shape, fills it with primary at
            // 0.8 alpha, then pads 2dp inward so the number sits inside the fill.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(25.dp)
                    .clip(MaterialShapes.Cookie12Sided.toShape())
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.8f))
                    .padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Step-based auto-size tries sizes from 14sp down to 5sp in 0.1sp steps and uses
                // the largest that fits, so longer place numbers shrink to fit the 21dp inner
                // area.
                BasicText(
                    text = place.toString(),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.surface,
                        textAlign = TextAlign.Center,
                    ),
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 5.sp,
                        maxFontSize = 14.sp,
                        stepSize = 0.1.sp
                    )
                )
            }
        }

        Spacer7H()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextForOtherName(text = name, isPremiumUser = isPremium)

                if (isPremium) {
                    Spacer7H()
                    ClanPremiumStarLittle()
                }
            }

            val annotatedString = buildAnnotatedString {

                append("${AppState.formatInteger(stars)} \u2B50\uFE0F\u30FB")

                // For place 2 the lookup reads percent[1] = 35, which is non-zero, so "35%" is
                // drawn in successGreenColor. Place 4 reads 0 and draws "0%" in likeColor. Because
                // place indexes the five-entry list, only places 1 to 5 have a value here.
                withStyle(
                    style = SpanStyle(
                        color = if (percent[place - 1] != 0) successGreenColor else likeColor,
                        fontWeight = FontWeight.SemiBold,
                    )
                ) {
                    append("${percent[place - 1]}%")
                }
            }

            TextForButton(text = annotatedString)
        }
    }
}

@Preview
@Composable
fun ClanInList_Preview() {
    DordaNixTheme {
        // Both flags are true, so this preview shows the premium star and the extra label
        // together.
        ClanInList(
            pic = "https://via.placeholder.com/150",
            name = "Example Clan",
            trophy = 20000,
            members = 13,
            isPremium = true,
            isRecommended = true,
        )
    }
}

@Preview
@Composable
fun ClanInGameView_Preview() {
    DordaNixTheme {
        // With place = 1 the preview reads percent[0] = 50, so it shows a green 50%. With
        // isPremium false, no star is drawn.
        ClanInGameView(
            pic = "https://via.placeholder.com/150",
            name = "Example Clan",
            stars = 35000,
            place = 1,
            isPremium = false,
        )
    }
}
