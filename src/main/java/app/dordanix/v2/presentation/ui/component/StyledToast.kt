/*
 * Shows a pill-shaped toast that animates in and out over app content. Its default picture, text
 * and visibility come from the shared AppState.mainNavigationState. StyledToast wraps any content
 * in AnimatedVisibility keyed to a boolean. MainStyledToastLayout places the caller's content in a
 * Box and then the toast, top-centered. The default content reads resource ids from the navigation
 * state, so those ids must be valid whenever the visibility flag is true.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun StyledToast(
    modifier: Modifier = Modifier,
    state: Boolean,
    onClick: () -> Unit,
    content: @Composable  () -> Unit = {
        // The app's toast: the picture and text that the main navigation state holds
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image30(painter = painterResource(AppState.mainNavigationState.toastPicRes))
            Spacer7H()
            TextForButton(text = stringResource(AppState.mainNavigationState.toastTextRes))
        }
    }
) {
    // When state turns false, the content stays composed while it fades and shrinks, and is
    // removed only after the exit animation ends.
    AnimatedVisibility(
        visible = state,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Because this is remembered inside the animated block, a new source is created each time
        // the toast appears again.
        val interactionSource = remember { MutableInteractionSource() }
        // Order matters here. The top gap and the system-bar insets sit outside the shadow and
        // background, so the pill stays clear of the bars. The 15/7dp padding sits inside the
        // pill. The clickable comes last, so only the content area inside that padding takes taps,
        // with no ripple.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .bounceClick()
                .shadow(1.dp, RoundedCornerShape(50.dp))
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(50.dp)
                )
                .padding(horizontal = 15.dp, vertical = 7.dp)
                .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() }),

            ) {
            content()
        }
    }
}

@Composable
fun MainStyledToastLayout(
    content: @Composable BoxScope.() -> Unit
) {
    Box {
        content()
        // Placed after content in the Box, the toast draws on top of it.
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 17.dp),
            state = AppState.mainNavigationState.toastNotificationState,
            onClick = {

            }
        )
    }
}

@PreviewLightDark
@Composable
fun StyledToastPreview() {
    DordaNixTheme {

    }
}
