/*
 * Shows a bottom sheet, only while `state` is true, with the user's avatar, an animated arrow
 * pointing at a Telegram icon, and tappable rows that open external links or navigate inside the
 * app. The caller owns visibility: it passes `state` and flips it off from `onDismiss`, which the
 * sheet calls on dismissal and the in-app row calls before navigating. The avatar comes from the
 * `AppState.pic` flow. Links are opened through `openLinkSafe` on the current activity.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dordanix.openLinkSafe
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.telegramColor
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch

@Composable
fun SocialNetDialog(state: Boolean, onDismiss: () -> Unit) {

    // Both are created outside the `if` so they keep their identity across hide/show toggles.
    // `skipPartiallyExpanded = true` opens the sheet straight to full height instead of stopping
    // half-way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // When `state` is false nothing below is composed, so the infinite transition runs only while
    // the sheet is shown.
    if (state) {
        // `LocalActivity` can be null when the composition is not hosted by an activity, hence the
        // `?.` calls in the click handlers.
        val activity = LocalActivity.current
        val infiniteTransition = rememberInfiniteTransition("arrow")
        // Goes from -5dp to 5dp over 600 ms and then reverses, so one full swing takes 1.2 s.
        // `Dp.VectorConverter` lets `animateValue` interpolate `Dp` directly.
        val iconOffset by infiniteTransition.animateValue(
            (-5).dp, 5.dp, Dp.VectorConverter,
            infiniteRepeatable(tween(600), RepeatMode.Reverse),
        )
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                AsyncImage(
                    AppState.pic.collectAsState().value,
                    null,
                    modifier = Modifier.size(75.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface),
                    contentScale = ContentScale.Crop
                )
                Spacer14H()
                // Arrow swings back and forth between the avatar and the Telegram icon
                IconWithSize(
                    modifier = Modifier.graphicsLayer {
                        // `translationX` is in pixels, so the `Dp` offset is converted with the
                        // layer's density. Because the animated value is read inside the layer
                        // lambda, each frame only updates the layer, with no recomposition or
                        // relayout, and the neighbouring spacers stay put.
                        translationX = iconOffset.toPx()
                        // Renders the icon into its own buffer before compositing it onto the row.
                        compositingStrategy = CompositingStrategy.Offscreen
                    },
                    painter = painterResource(R.drawable.arrow_forward_24px),
                    size = 30.dp,
                    tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.35f),
                )
                Spacer14H()
                IconWithSize(painter = painterResource(R.drawable.telegram_mono_icon), size = 50.dp, tint = telegramColor)
            }
            Spacer14V()
            TextForButton(
                Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.pavloffme_984),
            )
            Spacer14V()
            StyledRow(
                Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                onClick = { activity?.openLinkSafe(AppState.getTelegramChannelLink()) {} },
            ) {
                IconWithSize(painter = painterResource(R.drawable.telegram_mono_icon), size = 22.dp, tint = telegramColor)
                Spacer14H()
                TextForTitleInButton(text = stringResource(R.string.pavloffme_985))
            }
            Spacer7V()
            StyledRow(
                Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                onClick = { activity?.openLinkSafe("https://t.me/example_chat") {} },
            ) {
                IconWithSize(painter = painterResource(R.drawable.telegram_mono_icon), size = 22.dp, tint = telegramColor)
                Spacer14H()
                TextForTitleInButton(text = stringResource(R.string.pavloffme_986))
            }
            Spacer14V()
            TextForButton(
                Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.pavloffme_989),
            )
            Spacer7V()
            StyledRow(
                Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                onClick = {
                    scope.launch {
                        // `onDismiss` runs first so the owner can drop the sheet, then navigation
                        // follows. This works because `scope` was remembered above the `if`: it
                        // stays alive after the sheet leaves composition, as long as
                        // `SocialNetDialog` itself remains composed.
                        onDismiss()
                        AppState.navigateTo(AppNavigationScreen.GlobalChat)
                    }
                },
            ) {
                IconWithSize(painter = painterResource(R.drawable.circles_chat), size = 22.dp)
                Spacer14H()
                TextForTitleInButton(text = stringResource(R.string.pavloffme_987))
            }
            Spacer14V()
        }
    }
}

@Composable
@PreviewLightDark
fun SocialNetDialog_Preview() {
    // The preview composes only the theme wrapper.
    DordaNixTheme {

    }
}
