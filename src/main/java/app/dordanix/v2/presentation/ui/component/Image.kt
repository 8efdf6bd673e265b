/*
 * Draws decorative images and icons at fixed dp sizes for Compose screens. Each helper adds its
 * size after the caller's modifier and passes a null content description, so accessibility
 * services skip these graphics. Image30, Image35 and Image50 all go through ImageWithSize. The
 * Icon-based helpers also apply a tint, mostly the theme's secondary color.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dordanix.R

@Composable
fun PremiumStarLittle(
    modifier: Modifier = Modifier,
) {
    // The size is appended after the caller's modifier, so a fixed size the caller already set
    // wins: passing Modifier.size(40.dp) gives 40 dp, not 18.
    Image(
        painter = painterResource(R.drawable.premium_star),
        contentDescription = null,
        modifier = modifier.size(18.dp)
    )
}

@Composable
fun PremiumStarMedium(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.premium_star),
        contentDescription = null,
        modifier = modifier.size(25.dp)
    )
}

@Composable
fun ImageWithSize(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(size)
    )
}

@Composable
fun IconWithSize(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp,
    tint: Color = LocalContentColor.current
) {
    // Unlike Image, Icon applies a tint. The default reads LocalContentColor where this is called,
    // so the icon follows the surrounding content color unless a tint is passed.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(size),
        tint = tint
    )
}

@Composable
fun Image30(
    modifier: Modifier = Modifier,
    painter: Painter
) {
    ImageWithSize(modifier, painter, 30.dp)
}

@Composable
fun Image35(
    modifier: Modifier = Modifier,
    painter: Painter
) {
    ImageWithSize(modifier, painter, 35.dp)
}

@Composable
fun Image50(
    modifier: Modifier = Modifier,
    painter: Painter,
) = ImageWithSize(modifier, painter, 50.dp)

@Composable
fun MenuItemIcon(
    modifier: Modifier = Modifier,
    painter: Painter
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(25.dp),
        tint = MaterialTheme.colorScheme.secondary
    )
}

@Composable
fun ClanPremiumStarLittle(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(R.drawable.clan_premium),
        contentDescription = null,
        modifier = modifier.size(18.dp)
    )
}

@Composable
fun IconV(imageVector: ImageVector) {
    // No modifier is accepted, so the size comes from Icon's own defaults and callers cannot
    // resize it.
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.secondary
    )
}

// The app's own vector icons
object Icons {
    /**
     * The path is fully qualified because this object's name shadows the Material Icons object.
     * The auto-mirrored arrow flips in right-to-left layouts.
     */
    val ArrowRight: ImageVector
        get() = androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight
}

/**
 * Each entry carries its Dp in value, read as, for example, OtherSize.IconSmallSize.value.
 */
enum class OtherSize(val value: Dp) {
    IconSmallSize(18.dp)
}

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector
) {
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.secondary
    )
}
