/*
 * Compose buttons for the app, built on the Material 3 buttons and on the shared StyledRow, each
 * with its own colours, padding, haptics or counters. StyledButton and StyledOutlinedButton play a
 * clock-tick haptic on the given View and then call the caller's onClick.
 * StyledButtonWithLoadingIndicator wraps StyledButton and switches its content on a
 * ButtonWithLoadingIndicatorState that the caller owns and advances. InboxButton and
 * StyledLikeButton show an animated counter beside an icon only while the count is positive. The
 * previews drive each button with fixed data, and one runs a timed coroutine through all four
 * loading states.
 */
package app.dordanix.v2.presentation.ui.component

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.clickableWithoutRipple
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.materials.HazeMaterials
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * @see androidx.compose.material3.OutlinedButton
 */
@Composable
fun StyledOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    view: View? = LocalView.current,
    content: @Composable () -> Unit,
) {
    // Copying the default colours replaces only the container and content colours, so the disabled
    // colours keep their Material defaults.
    val colors = ButtonDefaults.buttonColors().copy(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
    )

    // The haptic plays before the caller's handler runs. Passing view = null skips the haptic and
    // keeps the click.
    OutlinedButton(
        onClick = { view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK); onClick() },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        // This vertical padding adds to the button's own content padding, so each button made here
        // is 10.dp taller than a plain OutlinedButton with the same content.
        Box(modifier = Modifier.padding(vertical = 5.dp)) {
            content()
        }
    }
}


/**
 * @see androidx.compose.material3.Button
 */
@Composable
fun StyledButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    view: View? = LocalView.current,
    content: @Composable () -> Unit,
) {
    // The container takes the secondary colour and the content onSecondary, which sets it apart
    // from the surface-coloured outlined variant above.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary,
    )

    Button(
        onClick = { view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK); onClick() },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        Box(modifier = Modifier.padding(vertical = 5.dp)) {
            content()
        }
    }
}


/**
 * @see androidx.compose.material3.TextButton
 */
@Composable
fun StyledTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Unlike the two buttons above, this one has no View parameter and plays no haptic. It only
    // tints its content with the secondary colour.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors().copy(
            contentColor = MaterialTheme.colorScheme.secondary
        )
    ) {
        content()
    }
}


/**
 * Shows a label, spinner, check or cross, depending on state. The caller must move state forward
 * itself, because this composable never changes it.
 */
@Composable
fun StyledButtonWithLoadingIndicator(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    state: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    tintColor: Color = MaterialTheme.colorScheme.primary,
) {
    // The button is clickable only in IDLE, so taps during LOADING, SUCCESS or FAILED are dropped.
    // For example, enabled = true with state = LOADING gives enabled = false.
    StyledButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled && state == ButtonWithLoadingIndicatorState.IDLE,
    ) {
        // AnimatedContent keys its transition on state, so each change crossfades the old content
        // out and the new content in.
        AnimatedContent(targetState = state) { animTargetState ->
            when (animTargetState) {
                ButtonWithLoadingIndicatorState.IDLE -> {
                    Text(text = text)
                }

                ButtonWithLoadingIndicatorState.LOADING -> {
                    // The default tintColor is primary, not onSecondary, so the spinner and icons
                    // contrast with the secondary container. All three share 20.dp so the button
                    // keeps its size between states.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = tintColor,
                        strokeWidth = 1.5.dp,
                    )
                }

                ButtonWithLoadingIndicatorState.SUCCESS -> {
                    // A null contentDescription means accessibility services read no text for the
                    // success or failure icons.
                    Icon(
                        painter = painterResource(R.drawable.check_24px),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tintColor,
                    )
                }

                ButtonWithLoadingIndicatorState.FAILED -> {
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tintColor,
                    )
                }
            }
        }
    }
}


@Preview
@Composable
fun StyledButtonWithLoadingIndicator_Preview() {
    // The state is kept in a remembered mutableStateOf, so each write in the task below recomposes
    // the button.
    val loadingIndicatorState = remember { mutableStateOf(ButtonWithLoadingIndicatorState.IDLE) }
    val coroutineScope = rememberCoroutineScope()


    // The steps run in order: LOADING, a 500 ms wait, a random SUCCESS or FAILED, another 500 ms,
    // then IDLE. One run takes about one second, and the button ignores taps until it is back in
    // IDLE.
    suspend fun loadingIndicatorPreviewTask() {
        loadingIndicatorState.value = ButtonWithLoadingIndicatorState.LOADING

        delay(500)

        loadingIndicatorState.value =
            if (Random.nextBoolean()) ButtonWithLoadingIndicatorState.SUCCESS else ButtonWithLoadingIndicatorState.FAILED

        delay(500)

        loadingIndicatorState.value = ButtonWithLoadingIndicatorState.IDLE
    }


    DordaNixTheme {
        StyledButtonWithLoadingIndicator(
            onClick = {
                coroutineScope.launch {
                    loadingIndicatorPreviewTask()
                }
            },
            text = "Hello World!",
            state = loadingIndicatorState.value,
        )
    }
}


