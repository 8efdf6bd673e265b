/*
 * Renders a user as a card in four layouts: a vertical tile, a full-width row with an optional
 * reward, a small line, and a widget row whose border colours and clip shape the caller chooses.
 * Each layout has the same pieces: an avatar loaded asynchronously from pic, an optional green
 * online dot, the name with a premium star, and an optional second line of text. The tile and the
 * full-width row also carry a numbered place badge. Every variant compares userId with
 * AppState.userId and, on a match, shows a string resource instead of the name.
 */
package app.dordanix.v2.presentation.ui.component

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
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.bronze1
import app.dordanix.v2.presentation.ui.theme.bronze2
import app.dordanix.v2.presentation.ui.theme.bronze3
import app.dordanix.v2.presentation.ui.theme.silver1
import app.dordanix.v2.presentation.ui.theme.silver2
import app.dordanix.v2.presentation.ui.theme.silver3
import app.dordanix.v2.presentation.ui.theme.successGreenColor
import coil3.compose.AsyncImage

/**
 * Vertical tile with a 75dp avatar and its overlays on top and the name row and optional text
 * centred beneath. isPrimaryShape switches the avatar from a circle to a nine-sided cookie with an
 * animated border. A non-null place adds a numbered badge. Because onClick defaults to an empty
 * lambda, a tile for another user always hands StyledColumn a non-null handler, even when the
 * caller gives none.
 */
@Composable
fun UserSquare(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    pic: String,
    isPrimaryShape: Boolean,
    name: String,
    text: String = "",
    isOnline: Boolean,
    userId: Int,
    isPremium: Boolean,
    place: Int?
) {
    StyledColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        // The current user's own entry is not clickable
        onClick = if (AppState.userId != userId)  onClick else null
    ){

        // The outer Box layers the avatar, the online dot and the place badge. Later children draw
        // over earlier ones, so the dot and badge cover the avatar's corners.
        Box{
            // The 3dp padding equals the border width, so the animated border has room outside the
            // 75dp image. It also keeps the avatar's footprint the same whether or not the border
            // is drawn.
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .then(
                        if (isPrimaryShape) {
                            // The border and the clip below use the same Cookie9Sided shape, so
                            // the border follows the outline of the clipped picture.
                            Modifier.animatedBorder(
                                shape = MaterialShapes.Cookie9Sided.toShape(),
                                borderWidth = 3.dp
                            )
                        } else Modifier
                    )
            ) {
                // Clip comes before background, so the fill takes the avatar's shape and shows
                // behind any transparent parts of the image. Crop scales the picture to cover the
                // square and trims the overflow.
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(75.dp)
                        .clip(if (isPrimaryShape) MaterialShapes.Cookie9Sided.toShape() else CircleShape)
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
            }

            if(isOnline){
                // The Canvas draw block is empty, so the dot comes only from the background
                // modifier. Padding is applied before size, so the 10dp circle sits 2.5dp in from
                // the bottom-right corner of the avatar area.
                Canvas(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.5.dp, bottom = 2.5.dp)
                        .size(10.dp)
                        .background(successGreenColor, CircleShape)
                ) {}
            }

            // Any non-null place shows the badge, including 0 or a negative number.
            if(place != null){
                Box(modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(25.dp)
                    .clip(MaterialShapes.Cookie12Sided.toShape())
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.8f))
                    .padding(2.dp),
                    contentAlignment = Alignment.Center){
                    // Auto-sizing tries font sizes from 14sp down to 5sp in 0.1sp steps and keeps
                    // the largest that fits the 21dp left inside the 25dp badge after its 2dp
                    // padding. A one-digit place stays large, while a place such as 1234 is drawn
                    // smaller.
                    BasicText(text = place.toString(), autoSize = TextAutoSize.StepBased(minFontSize = 5.sp, maxFontSize = 14.sp, stepSize = 0.1.sp),
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.surface, textAlign = TextAlign.Center))
                }
            }
        }

        Spacer7V()

        // take(15) keeps at most the first 15 characters of the name. A 20-character name loses
        // its last 5, and shorter names such as "Test 123" pass unchanged.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The current user's own name is replaced by a string resource
            TextForOtherName(text =  if (AppState.userId != userId)name.take(15) else stringResource(R.string.elsavel_s71), isPremiumUser = isPremium)
            if(isPremium){
                PremiumStarLittle(Modifier.padding(start = 7.dp))
            }
        }

        // Skipping the empty string means the default text adds no row under the name.
        if(text.isNotEmpty()) {
            TextForButton(text =  text)
        }

    }
}


/**
 * Full-width version: a 55dp avatar at the start, the name and text column beside it and, when
 * reward is not blank, the reward pushed to the far end. Unlike UserSquare, onClick defaults to
 * null and goes to StyledRow unchanged, with no check against the current user.
 */
