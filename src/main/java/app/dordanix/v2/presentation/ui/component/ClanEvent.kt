/*
 * Draws two clan cards in Compose: a head-to-head war card and a ranked list card. ClanWar turns
 * the two star counts into a red share and passes it to BattleBackground. BattleBackground clamps
 * that share, wiggles it with an infinite transition and paints a red/blue diagonal split with a
 * divider line. ClanGame lays out its clan rows over orangeFlowBackground, an animated gradient
 * with a moving shimmer band. Each row gets an alignment and scale derived from its id hash. Two
 * previews render the war card with sample numbers and the list card with an empty list.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.dordanix.bounceClick
import app.dordanix.v2.domain.model.ClanInGame
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The layout is mirrored: the left column shows this clan's image above its stats, and the right
 * column shows the other clan's stats above its image. Only the other clan's image reacts to taps.
 */
@Composable
fun ClanWar(
    modifier: Modifier = Modifier,
    pic: String,
    stars: Int,
    name: String,
    otherClanPic: String,
    otherClanStars: Int,
    otherClanName: String,
    otherClanOnClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(mainShape)
    ) {
        // The red share is the other clan's fraction of all stars. For example, 12 vs 8 gives 8 /
        // 20 = 0.4. When both counts are zero it falls back to 0.5, which avoids dividing by zero.
        val totalStars = stars + otherClanStars
        BattleBackground(
            modifier = Modifier.matchParentSize(),
            fillRed = if (totalStars != 0) otherClanStars.toFloat() / totalStars else 0.5f,
        )
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Both columns use weight(1f), so they split the row width equally whatever their
            // content.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer14V()
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(MaterialShapes.Cookie12Sided.toShape())
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
                Spacer14V()
                GlassColumn(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row (
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextForOrangeReward(
                            modifier = Modifier.padding(
                                start = 7.dp
                            ),
                            text = "\u2b50\ufe0f ",
                            fontSize = 18.sp,
                        )
                        // Both star counters use the same style: secondary color at 80% alpha,
                        // 18sp, medium weight.
                        CounterAnimatedText(
                            count = stars,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.8f),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 0.sp
                            ),
                        )
                    }

                    TextForTitleInButton(
                        text = name
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                GlassColumn(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row (
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextForOrangeReward(
                            modifier = Modifier.padding(
                                start = 7.dp
                            ),
                            text = "\u2b50\ufe0f ",
                            fontSize = 18.sp,
                        )
                        CounterAnimatedText(
                            count = otherClanStars,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.8f),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 0.sp
                            ),
                        )
                    }

                    TextForTitleInButton(
                        text = otherClanName
                    )
                }
                Spacer14V()
                // The interaction source is remembered so the same instance survives
                // recomposition. Together with indication = null, the clickable below draws no
                // ripple.
                val source = remember {
                    MutableInteractionSource()
                }
                AsyncImage(
                    model = otherClanPic,
                    contentDescription = null,
                    modifier = Modifier
                        .bounceClick().size(60.dp).clip(MaterialShapes.Cookie12Sided.toShape())
                        .background(MaterialTheme.colorScheme.background)
                        .clickable(
                            indication = null,
                            interactionSource = source,
                            onClick = { otherClanOnClick() }
                        ),
                    contentScale = ContentScale.Crop
                )
                Spacer14V()
            }
        }
    }
}

/**
 * Paints a diagonal split: red from the top-right corner up to fillRed along the diagonal, and
 * blue for the rest. The split point oscillates by a small amplitude, and an optional thin line
 * marks the boundary.
 */
