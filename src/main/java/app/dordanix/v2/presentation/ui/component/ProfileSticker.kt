/*
 * Draws a sticker picture from data.pic in a 70 dp square that runs onClick when tapped, with no
 * ripple highlight.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.dordanix.bounceClick
import app.dordanix.v2.domain.model.ProfileSticker

import coil3.compose.AsyncImage

@Composable
fun ProfileSticker(
    modifier: Modifier = Modifier,
    data: ProfileSticker,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val clickAction = remember(onClick) { onClick }

    // Size is set before clickable, so the tap target is exactly the 70 dp square.
    val clickableModifier = modifier.bounceClick()
        .size(70.dp)
        .clickable(
            interactionSource = interactionSource,
            indication = null as Indication?,
            onClick = clickAction
        )


    // With no contentScale given, AsyncImage uses its default Fit scaling inside the square.
    AsyncImage(
        modifier = clickableModifier,
        model = data.pic,
        contentDescription = null
    )
}