@Composable
fun UserSquareHorizontal(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    pic: String,
    isPrimaryShape: Boolean,
    name: String,
    text: String = "",
    isOnline: Boolean,
    userId: Int,
    isPremium: Boolean,
    place: Int? = null,
    reward: String? = null
) {
    // fillMaxWidth is appended after the caller's modifier, so the row takes the full width it is
    // given.
    StyledRow(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Box {
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .then(
                        if (isPrimaryShape) {
                            Modifier.animatedBorder(
                                shape = MaterialShapes.Cookie9Sided.toShape(),
                                borderWidth = 3.dp
                            )
                        } else Modifier
                    )
            ) {
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .clip(if (isPrimaryShape) MaterialShapes.Cookie9Sided.toShape() else CircleShape)
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
            }

            if(isOnline){
                Canvas(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.5.dp, bottom = 2.5.dp)
                        .size(10.dp)
                        .background(successGreenColor, CircleShape)
                ) {}
            }

            // This is the same 25dp badge as in the tile. Next to the 55dp avatar it covers a
            // larger share of the picture.
            if(place != null){
                Box(modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(25.dp)
                    .clip(MaterialShapes.Cookie12Sided.toShape())
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.8f))
                    .padding(2.dp),
                    contentAlignment = Alignment.Center){
                    BasicText(text = place.toString(), autoSize = TextAutoSize.StepBased(minFontSize = 5.sp, maxFontSize = 14.sp, stepSize = 0.1.sp),
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.surface, textAlign = TextAlign.Center))
                }
            }
        }

        Spacer7V()

        // SpaceBetween places the name column at the start and the reward at the end. Without a
        // reward the column simply stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(start = 7.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same 15-character truncation and current-user substitution as in UserSquare.
                    TextForOtherName(text = if (AppState.userId != userId) name.take(15) else stringResource(R.string.elsavel_s71), isPremiumUser = isPremium)
                    if (isPremium) {
                        PremiumStarLittle(Modifier.padding(start = 7.dp))
                    }
                }

                if (text.isNotEmpty()) {
                    TextForButton(text = text)
                }
            }
            // isNullOrBlank hides the reward for null, for an empty string and for whitespace such
            // as "  ".
            if (!reward.isNullOrBlank()) {
                // Top three places get a highlighted border around the reward
                val borderModifier = when (place) {
                    // Place 1 passes only backgroundColor, so its border keeps animatedBorder's
                    // default colours. Places 2 and 3 use five-stop lists that alternate silver or
                    // bronze tones with the theme's secondary colour. Any other place, null
                    // included, falls to the plain Modifier and gets no border.
                    1 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface
                    )
                    2 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface,
                        borderColors = listOf(
                            silver1,
                            MaterialTheme.colorScheme.secondary,
                            silver2,
                            MaterialTheme.colorScheme.secondary,
                            silver3
                        )
                    )
                    3 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface,
                        borderColors = listOf(
                            bronze1,
                            MaterialTheme.colorScheme.secondary,
                            bronze2,
                            MaterialTheme.colorScheme.secondary,
                            bronze3
                        )
                    )
                    else -> Modifier
                }

                // The border modifier comes before the 5dp padding, so the border wraps the padded
                // area and the text sits 5dp inside it.
                TextForButton(
                    text = reward,
                    modifier = Modifier
                        .then(borderModifier)
                        .padding(5.dp)
                )
            }
        }
    }
}

/**
 * Smallest layout: a 40dp avatar and the name column side by side, with no border, place badge or
 * reward. Here isPrimaryShape only changes the clip shape.
 */
@Composable
fun UserMiniLine(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    pic: String,
    isPrimaryShape: Boolean,
    name: String,
    text: String = "",
    isOnline: Boolean,
    userId: Int,
    isPremium: Boolean,
) {
    // Click handling is attached only when onClick is non-null, so a line with no handler gets
    // neither bounceClick nor a click target. indication = null removes the default ripple. The
    // remembered interaction source keeps the same instance across recompositions.
    val finalModifier = modifier.then(
        if (onClick != null) {
            Modifier
                .bounceClick()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
        } else {
            Modifier
        }
    )

    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 47.5dp box is 7.5dp larger than the image, which sits at its top-start. The 8dp dot,
        // aligned bottom-end with 3dp padding, spans 36.5dp to 44.5dp on each axis, so it
        // straddles the 40dp image's lower-right edge.
        Box(
            modifier = Modifier.size(47.5.dp),
        ) {
            AsyncImage(
                model = pic,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(if (isPrimaryShape) MaterialShapes.Cookie9Sided.toShape() else CircleShape)
                    .background(MaterialTheme.colorScheme.background),
                contentScale = ContentScale.Crop
            )

            if (isOnline) {
                Canvas(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 3.dp, bottom = 3.dp)
                        .size(8.dp)
                        .background(successGreenColor, CircleShape)
                ) {}
            }

        }

        Spacer7H()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextForOtherName(text = if (AppState.userId != userId) name.take(15) else stringResource(R.string.elsavel_s71), isPremiumUser = isPremium)
                if (isPremium) {
                    PremiumStarLittle(Modifier.padding(start = 7.dp))
                }
            }

            if (text.isNotEmpty()) {
                TextForButton(text = text)
            }
        }

    }
}