/**
 * Only when stage equals maxStage does the button get closeOnClick and the close label. Every
 * other stage calls onClick and shows the progress string.
 */
@Composable
fun StageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    stage: Int,
    maxStage: Int,
    closeOnClick: () -> Unit,
) {
    // The click target and the label both come from the same equality test, so the button never
    // shows "close" while it would still advance.
    TextButton(
        onClick = if (stage == maxStage) closeOnClick else onClick,
    ) {
        // The progress is passed as a single format argument. For stage 2 of maxStage 5, the
        // string resource receives "2/5".
        Text(
            text = if (stage == maxStage) stringResource(R.string.pavloffme_CLOSE) else stringResource(
                R.string.pavloffme_752,
                "$stage/$maxStage",
            ),
        )
    }
}

/**
 * A bubbly button
 */
@Composable
fun StyledIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    painter: Painter,
) {
    // The click handling comes from StyledRow. This composable adds only a 25.dp icon in the
    // secondary colour at half opacity.
    StyledRow(
        modifier = modifier,
        onClick = onClick,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f)
        )
    }
}

/**
 * A glassy, bubbly circular icon button
 */
@Composable
fun GlassCircleIconButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    painter: Painter,
    hazeState: HazeState,
    onClick: () -> Unit = {},
) {
    // Order matters here. The clip comes before hazeEffect and border, so the blur and the 2.dp
    // ring stay inside the circle. The padding comes last, which insets the icon 10.dp from the
    // edge, so the circle is about 45.dp across (25 + 2 × 10).
    Box(
        modifier = modifier
            .bounceClick()
            .clickableWithoutRipple(onClick)
            .clip(CircleShape)
            .hazeEffect(hazeState, HazeMaterials.ultraThin(MaterialTheme.colorScheme.surface)) {
                // This turns blur on explicitly in the haze block, rather than leaving it to the
                // library's own choice.
                blurEnabled = true
            }
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                shape = CircleShape,
            )
            .padding(10.dp),
    ) {
        IconWithSize(
            modifier = iconModifier,
            painter = painter,
            size = 25.dp,
        )
    }
}


/**
 * Inbox bubbly button
 */
@Composable
fun InboxButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    newMails: Int,
) {
    // animateContentSize is chained onto the caller's modifier, so the row's width animates when
    // the counter appears or disappears as newMails crosses zero.
    StyledRow(
        modifier = modifier.animateContentSize(),
        onClick = onClick,
    ) {
        // A count of zero or less hides both the counter and its spacer, leaving only the icon.
        if (newMails > 0) {
            // The counter is drawn at 0.6 alpha, a little stronger than the icon's 0.5.
            CounterAnimatedText(
                count = newMails,
                style = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )

            Spacer7H()
        }

        Icon(
            painter = painterResource(R.drawable.inbox_24px),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        )
    }
}


/**
 * A like button showing the number of likes
 */
@Composable
fun StyledLikeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    likes: Int,
) {
    // This mirrors InboxButton, with likes as the count and a heart icon.
    StyledRow(
        modifier = modifier.animateContentSize(),
        onClick = onClick,
    ) {
        // Zero or negative likes show the heart alone, with no counter.
        if(likes > 0) {
            CounterAnimatedText(
                count = likes,
                style = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )

            Spacer7H()
        }


        Icon(
            painter = painterResource(R.drawable.favorite),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        )
    }
}


@Preview
@Composable
fun StyledLikeButton_Preview() {
    DordaNixTheme {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = CenterVertically) {
            // 280 likes is enough to show a counter of several digits next to the heart.
            StyledLikeButton(
                modifier = Modifier.padding(20.dp),
                likes = 280,
            )
        }
    }
}


@Preview
@Composable
fun StyledInboxButton_Preview() {
    DordaNixTheme {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = CenterVertically) {
            // Six new mails shows a single-digit counter next to the inbox icon.
            InboxButton(
                modifier = Modifier.padding(20.dp),
                newMails = 6,
            )
        }
    }
}

@Preview
@Composable
fun StyledIconButton_Preview() {
    DordaNixTheme {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The HazeState is remembered, so the same instance persists across recompositions of
            // the preview.
            GlassCircleIconButton(
                modifier = Modifier.padding(20.dp),
                painter = painterResource(id = R.drawable.inbox_24px),
                hazeState = remember { HazeState() },
            )
        }
    }
}


@Preview
@Composable
fun StyledButton_Preview() {
    DordaNixTheme {
        // The previews below pass an empty onClick, so they show only the look and, where it
        // applies, the haptic.
        StyledButton(
            onClick = {},
        ) {
            Text(text = "Hello World!")
        }
    }
}

@Preview
@Composable
fun StyledOutlinedButton_Preview() {
    DordaNixTheme {
        StyledOutlinedButton(
            onClick = {},
        ) {
            Text(text = "Hello World!")
        }
    }
}


@Preview
@Composable
fun StyledTextButton_Preview() {
    DordaNixTheme {
        StyledTextButton(
            onClick = {},
        ) {
            Text(text = "Hello World!")
        }
    }
}
