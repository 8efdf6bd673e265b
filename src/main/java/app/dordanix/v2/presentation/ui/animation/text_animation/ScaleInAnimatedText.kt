/*
 * Renders text so that each character can scale and fade in from its own center. An invisible
 * measuring Text writes each character's transform origin and line height into the shared state,
 * then completes the state's layout signal. A static Text shows the characters revealed so far in
 * the real style. Above it, one AnimatedVisibility per character, driven by that character's
 * visibility flag, overlays only that character. The state's lists are sized to the text length
 * before any of this runs, and start is called once on mount when animateOnMount is set.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers

@Composable
fun ScaleInAnimatedText(
	modifier: Modifier = Modifier,
	state: AnimatedTextState? = null,
	text: String,
	style: TextStyle? = null,
	easing: Easing = EaseInOut,
	animationDuration: Duration = 300.milliseconds,
	intermediateDuration: Duration = 50.milliseconds,
	animateOnMount: Boolean = true
) {
	// Milliseconds are taken as a Double and truncated, so 300.5 ms gives a 300 ms tween. The same
	// spec drives both scale and fade.
	val spec: FiniteAnimationSpec<Float> =
		tween(
			durationMillis = animationDuration.toDouble(DurationUnit.MILLISECONDS).toInt(),
			delayMillis = 0,
			easing = easing
		)
	
	val builtStyle = style ?: LocalTextStyle.current
	
	// Without a passed state, a remembered one is used so it survives recomposition.
	val currentState = state ?: rememberAnimatedTextState()
	
	// The lists are sized from the text length on first attach and again whenever the length
	// changes; otherwise later compositions reuse them.
	if (!currentState.attached || currentState.visibility.size != text.length) {
		currentState.attached = true
		// Resizing replaces every flag with false, so a length change hides all characters until
		// the state reveals them again.
		currentState.visibility = List(text.length) { mutableStateOf(false) }
		currentState.lineHeight = List(text.length) { 0f }.toMutableList()
		currentState.transformOrigin = List(text.length) { TransformOrigin.Center }.toMutableList()
		currentState.animationDuration = animationDuration
		currentState.intermediateDuration = intermediateDuration
	}
	
	// The constant key means the effect is not relaunched when text or animateOnMount change.
	LaunchedEffect("ScaleInAnimatedText", Dispatchers.IO) {
		if (animateOnMount) currentState.start()
	}
	
	Box(modifier = modifier.clipToBounds()) {
		// The invisible text to measure text layout
		Text(
			text = text,
			style = builtStyle.copy(
				color = Color.Transparent
			),
			onTextLayout = remember(text, currentState) {
				{ v: TextLayoutResult ->
					repeat(text.length) {
						val body = v.multiParagraph.getBoundingBox(it)
						// Horizontal center is half the glyph box width added to the character's
						// horizontal position.
						val charCX =
							(body.right - body.left) / 2f + v.multiParagraph.getHorizontalPosition(
								it,
								true
							)
						
						val row = v.multiParagraph.getLineForOffset(it)
						var charCY = 0f
						for (line in 0..row) {
							charCY += v.multiParagraph.getLineHeight(line) / if (line == row) 2f else 1f
						}
						
						// Use the center of the character within its line as the transform origin
						currentState.transformOrigin[it] = TransformOrigin(
							charCX / v.multiParagraph.width,
							charCY / v.multiParagraph.height
						)
						
						currentState.lineHeight[it] = v.multiParagraph.getLineHeight(row)
					}
					
					// Runs after every layout pass, so completion is signalled each time the text
					// is measured.
					currentState.layout.complete(Any())
				}
			}
		)
		
		// Static draw of the characters revealed so far, the rest stays transparent
		if (currentState.current >= 0) {
			val orig = buildAnnotatedString {
				// The end index is exclusive and the next span starts at current + 1, so the
				// character at current takes the Text style and is visible too. For example,
				// current 2 shows indices 0 through 2.
				addStyle(builtStyle.toSpanStyle(), 0, currentState.current)
				addStyle(
					builtStyle.copy(color = Color.Transparent).toSpanStyle(),
					currentState.current + 1,
					text.length
				)
				append(text)
			}
			
			Text(orig, style = builtStyle)
		}
		
		// The actual text animation
		repeat(text.length) { index ->
			val vis = currentState.visibility[index].value
			
			val scaleIn = scaleIn(
				animationSpec = spec,
				transformOrigin = currentState.transformOrigin[index]
			)
			
			AnimatedVisibility(
				visible = vis,
				enter = scaleIn + fadeIn(animationSpec = spec),
				exit = fadeOut(animationSpec = tween(0))
			) {
				// Every other character is transparent but still laid out, so this one sits
				// exactly where it does in the full text.
				val orig = buildAnnotatedString {
					addStyle(
						builtStyle.toSpanStyle().copy(color = Color.Transparent),
						0,
						index
					)
					addStyle(
						builtStyle.toSpanStyle().copy(color = Color.Transparent),
						index + 1,
						text.length
					)
					append(text)
				}
				Text(orig, style = builtStyle)
			}
		}
	}
}