/**
 * Widget variant built on GlassRow. clipShape is circular by default. A non-null borderColors
 * draws a 3dp animated border in that shape, and null draws none. It shows the online dot and the
 * reward like UserSquareHorizontal but has no place badge; place only picks the reward's border.
 */
@Composable
fun UserSquareHorizontalForWidget(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    pic: String,
    name: String,
    text: String = "",
    isOnline: Boolean,
    userId: Int,
    isPremium: Boolean,
    place: Int? = null,
    reward: String? = null,
    borderColors: List<Color>? = null,
    clipShape: Shape = CircleShape,
) {

    // modifier is passed through without fillMaxWidth, so unlike UserSquareHorizontal the outer
    // width is left to the caller.
    GlassRow(
        modifier = modifier,
        onClick = onClick
    ) {
        Box {
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .then(
                        if (borderColors != null) {
                            // clipShape feeds both this border and the image clip below, so the
                            // outline and the picture stay aligned for any shape the caller
                            // supplies.
                            Modifier.animatedBorder(
                                borderColors = borderColors,
                                shape = clipShape,
                                borderWidth = 3.dp
                            )
                        } else Modifier
                    )
            ) {
                // The 45dp image is smaller than the 55dp avatar of UserSquareHorizontal, and the
                // online dot shrinks to 8dp with it.
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(45.dp)
                        .clip(clipShape)
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
            }

            if (isOnline) {
                Canvas(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.5.dp, bottom = 2.5.dp)
                        .size(8.dp)
                        .background(successGreenColor, CircleShape)
                ) {}
            }
        }

        Spacer7V()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(start = 7.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextForOtherName(text = if (AppState.userId != userId) name.take(15) else stringResource(R.string.elsavel_s71), isPremiumUser = isPremium)
                    if (isPremium) {
                        PremiumStarLittle(Modifier.padding(start = 7.dp))
                    }
                }

                if (text.isNotEmpty()) {
                    TextForButton(text = text)
                }
            }
            // Same reward rule as UserSquareHorizontal: the reward is hidden when blank and
            // bordered only for place 1, 2 or 3.
            if (!reward.isNullOrBlank()) {
                // Top three places get a highlighted border around the reward
                val borderModifier = when (place) {
                    1 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface
                    )
                    2 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface,
                        borderColors = listOf(
                            silver1,
                            MaterialTheme.colorScheme.secondary,
                            silver2,
                            MaterialTheme.colorScheme.secondary,
                            silver3
                        )
                    )
                    3 -> Modifier.animatedBorder(
                        backgroundColor = MaterialTheme.colorScheme.surface,
                        borderColors = listOf(
                            bronze1,
                            MaterialTheme.colorScheme.secondary,
                            bronze2,
                            MaterialTheme.colorScheme.secondary,
                            bronze3
                        )
                    )
                    else -> Modifier
                }

                TextForButton(
                    text = reward,
                    modifier = Modifier
                        .then(borderModifier)
                        .padding(5.dp)
                )
            }
        }
    }
}



/**
 * Two tiles side by side. The first has the cookie shape, the online dot and place badge 1. The
 * second is premium, with no badge and no dot.
 */
@Preview
@Composable
fun UserSquare_Preview() {
    DordaNixTheme {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround){
            UserSquare(
                onClick = {},
                pic = "",
                isOnline = true,
                isPrimaryShape = true,
                name = "Test 123",
                userId = 16002,
                isPremium = false,
                place = 1
            )

            UserSquare(
                onClick = {},
                pic = "",
                isOnline = false,
                isPrimaryShape = true,
                name = "Test",
                userId = 11111,
                isPremium = true,
                place = null,
            )
        }

    }
}

/**
 * Three full-width rows. Place 12 shows a reward with no highlighted border, while places 2 and 3
 * show the silver and bronze borders. Only the first row uses the primary shape and the online
 * dot.
 */
@Preview
@Composable
fun UserSquareHorizontal_Preview() {
    DordaNixTheme {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){
            UserSquareHorizontal(
                onClick = {},
                pic = "",
                isOnline = true,
                isPrimaryShape = true,
                name = "Test 123",
                userId = 16002,
                isPremium = false,
                place = 12,
                reward = "+ 0.00321"
            )

            UserSquareHorizontal(
                onClick = {},
                pic = "",
                isOnline = false,
                isPrimaryShape = false,
                name = "Test 123",
                userId = 11111,
                isPremium = true,
                place = 2,
                reward = "+ 0.00321"
            )

            UserSquareHorizontal(
                onClick = {},
                pic = "",
                isOnline = false,
                isPrimaryShape = false,
                name = "Test 123",
                userId = 11111,
                isPremium = false,
                place = 3,
                reward = "+ 0.00321"
            )
        }

    }
}
