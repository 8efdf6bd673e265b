/*
 * Draws a tappable gift tile: a column holding an 80 dp image loaded asynchronously from pic, a
 * vertical spacer, and the price text built by AppState.formatCash from the currency code and
 * amount. Tap handling covers the whole column and passes no indication, so no ripple is drawn.
 * The preview wraps nothing in the theme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

@Composable
fun ProfileGiftWidget(
    modifier: Modifier = Modifier,
    pic: String,
    price: Int,
    currencyCode: String?,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition instead of a new one being
    // created on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so the stored lambda is replaced only when the caller passes a different
    // one.
    val clickAction = remember(onClick) { onClick }

    // The caller's modifier comes first, so its size and padding apply outside the click area; a
    // null indication turns off the default ripple highlight.
    val clickableModifier = modifier
        .bounceClick()
        .clickable(
            interactionSource = interactionSource,
            indication = null as Indication?,
            onClick = clickAction
        )

    Column(
        modifier = clickableModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Crop fills the 80 dp square and cuts off overflow rather than letterboxing
        // a non-square picture.
        AsyncImage(
            modifier = Modifier.size(80.dp),
            model = pic,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Spacer7V()
        // A null currencyCode is passed to formatCash unchanged.
        TextForOrangeReward(text = AppState.formatCash(currencyCode, price))
    }
}

@Preview
@Composable
fun ProfileGiftWidget_Preview() {
    DordaNixTheme {

    }
}
