package app.dordanix.v2.presentation.ui.animation.text_animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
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
import androidx.compose.ui.Alignment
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

/**
 * Composable function that displays an animated text with a scale-out effect.
 *
 * @param modifier The modifier to be applied to the text composable.
 * @param state The state for managing the animation of the text.
 * @param text The text to be animated.
 * @param style The text style to be applied.
 * @param easing The easing function for the animation.
 * @param animationDuration The duration of the animation.
 * @param intermediateDuration The duration of the intermediate state.
 * @param animateOnMount Whether to start the animation when the composable is mounted.
 */
@Composable
fun ScaleOutAnimatedText(
	modifier: Modifier = Modifier,
	state: AnimatedTextState? = null,
	text: String,
	style: TextStyle? = null,
	easing: Easing = EaseInOut,
	animationDuration: Duration = 300.milliseconds,
	intermediateDuration: Duration = 50.milliseconds,
	animateOnMount: Boolean = true
) {
	val graphemes = remember(text) { splitToGraphemeList(text) }
	val animationSpec = tween<Float>(
		durationMillis = animationDuration.toInt(DurationUnit.MILLISECONDS),
		easing = easing
	)
	
	val textStyle = style ?: LocalTextStyle.current
	val animatedTextState = state ?: rememberAnimatedTextState()
	
	// Runs while the state is unattached or the grapheme count has changed, so the lists are
	// sized to the grapheme count and otherwise reused as they are.
	if (!animatedTextState.attached || animatedTextState.visibility.size != graphemes.size) {
		animatedTextState.attached = true
		animatedTextState.visibility = MutableList(graphemes.size) { mutableStateOf(false) }
		animatedTextState.lineHeight = MutableList(graphemes.size) { 0f }
		animatedTextState.transformOrigin =
			MutableList(graphemes.size) { TransformOrigin.Center }
		animatedTextState.animationDuration = animationDuration
		animatedTextState.intermediateDuration = intermediateDuration
	}
	
	LaunchedEffect(text) {
		if (animateOnMount)
			animatedTextState.start()
	}
	
	Box(
		modifier = modifier
			.clipToBounds(), contentAlignment = Alignment.TopStart
	) {
		val onTextLayout: (TextLayoutResult) -> Unit = remember(graphemes, animatedTextState) {
			{ t: TextLayoutResult ->
				graphemes.forEachIndexed { index, (offset, _) ->
					val bounds = t.multiParagraph.getBoundingBox(offset)
					val centerX = t.multiParagraph.getHorizontalPosition(
						offset = offset,
						usePrimaryDirection = true
					) + (bounds.right - bounds.left) / 2
					
					val line = t.multiParagraph.getLineForOffset(offset)
					
					// Vertical center of the line: heights of the lines above plus half of this one
					var linesAbove = 0f
					for (i in 0 until line) {
						linesAbove += t.multiParagraph.getLineHeight(i)
					}
					val centerY = linesAbove + t.multiParagraph.getLineHeight(line) / 2f
					
					// Origins are fractions of the paragraph size. For example, a centerX of 50 in
					// a width of 200 gives 0.25.
					val xFraction = centerX / t.multiParagraph.width
					val yFraction = centerY / t.multiParagraph.height
					
					animatedTextState.transformOrigin[index] =
						TransformOrigin(xFraction, yFraction)
					animatedTextState.lineHeight[index] =
						t.multiParagraph.getLineHeight(line)
				}
				with(animatedTextState) {
					// Completed only after the loop, so anything waiting on the layout sees every
					// origin and line height filled in.
					layout.complete(Any())
				}
			}
		}
		
		// This invisible copy fixes the box size and supplies the layout used to place every
		// overlay, so the overlays line up with it glyph for glyph.
		Text(
			text = text,
			onTextLayout = onTextLayout,
			style = textStyle.copy(color = Color.Transparent)
		)
		
		val andTextIndex = animatedTextState.current
		
		// A negative index means nothing has been revealed yet, so no visible text is drawn.
		if (andTextIndex >= 0) {
			// The revealed range ends where the next grapheme starts, or at the text end for the
			// last one. For "ab" with current 0, the end is 1.
			val andLastTextIndex = if (andTextIndex in 0 until graphemes.size - 1) {
				graphemes[andTextIndex + 1].first
			} else {
				text.length
			}
			Text(
				text = buildAnnotatedString {
					addStyle(textStyle.toSpanStyle(), 0, andLastTextIndex)
					addStyle(
						style = textStyle.copy(color = Color.Transparent).toSpanStyle(),
						start = andLastTextIndex,
						end = text.length
					)
					append(text)
				},
				style = textStyle,
			)
		}
		
		// Each grapheme has its own overlay that scales in when its visibility flag turns on
		graphemes.forEachIndexed { index, (offset, character) ->
			val isVisible = animatedTextState.visibility[index].value
			
			AnimatedVisibility(
				isVisible,
				enter = scaleIn(
					animationSpec = animationSpec,
					initialScale = 2f,
					transformOrigin = animatedTextState.transformOrigin[index]
				) + fadeIn(
					animationSpec = animationSpec
				),
				exit = fadeOut(animationSpec = tween(0))
			) {
				Text(
					text = buildAnnotatedString {
						addStyle(
							style = textStyle.copy(color = Color.Transparent).toSpanStyle(),
							start = 0,
							end = offset
						)
						addStyle(textStyle.toSpanStyle(), offset, offset + character.length)
						addStyle(
							style = textStyle.copy(color = Color.Transparent).toSpanStyle(),
							start = offset + character.length,
							end = text.length
						)
						// Each overlay lays out the full text and colours only its own grapheme,
						// so the glyph sits in the same place as in the base layout.
						append(text)
					},
					style = textStyle
				)
			}
		}
	}
}
