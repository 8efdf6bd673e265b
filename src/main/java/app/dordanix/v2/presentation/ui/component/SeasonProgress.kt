/*
 * Draws a vertical season reward track: a canvas paints a grey line with a coloured fill that
 * grows with the player's stars, and a lazy column places one row per reward on top of it. Both
 * layers take their geometry from the same item height, spacing and padding values, so the line's
 * ends fall on row centres only while those pixel sums match the column's layout. Each row shows
 * the reward picture, then the required star count or a check mark, and, while the reward is still
 * locked, an info button that expands into its description.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.SeasonReward
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

/**
 * Because the reward list is empty, SeasonProgress returns at its first check and this preview
 * renders only the theme with no track.
 */
@Composable
@Preview(showSystemUi = true)
fun SeasonProgress_Preview() {

    DordaNixTheme {

        SeasonProgress(
            rewards = emptyList(),
            starStep = 20000,
            currentStars = 0
        )

    }

}

@Composable
fun SeasonProgress(
    symb: String = "⭐",
    rewards: List<SeasonReward>,
    starStep: Int,
    currentStars: Int,
    itemHeight: Dp = 85.dp,
    itemSpacing: Dp = 32.dp,
    topPadding: Dp = itemSpacing,
    bottomPadding: Dp = itemSpacing,
    horizontalPadding: Dp = 17.dp,
    lineWidth: Dp = 8.dp,
    filledColor: Color = MaterialTheme.colorScheme.primary,
    emptyColor: Color = Color.LightGray,
    modifier: Modifier = Modifier
) {
    // Returning early also keeps count at zero from reaching the height and ratio arithmetic
    // below.
    if (rewards.isEmpty()) return
    val density = LocalDensity.current

    // Every size is turned into pixels with the same density, so the canvas geometry lines up with
    // the dp sizes that the column lays out.
    val nodeDiameterPx = with(density) { itemHeight.toPx() }
    val spacingPx = with(density) { itemSpacing.toPx() }
    val topPaddingPx = with(density) { topPadding.toPx() }
    val bottomPaddingPx = with(density) { bottomPadding.toPx() }

    val count = rewards.size
    // The fill treats the season as count equal steps of starStep stars each, no matter what each
    // reward's own starsRequired is.
    val totalTargetStars = count * starStep

    // One extra item height accounts for the leading spacer in the list
    val totalContentHeightPx =
        topPaddingPx +
                ((count + 1) * nodeDiameterPx) +
                (count * spacingPx) +
                bottomPaddingPx

    // Example with density 1, three rewards and the default sizes: 32 + 4*85 + 3*32 + 32 = 500 px,
    // so the box is 500 dp tall.
    val totalHeight = with(density) { totalContentHeightPx.toDp() }

    // The line starts at the centre of the leading spacer row. With the defaults that is 32 + 42.5
    // = 74.5 px.
    val lineStartY = topPaddingPx + (nodeDiameterPx / 2f)
    // Each step of item height plus spacing moves down one row, so the line ends at the centre of
    // the last reward row. In the example that is 74.5 + 3*117 = 425.5 px.
    val lineEndY = lineStartY + (count * (nodeDiameterPx + spacingPx))

    // Clamping keeps the fill between the track's ends, so negative stars or stars past the target
    // never draw outside the line.
    val progressRatio =
        (currentStars.coerceIn(0, totalTargetStars).toFloat() / totalTargetStars)

    // Example: with starStep 1000 and 1500 stars over three rewards the ratio is 0.5, so the fill
    // ends at 74.5 + 351*0.5 = 250 px.
    val fillEndY =
        lineStartY + (lineEndY - lineStartY) * progressRatio

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(totalHeight)
            .padding(horizontal = horizontalPadding),
        contentAlignment = Alignment.TopStart
    ) {

        Canvas(modifier = Modifier.fillMaxSize()) {
            // The canvas fills the horizontally padded box. The three equal-weight slots in each
            // row, with matching spacers between them, put the middle slot on this x, so the line
            // runs behind the star count or check mark.
            val centerX = size.width / 2f

            // Full track first, then the progress part drawn over it
            drawLine(
                color = emptyColor,
                start = Offset(centerX, lineStartY),
                end = Offset(centerX, lineEndY),
                strokeWidth = lineWidth.toPx(),
                cap = StrokeCap.Round
            )

            drawLine(
                color = filledColor,
                start = Offset(centerX, lineStartY),
                end = Offset(centerX, fillEndY),
                strokeWidth = lineWidth.toPx(),
                cap = StrokeCap.Round
            )
        }

        // The column uses the same top padding and spacing that the canvas arithmetic assumes.
        // Changing one without the other moves the rows off the line.
        LazyColumn(
            modifier = Modifier.padding(
                top = topPadding,
                bottom = bottomPadding
            ),
            verticalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {

            item {
                // This empty row matches the extra item height counted in the total height and
                // gives the track a starting segment above the first reward.
                Spacer(Modifier.height(itemHeight))
            }

            // Lazy list keys must be unique, so no two rewards may share a starsRequired value.
            items(rewards, key = { it.starsRequired }) { reward ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Coil loads the picture asynchronously into a 70 dp circle with a
                        // surface-coloured backing.
                        AsyncImage(
                            model = reward.pic,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(70.dp)
                                .background(MaterialTheme.colorScheme.surface)
                        )
                    }

                    Spacer14H()

                    // A reward counts as reached once currentStars equals starsRequired. For
                    // example, 1000 stars against a 1000-star reward shows the check mark.
                    if (reward.starsRequired > currentStars) {
                        Text(
                            text = "${AppState.formatInteger(reward.starsRequired)} $symb",
                            modifier = Modifier
                                .weight(1f)
                                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f)),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The half-transparent circular background covers the track behind the
                        // check mark, as the text's background does for locked rewards.
                        Image30(
                            Modifier
                                .weight(1f)
                                .background(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
                                    CircleShape
                                )
                                .padding(3.dp),
                            painterResource(R.drawable.success_ic)
                        )
                    }

                    Spacer14H()

                    if (reward.starsRequired > currentStars) {
                        // This state is remembered per item, keyed by starsRequired. When the
                        // reward becomes reached, this branch leaves composition and the expanded
                        // flag is dropped.
                        var expanded by remember { mutableStateOf(false) }

                        // The content animates between the collapsed info button and the expanded
                        // description. Both tap paths flip the same flag.
                        AnimatedContent(
                            targetState = expanded,
                            modifier = Modifier.weight(1f)
                        ) { state ->
                            if (state) {
                                // Auto sizing tries font sizes from 14 sp down to 8 sp in 0.1 sp
                                // steps until the description fits within four lines. Tapping the
                                // text collapses it again, with no ripple because the indication
                                // is null.
                                BasicText(
                                    text = reward.description,
                                    modifier = Modifier
                                        .bounceClick()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            expanded = !expanded
                                        },
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                                        textAlign = TextAlign.Unspecified
                                    ),
                                    maxLines = 4,
                                    autoSize = TextAutoSize.StepBased(
                                        minFontSize = 8.sp,
                                        maxFontSize = 14.sp,
                                        stepSize = 0.1.sp
                                    )
                                )
                            } else {
                                TextButton(onClick = { expanded = !expanded }) {
                                    Icon(
                                        imageVector = Icons.Filled.Info,
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    } else {
                        // The empty weighted spacer keeps the third slot's width for reached
                        // rewards, so the middle column stays centred on the line.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }

    }
}
