/*
 * Draws text whose characters can fade in one at a time over a shared layout. A transparent copy
 * sizes the box and, on layout, records each character's transform origin and line height into the
 * state, then completes the state's layout signal. A partly styled copy shows the characters up to
 * the state's current index. Per-character overlays fade a single glyph in when its visibility
 * flag becomes true.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers

@Composable
fun FadeAnimatedText(
    modifier: Modifier = Modifier,
    state: AnimatedTextState? = null,
    text: String,
    style: TextStyle? = null,
    easing: Easing = EaseInOut,
    animationDuration: Duration = 300.milliseconds,
    intermediateDuration: Duration = 50.milliseconds,
    animateOnMount: Boolean = true
) {

    // Converts the duration to whole milliseconds for the tween, so the default 300 ms gives
    // tween(300) and any fraction of a millisecond is dropped.
    val spec = tween<Float>(
        animationDuration.toDouble(DurationUnit.MILLISECONDS).toInt(),
        easing = easing
    )

    val style = style ?: LocalTextStyle.current

    val state = state ?: rememberAnimatedTextState()

    // The first composition with a given state fills it, and a text of a different length refills
    // it, so its lists stay sized to the current text length.
    if (!state.attached || state.visibility.size != text.length) {
        state.attached = true
        // Each flag gets its own observable state, so toggling one character recomposes only that
        // character's AnimatedVisibility.
        state.visibility = MutableList(text.length) { false }.mapIndexed { _, value -> mutableStateOf(value) }
        state.lineHeight = MutableList(text.length) { 0f }
        state.transformOrigin = MutableList(text.length) { TransformOrigin.Center }
        state.animationDuration = animationDuration
        state.intermediateDuration = intermediateDuration
    }

    // Both keys are constants, so the effect runs once per entry into composition and not on every
    // text change.
    LaunchedEffect("FadeAnimatedText", Dispatchers.IO) {
        if (animateOnMount) state.start()
    }

    Box(modifier = modifier.clipToBounds(), contentAlignment = Alignment.TopStart) {
        Text(text = text, style = style.copy(color = Color.Transparent), onTextLayout = {
            // Per-character transform origin: horizontal center of the glyph and vertical middle of its line,
            // relative to the whole laid-out text.
            for (i in text.indices) {
                val boundingBox = it.multiParagraph.getBoundingBox(i)
                val posX = ((boundingBox.right - boundingBox.left)/2) + it.multiParagraph.getHorizontalPosition(i, true)
                var posY = 0f
                val line = it.multiParagraph.getLineForOffset(i)
                if (line >= 0) {
                    for (lineCount in 0 .. line) {
                        var lineHeight = it.multiParagraph.getLineHeight(lineCount)
                        if (lineCount == line) lineHeight /= 2
                        posY += lineHeight
                    }
                }

                state.transformOrigin[i] = TransformOrigin(posX / it.multiParagraph.width, posY / it.multiParagraph.height)
                state.lineHeight[i] = it.multiParagraph.getLineHeight(line)
            }
            state.layout.complete(Any())
        })

        // Characters before current get the visible style, the one at current keeps the base
        // style, and later ones are transparent, so "abc" with current 1 shows "ab".
        if (state.current >= 0) Text(
            text = buildAnnotatedString {
                addStyle(style.toSpanStyle(), 0, state.current)
                addStyle(style.copy(color = Color.Transparent).toSpanStyle(), state.current + 1, text.length)
                append(text)
            },
            style = style
        )

        for (i in text.indices) {
            // Fade-in uses the configured spec while fade-out is immediate, so hiding a character
            // is never animated.
            AnimatedVisibility(
                visible = state.visibility[i].value,
                enter = fadeIn(spec),
                exit = fadeOut(tween(0))
            ) {
                // Draws the whole text with every character but i transparent, so the glyph lands
                // at its laid-out position.
                Text(
                    text = buildAnnotatedString {
                        addStyle(style.toSpanStyle().copy(color = Color.Transparent), 0, i)
                        addStyle(style.toSpanStyle().copy(color = Color.Transparent), i + 1, text.length)
                        append(text)
                    },
                    style = style
                )
            }
        }
    }
}
