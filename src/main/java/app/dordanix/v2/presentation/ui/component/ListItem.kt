/*
 * Holds two small list pieces: a ranking row with a picture, a header and a reward text at its
 * end, and a text row that shows or hides a hint under it. Both fill the width with 17 dp side
 * padding.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.mainShape
import coil3.compose.AsyncImage

// A ranking row: picture, header and a trailing value, on a background that fades from background
// into background2.
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    header: String,
    headerFontSize: TextUnit = TextUnit.Unspecified,
    pic: String,
    pics: Dp = 38.dp,
    trailingText: String,
    trailingTextSize: TextUnit = TextUnit.Unspecified,
    background: Color = MaterialTheme.colorScheme.surface,
    background2: Color = background,
    onClick: () -> Unit = {}
) {
    // The order of the chain counts. The outer padding keeps the gap between rows outside the
    // shape and the ripple, the clip bounds both the gradient and the ripple to mainShape, and the
    // 10 dp inner padding sits inside the tap area. With background2 left at its default, both
    // gradient stops are the same and the fill is one flat colour.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp, vertical = 3.dp)
            .clip(mainShape)
            .background(Brush.horizontalGradient(listOf(background, background2)))
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = pic,
            contentDescription = null,
            modifier = Modifier.size(pics).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer7H()
        // weight(1f) gives the header the space the picture and the reward leave, which pushes the
        // reward to the row's end.
        Text(text = header, fontSize = headerFontSize, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.secondary)
        TextForOrangeReward(text = trailingText, fontSize = trailingTextSize)
    }
}

/**
 * Picks the info icon's tint in InfoHintRow.
 */
enum class ButtonStyle { PRIMARY, SECONDARY }

// A row of text with an info button in the given style; a tap shows or hides the hint under it.
@Composable
fun InfoHintRow(
    modifier: Modifier = Modifier,
    text: String,
    buttonStyle: ButtonStyle = ButtonStyle.SECONDARY,
    hint: String
) {
    // remember and not rememberSaveable, so unlike ExpandableCard the hint closes again after a
    // configuration change.
    var showHint by remember { mutableStateOf(false) }
    StyledColumn(modifier = modifier.fillMaxWidth().padding(horizontal = 17.dp), onClick = { showHint = !showHint }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextForTitleInButton(modifier = Modifier.weight(1f), text = text)
            // Only PRIMARY takes the primary colour; any other style takes the secondary.
            Icon(
                Icons.Filled.Info,
                contentDescription = null,
                tint = if (buttonStyle == ButtonStyle.PRIMARY) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
            )
        }
        AnimatedVisibility(showHint) { TextForHint(text = hint) }
    }
}
