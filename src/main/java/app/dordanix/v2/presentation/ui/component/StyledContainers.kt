/*
 * All four containers share one modifier chain, card, and differ only in colour and in whether the
 * padding can be set. The caller's modifier comes first, so its size and outer padding apply
 * outside the clipped shape.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.mainShape

// The app's cards: a row or column on the theme's surface (Styled) or on a translucent surface
// that lets the background show through (Glass), clipped to mainShape, clickable when onClick is given.

private val cardPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp)

/**
 * Clipping comes first so the background and the ripple stay inside mainShape. clickable comes
 * before the padding so the whole card, padding included, takes taps. With no onClick, the empty
 * Modifier adds no click semantics and no ripple.
 */
@Composable
private fun Modifier.card(color: Color, onClick: (() -> Unit)?, padding: PaddingValues): Modifier =
    clip(mainShape)
        .background(color)
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
        .padding(padding)

/**
 * Alpha 0.6 on surface lets 40% of what lies behind the card show through.
 */
@Composable
private fun glassColor() = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)

/**
 * This is the only row whose padding can be set; GlassRow always uses cardPadding.
 */
@Composable
fun StyledRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    padding: PaddingValues = cardPadding,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.card(MaterialTheme.colorScheme.surface, onClick, padding),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

@Composable
fun GlassRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.card(glassColor(), onClick, cardPadding),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

/**
 * contentPadding does here what padding does in StyledRow.
 */
@Composable
fun StyledColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = cardPadding,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.card(MaterialTheme.colorScheme.surface, onClick, contentPadding),
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

@Composable
fun GlassColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.card(glassColor(), onClick, cardPadding),
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}
