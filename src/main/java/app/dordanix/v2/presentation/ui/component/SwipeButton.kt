/*
 * A swipe-to-confirm control. The user drags a circular thumb along a rounded track, and the
 * thumb's pixel offset drives the label, the icon and a colour blend from the theme's primary
 * colour toward success green. Drag events keep sliderPosition within 0..maxOffset. On release, a
 * thumb past swipeThreshold of the travel locks the control as completed, plays haptics and calls
 * onSwipeComplete; otherwise the thumb snaps back to the start. After completion the drag handler
 * is no longer attached, so later swipes have no effect.
 */
package app.dordanix.v2.presentation.ui.component

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.successGreenColor
import kotlin.math.roundToInt

/**
 * swipeThreshold is a fraction of the thumb's travel, not of the full width; view and
 * hapticFeedback default to the composition locals.
 */
@Composable
fun SwipeButton(
    modifier: Modifier = Modifier,
    swipeThreshold: Float = 0.6f,
    onSwipeComplete: () -> Unit,
    view: View? = LocalView.current,
    hapticFeedback: HapticFeedback = LocalHapticFeedback.current
) {
    // Left offset of the thumb in pixels, kept between 0 and maxOffset.
    var sliderPosition by remember { mutableFloatStateOf(0f) }
    // Only ever set to true here; once true, the thumb loses its drag handler.
    var swipeCompleted by remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(7.dp)
    ) {
        val density = LocalDensity.current
        val maxWidthPx = density.run { maxWidth.toPx() }
        val thumbSize = 45.dp
        val thumbSizePx = with(density) { thumbSize.toPx() }
        // Thumb travel in pixels, measured inside the 7.dp padding, e.g. an inner width of 900px
        // and a thumb of 135px give 765px.
        val maxOffset = maxWidthPx - thumbSizePx
        // The blend fraction reaches 1 exactly at the threshold. For example, with threshold 0.6
        // and the thumb at 382.5 of 765px, the fraction is 0.5 / 0.6 ≈ 0.83.
        val changedColor =
            lerp(
                MaterialTheme.colorScheme.primary,
                successGreenColor,
                sliderPosition / maxOffset / swipeThreshold
            )

        // The label swaps with an animation as soon as the thumb reaches the threshold fraction,
        // before the finger is lifted.
        AnimatedContent(
            modifier = Modifier.align(Alignment.Center),
            targetState = sliderPosition / maxOffset >= swipeThreshold
        ) {
            Text(
                text = if (it) stringResource(R.string.pavloffme_SUCCESS) else stringResource(R.string.pavloffme_734),
                color = changedColor,
                fontSize = 14.sp
            )
        }

        val thumbModifier = Modifier
            .offset { IntOffset(sliderPosition.roundToInt(), 0) }
            .size(thumbSize)
            .clip(CircleShape)
            .background(changedColor)
            .padding(9.dp)

        // remember reuses the same handler instance across recompositions unless one of the listed
        // values changes.
        val pointerInput = if (!swipeCompleted) Modifier.pointerInput(
            key1 = Unit,
            remember(maxOffset, swipeThreshold, hapticFeedback, onSwipeComplete, view) {
                PointerInputEventHandler {
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            if (sliderPosition > swipeThreshold * maxOffset) {
                                // Set first, so the next recomposition drops the pointer modifier
                                // and the callback cannot fire again from this control.
                                swipeCompleted = true
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                onSwipeComplete()
                                // Pins the thumb at the far end, so the check icon and the success
                                // label stay shown.
                                sliderPosition = maxOffset
                                view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            } else sliderPosition = 0f
                        }
                    ) { _, dragAmount ->
                        sliderPosition = (sliderPosition + dragAmount).coerceIn(0f, maxOffset)
                    }
                }
            }
        ) else Modifier

        // The icon uses the same ≥ threshold test as the label; the drag handler sits on the thumb
        // alone, not the whole track.
        Icon(
            painterResource(
                if (sliderPosition / maxOffset >= swipeThreshold) R.drawable.check_24px
                else R.drawable.arrow_forward_24px
            ),
            modifier = thumbModifier.then(pointerInput),
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * Renders the control inside the app theme with a callback that does nothing.
 */
@Preview
@Composable
fun SwipeButton_Preview() = DordaNixTheme { SwipeButton(onSwipeComplete = {}) }