@Composable
fun BattleBackground(
    modifier: Modifier = Modifier,
    fillRed: Float,
    red: Color = Color(0xFFE53935),
    blue: Color = Color(0xFF1E88E5),
    animateDivider: Boolean = true,
    wiggleAmplitude: Float = 0.03f,
    wigglePeriodMs: Int = 1800,
    showDivider: Boolean = true,
    dividerColor: Color = Color.White.copy(alpha = 0.14f),
    dividerWidth: Dp = 1.dp,
    pulseDivider: Boolean = true
){
    // fillRed is clamped to 0..1 because it is used directly as a gradient stop position.
    val splitRatio = fillRed.coerceIn(0f, 1f)
    val infinite = rememberInfiniteTransition(label = "battle-wiggle")
    // The phase runs linearly from 0 to 360 degrees and restarts, so the sine below completes
    // exactly one cycle every wigglePeriodMs.
    val phaseDeg by infinite.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = wigglePeriodMs, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "phaseDeg"
    )

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        val topRight = Offset(w, 0f)
        val bottomLeft = Offset(0f, h)
        val angRad = Math.toRadians(phaseDeg.toDouble())
        val wave = sin(angRad).toFloat()
        // Maps the sine from -1..1 onto 0..1. The same value drives both the wobble and the
        // divider pulse, so they stay in step.
        val wave01 = 0.5f * (wave + 1f)
        // Keep the wiggle from pushing the split past either edge
        val maxSafe = kotlin.math.min(splitRatio, 1f - splitRatio) - 0.005f
        // The negative value from an edge split is clamped to zero here. That makes amp zero, so a
        // split sitting at an edge never moves.
        val safeMax = maxSafe.coerceAtLeast(0f)
        val amp = kotlin.math.min(wiggleAmplitude.coerceAtLeast(0f), safeMax)
        val stop = animateDivider && amp > 0f
        // 2 * wave01 - 1 recovers the original sine, so the wobble spans -amp..amp. At split 0.4
        // with amp 0.03, the stop moves between 0.37 and 0.43.
        val wobble = if (stop) (2f * wave01 - 1f) * amp else 0f
        // Clamping keeps the stop inside the 0..1 range that the color stops require.
        val animatedStop = (splitRatio + wobble).coerceIn(0f, 1f)

        // Hard color stop along the top-right to bottom-left diagonal
        drawRect(
            brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0f to red,
                    animatedStop to red,
                    animatedStop to blue,
                    1f to blue
                ),
                start = topRight,
                end = bottomLeft
            ),
            size = size
        )

        if(showDivider){
            val dx = bottomLeft.x - topRight.x
            val dy = bottomLeft.y - topRight.y
            // A zero-size canvas would give a zero length. Dividing by it would produce NaN, so
            // the length falls back to 1.
            val len = hypot(dx, dy).let { if (it > 0f) it else 1f }
            val ux = dx / len
            val uy = dy / len
            // (uy, -ux) is the unit vector rotated a quarter turn. A linear gradient's color
            // boundary is perpendicular to its axis, so this is the direction the divider must
            // run.
            val nx = uy
            val ny = -ux

            // The split point lies animatedStop of the way along the gradient axis from the
            // top-right corner, which places the line exactly on the red/blue boundary.
            val stopX = topRight.x + ux * (animatedStop * len)
            val stopY = topRight.y + uy * (animatedStop * len)
            // Extending the line by the full diagonal on both sides of the split point guarantees
            // it crosses the whole canvas for any split position.
            val diag = hypot(w, h)
            // The pulse factor ranges over 0.85..1.0 and scales the divider's own alpha. With the
            // default 0.14, the line alpha moves between 0.119 and 0.14.
            val pulseAlpha = if (pulseDivider) 0.85f + 0.15f * wave01 else 1f
            val dc = dividerColor.copy(alpha = dividerColor.alpha * pulseAlpha)

            // Divider runs perpendicular to the gradient axis through the split point
            drawLine(
                color = dc,
                start = Offset(stopX - nx * diag, stopY - ny * diag),
                end = Offset(stopX + nx * diag, stopY + ny * diag),
                strokeWidth = dividerWidth.toPx(),
                blendMode = BlendMode.Screen
            )
        }
    }
}


/**
 * Shows one ClanInGameView per clan in list order, numbered from 1. Taps report the tapped clan's
 * id.
 */
@Composable
fun ClanGame(
    modifier: Modifier = Modifier,
    clans: List<ClanInGame>,
    clanOnClick: (Int) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(mainShape)
            .orangeFlowBackground()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The counter starts at zero on each composition, and ++index hands out places 1, 2, 3
            // in list order.
            var index = 0
            clans.forEach { clan ->
                // Alignment and scale are derived from the clan id so they stay stable per clan
                val align = remember (clan.id) {
                    // Example: id 7 gives 7 % 3 = 1, so the row is centered. Ids 6 and 8 would
                    // align start and end.
                    when (abs(clan.id.hashCode()) % 3) {
                        0 -> Alignment.Start
                        1 -> Alignment.CenterHorizontally
                        else -> Alignment.End
                    }
                }
                val pct = remember(clan.id) {
                    // h falls in 0..20, so the scale ranges over 0.80..1.00. Example: id 7 gives
                    // 217 % 21 = 7, so the scale is 0.87.
                    val h = abs(clan.id.hashCode() * 31) % 21
                    0.80f + (h / 100f)
                }
                // scale is a draw-time transform, so rows keep their measured size and spacing.
                // wrapContentWidth then places each row's natural width within the full width at
                // the chosen alignment.
                ClanInGameView(
                    modifier = Modifier
                        .scale(pct)
                        .fillMaxWidth()
                        .wrapContentWidth(align),
                    pic = clan.pic,
                    name = clan.name,
                    stars = clan.stars,
                    place = ++index,
                    isPremium = clan.isPremium,
                    onClick = {clanOnClick(clan.id) }
                )
            }
        }
    }
}

