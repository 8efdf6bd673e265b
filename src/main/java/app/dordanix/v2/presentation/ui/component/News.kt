/*
 * Shows a news item as a 65 dp image loaded asynchronously from its picture field, clipped to the
 * secondary shape, with a bounce effect and a tap callback; a preview renders one sample inside
 * the app theme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.bounceClick
import app.dordanix.v2.domain.model.News
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.secondaryShape

import coil3.compose.AsyncImage

@Composable
fun News(
    modifier: Modifier = Modifier,
    data: News,
    onClick: () -> Unit = {}
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, taps draw no ripple.
    val interaction = remember { MutableInteractionSource() }
    // The content description is null, so screen readers announce no label for this image.
    AsyncImage(
        model = data.pic,
        contentDescription = null,
        modifier = modifier
            .bounceClick()
            .size(65.dp)
            .clip(secondaryShape)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = { onClick() }
            )
    )
}

@Preview
@Composable
fun NewsPreview() {
    DordaNixTheme {
        News(
            data = News("Hello", "https://news.example/dashboard.html", true)
        )
    }
}
