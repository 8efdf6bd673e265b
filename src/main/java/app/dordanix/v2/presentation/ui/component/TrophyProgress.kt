/*
 * Draws a vertical reward ladder from two layers stacked in one Box. A Canvas draws a grey track
 * and a coloured progress line down the horizontal centre. A LazyColumn over it lays out an empty
 * leading row and then one row per reward. Both layers are built from the same item height,
 * spacing and padding values, so the line's ends fall on row centres. The filled length is
 * currentTrophy's share of trophyStep times the reward count. Each row shows the reward image,
 * then either the required count or a success icon, then a toggle that reveals the reward
 * description for unclaimed rewards.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.res.stringResource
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.TrophyReward

import coil3.compose.AsyncImage

@Composable
fun TrophyProgress(
    symb: String = "\uD83C\uDFC6",
    rewards: List<TrophyReward>, // Your reward list
    trophyStep: Int,
    currentTrophy: Int,
    itemHeight: Dp = 85.dp, // Allow external control
    itemSpacing: Dp = 32.dp, // Allow external control
    topPadding: Dp = itemSpacing,
    bottomPadding: Dp = itemSpacing,
    horizontalPadding: Dp = 17.dp,
    lineWidth: Dp = 8.dp,
    filledColor: Color = MaterialTheme.colorScheme.primary,
    emptyColor: Color = Color.LightGray,
    modifier: Modifier = Modifier
) {
    // With no rewards nothing is drawn, and returning here also keeps total below from being zero.
    if (rewards.isEmpty()) return

    val density = LocalDensity.current

    // Sets the full scale of the line; trophyStep 100 with 5 rewards gives total 500, so each
    // reward row is one 100-trophy step further down.
    val total = trophyStep * rewards.size

    // Precompute heights in px for line positioning
    val itemHeightPx = with(density) { itemHeight.toPx() }
    val itemSpacingPx = with(density) { itemSpacing.toPx() }
    val topPaddingPx = with(density) { topPadding.toPx() }
    val bottomPaddingPx = with(density) { bottomPadding.toPx() }

    // Total number of rows = 1 spacer + N rewards
    val totalRows = rewards.size + 1
    // The LazyColumn's spacedBy puts gaps only between its N+1 rows, so there are N gaps; with 3
    // rewards and the defaults this is 32 + 4×85 + 3×32 + 32 = 500dp, exactly the column's content
    // height, so every row fits without scrolling.
    val totalHeightDp = with(density) {
        (
                topPaddingPx +
                        (totalRows * itemHeightPx) +
                        (rewards.size * itemSpacingPx) +
                        bottomPaddingPx
                ).toDp()
    }

    // Center line start & end (align vertical center of first/last item)
    val baseLineStart = topPaddingPx + itemHeightPx / 2f
    // Each step of itemHeight plus itemSpacing moves from one row centre to the next, so after N
    // steps the line ends on the last reward's centre; with defaults and 3 rewards, in dp, the
    // start is 74.5 and the end is 74.5 + 3×117 = 425.5.
    val baseLineEnd =
        baseLineStart + (rewards.size * itemHeightPx) + (rewards.size * itemSpacingPx)
    // Clamping keeps the fill between the two ends: a negative count gives 0, anything above total
    // gives 1, and 250 of 500 gives 0.5, which puts the fill end halfway, at 250 in the dp example
    // above.
    val currentFraction = (currentTrophy.coerceIn(0, total)).toFloat() / total
    val lineEndPx = baseLineStart + (baseLineEnd - baseLineStart) * currentFraction

    // The horizontal padding applies to both layers, so the Canvas centre and the Row's middle
    // cell share the same x position.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(totalHeightDp)
            .padding(horizontal = horizontalPadding)
    ) {
        // Background + Progress line
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The Row splits its width into three equal weighted cells with equal spacers between
            // them, so this x runs through the middle cell of every row.
            val centerX = size.width / 2f

            // Background aligned to item centers
            drawLine(
                color = emptyColor,
                start = Offset(centerX, baseLineStart),
                end = Offset(centerX, baseLineEnd),
                strokeWidth = lineWidth.toPx(),
                cap = StrokeCap.Round
            )

            // Progress fill
            drawLine(
                color = filledColor,
                start = Offset(centerX, baseLineStart),
                end = Offset(centerX, lineEndPx),
                strokeWidth = lineWidth.toPx(),
                cap = StrokeCap.Round
            )
        }

        // LazyColumn with items
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding, bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // Starting spacer
            item {
                // The blank first row puts the zero point of the line above the first reward; the
                // reward at index i is then reached when the fraction equals (i+1)/N.
                Spacer(modifier = Modifier.height(itemHeight))
            }

            // LazyColumn keys must be unique, so two rewards with the same trophyRequired cannot
            // appear in one list; the key also ties each row's remembered state to its reward.
            items(
                rewards,
                key = { it.trophyRequired }) { reward ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight), // external control
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        AsyncImage(
                            model = reward.pic,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(70.dp)
                                .background(MaterialTheme.colorScheme.surface)
                        )
                    }

                    // Calling the same spacer on both sides of the middle cell keeps that cell
                    // centred over the line.
                    Spacer14H()
                    // Reward
                    if (!reward.claimed)
                        // The half-transparent background lets the line stay partly visible behind
                        // the label; claimed rewards show the success icon in this cell instead.
                        Text(
                            "${AppState.formatInteger(reward.trophyRequired)} $symb",
                            modifier = Modifier
                                .weight(1f)
                                .background(MaterialTheme.colorScheme.background.copy(.5f)),
                            textAlign = TextAlign.Center,
                        )
                    else Image30(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                color = MaterialTheme.colorScheme.background.copy(.5f),
                                shape = CircleShape
                            )
                            .padding(3.dp),
                        painter = painterResource(R.drawable.success_ic),
                    )
                    Spacer14H()

                    // Button / Description
                    if (!reward.claimed) {
                        // Each unclaimed row keeps its own toggle state, which starts on the
                        // button side; claimed rows have no toggle and get an empty weighted
                        // spacer instead, so the three-cell layout stays the same.
                        var showDesc by remember { mutableStateOf(false) }

                        // Switching showDesc animates between the button and the description
                        // inside the same weighted cell.
                        AnimatedContent(
                            targetState = showDesc, modifier = Modifier
                                .weight(1f)
                        ) { isShowingDesc ->
                            if (isShowingDesc)
                                // The text shrinks in 0.1sp steps from 14sp down to 8sp until it
                                // fits in at most four lines of the fixed row height.
                                BasicText(
                                    text = reward.description,
                                    modifier = Modifier
                                        .bounceClick()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Tapping the description flips back to the button;
                                            // indication is null, so this click shows no ripple.
                                            showDesc = !showDesc
                                        },
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = MaterialTheme.colorScheme.secondary.copy(.7f),
                                        textAlign = TextAlign.Unspecified
                                    ),
                                    autoSize = TextAutoSize.StepBased(
                                        minFontSize = 8.sp,
                                        maxFontSize = 14.sp,
                                        stepSize = 0.1.sp
                                    ),
                                    maxLines = 4
                                )
                            else TextButton(
                                onClick = { showDesc = !showDesc }
                            ) {
                                // The button label comes from a string resource, so it follows the
                                // app's locale.
                                Text(stringResource(R.string.pavloffme_779))
                            }
                        }
                    } else Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