/**
 * Uses composed so that each element this modifier is applied to remembers its own infinite
 * transition. The background is drawn behind the content.
 */
fun Modifier.orangeFlowBackground(
    topColor: Color = Color(0xFFFFA726),
    bottomColor: Color = Color(0xFFFF7043),
    shimmerEnabled: Boolean = true,
    shimmerColor: Color = Color.White.copy(alpha = 0.22f),
    shimmerWidthFraction: Float = 0.20f,
    shimmerPeriodMs: Int = 3200,
    shimmerAngleDeg: Float = 24f
): Modifier = this.composed {
    val infinite = rememberInfiniteTransition(label = "orange-flow")
    // The phase goes linearly from 0 to 1 over shimmerPeriodMs and then jumps back, giving one
    // left-to-right sweep per period.
    val phase by infinite.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(shimmerPeriodMs, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "phase"
    )

    drawBehind {
        val w = size.width
        val h = size.height

        // Base gradient, slightly slanted
        val angle = 0.1f
        // The gradient ends at (w * 0.1, h), so the top-to-bottom blend leans only slightly to the
        // right.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(topColor, bottomColor),
                start = Offset(0f, 0f),
                end = Offset(w * angle, h)
            ),
            size = size
        )

        // Moving shimmer band with transparent edges
        if (shimmerEnabled && w > 0f && h > 0f) {
            // Worked example for a 300x400 card: the diagonal is 500 and bandW is 100. Travel is
            // 700, so x moves from -100 to 600 over one period. The coerceAtLeast keeps the band
            // at least 8px wide on tiny surfaces.
            val diag = hypot(w, h)
            val bandW = (diag * shimmerWidthFraction).coerceAtLeast(8f)
            // Adding two band widths to the travel lets the band start fully off one side and
            // leave fully past the other. This avoids a visible pop when the phase restarts.
            val travel = diag + bandW * 2f
            val x = -bandW + phase * travel

            // The drawing is rotated around the card center. The rect is one diagonal wide and 1.5
            // heights tall, centered on the card, so the tilted band still spans the card.
            withTransform({ rotate(shimmerAngleDeg, pivot = center) }) {
                val extra = h * 1.5f
                val left = (w - diag) / 2f
                val top  = (h - extra) / 2f
                // Offsetting by left puts x in the rect's own coordinates. In the 300x400 example,
                // left is -100, so x0 runs from -200 to 500.
                val x0 = left + x

                // The band peaks at x0 and fades to transparent bandW on either side. Outside
                // those points the gradient clamps to transparent, so only the band shows. Screen
                // blending can only lighten the base colors.
                drawRect(
                    brush = Brush.linearGradient(
                        0f to Color.Transparent,
                        0.5f to shimmerColor,
                        1f to Color.Transparent,
                        start = Offset(x0 - bandW, top),
                        end = Offset(x0 + bandW, top)
                    ),
                    topLeft = Offset(left, top),
                    size = Size(diag, extra),
                    blendMode = BlendMode.Screen
                )
            }
        }
    }
}



@Preview
@Composable
fun ClanWar_Preview() {
    DordaNixTheme {
        // With 12 vs 8 stars, the background is drawn with a red share of 0.4.
        ClanWar(
            pic = "",
            stars = 12,
            name = "Clan A",
            otherClanPic = "",
            otherClanStars = 8,
            otherClanName = "Clan B",
            otherClanOnClick = {}
        )
    }
}

@Preview
@Composable
fun ClanGame_Preview() {
    DordaNixTheme {
        // An empty list leaves only the padded orange background with its shimmer.
        ClanGame(
            clans = emptyList(),
            clanOnClick = {}
        )
    }
}
