package app.dordanix.v2.presentation.ui.animation.text_animation

import android.icu.text.NumberFormat
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

/**
 * A composable that animates a change in a number character by character.
 *
 * This composable takes an integer and animates it, giving a "ticker" or
 * "slot machine" effect where each digit rolls up or down to its new value.
 * Non-digit characters (like "," or ".") are displayed statically.
 *
 * The number is formatted according to the provided locale.
 *
 * @param modifier The modifier to be applied to the container Row.
 * @param count The integer number to display and animate.
 * @param style The text style to apply to the number.
 * @param alignment The horizontal alignment of the text within its container.
 * @param locale The locale to use for formatting the number (e.g., for grouping separators).
 */
@Composable
fun CounterAnimatedText(
    modifier: Modifier = Modifier,
    count: Int,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    alignment: TextAlign = TextAlign.Center,
    locale: Locale = Locale.getDefault()
) {
    // The formatter is rebuilt only when the locale changes, not on each count.
    val numberFormat = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            // With Locale.US, 1234567 becomes "1,234,567". Locales with lakh grouping give
            // "12,34,567".
            isGroupingUsed = true // Handles thousands, lakhs, etc.
        }
    }

    // Format the number according to the locale (e.g., adds "," for thousands/lakhs)
    val formattedNumber = remember(count) {
        numberFormat.format(count)
    }

    // Create a list of characters based on the formatted string.
    // Digits carry the full number so the animation can tell the direction of the change.
    val characters = formattedNumber.mapIndexed { index, char ->
        if (char.isDigit()) {
            // The index counts separators. In "1,234", the '2' has index 2.
            Digit(
                digitChar = char,
                fullNumber = count,
                place = index
            )
        } else {
            // Separators are not animated and swap in place at once.
            StaticChar(char)
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Slots are matched by position from the left. When the length changes, such as 999 →
        // "1,000", each slot shows whatever character now sits at that position.
        characters.forEach { char ->
            when (char) {
                is Digit -> {
                    // Every digit slot gets its direction from the whole number, so all digits
                    // roll the same way. For example, 19 → 20 slides both the '2' and the '0' down
                    // from above, even though the last digit drops from 9 to 0.
                    AnimatedContent(
                        targetState = char,
                        transitionSpec = {
                            if (targetState.fullNumber > initialState.fullNumber) {
                                // Number increased: new digit slides in from above, old digit slides out below.
                                slideInVertically { height -> -height } togetherWith
                                        slideOutVertically { height -> height }
                            } else {
                                // Number decreased: new digit slides in from below, old digit slides out above.
                                slideInVertically { height -> height } togetherWith
                                        // Equal values also land here. So any change of target
                                        // that keeps fullNumber the same slides up from below.
                                        slideOutVertically { height -> -height }
                            }
                        }
                    ) { targetDigit ->
                        Text(
                            text = targetDigit.digitChar.toString(),
                            style = style,
                            textAlign = alignment
                        )
                    }
                }
                is StaticChar -> {
                    Text(
                        text = char.char.toString(),
                        style = style,
                        textAlign = alignment
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Ordering ignores digitChar and index and uses only the whole number. For example, a '9' from 19
 * sorts before a '0' from 20.
 */
operator fun Digit.compareTo(other: Digit): Int = this.fullNumber.compareTo(other.fullNumber)

/**
 * A composable that animates a change in a number character by character.
 *
 * This version takes the number as text, so it keeps the digits in whatever script they are given.
 *
 * @param modifier The modifier to be applied to the container Row.
 * @param text The number (can be a String in Arabic, Hindi, English, etc.) to display and animate.
 * @param style The text style to apply to the number.
 * @param alignment The horizontal alignment of the text within its container.
 * @param locale The locale used to parse the number.
 */
@Composable
fun CounterAnimatedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    alignment: TextAlign = TextAlign.Center,
    locale: Locale = Locale.getDefault()
) {
    // 1. Create an instance of NumberFormat for the given locale, used to parse the text.
    val numberFormat = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            isGroupingUsed = true // Handles grouping separators (e.g., thousands, lakhs)
        }
    }

    // 2. Parse the input `text` into a double to get its numerical value.
    // This value is used by the animation to determine the direction of the change.
    val numericValue = remember(text) {
        try {
            // An unparseable or null result counts as 0.0. Going from such text to "5" therefore
            // rolls upward, and going to a negative value rolls downward.
            numberFormat.parse(text)?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0 // Return 0 if the text can't be parsed as a number.
        }
    }

    // 3. Create a list of DigitString and StaticChar objects based on the input `text` directly,
    // preserving its original characters (Persian, Hindi, English, etc.).
    val characters = text.mapIndexed { index, char ->
        // `char.isDigit()` identifies digits from all Unicode scripts.
        if (char.isDigit()) {
            // The digit keeps the script of the input text. numericValue only decides the
            // direction of the roll.
            DigitString(
                digitChar = char,       // Use the actual character from the input text.
                fullNumber = numericValue, // Use the parsed numeric value for comparison.
                place = index
            )
        } else {
            StaticChar(char) // It's a separator like '.' or ','.
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        characters.forEach { char ->
            when (char) {
                is DigitString -> {
                    // Animates based on the `fullNumber` property.
                    AnimatedContent(
                        targetState = char,
                        transitionSpec = {
                            // Compare the numerical values for direction.
                            if (targetState.fullNumber > initialState.fullNumber) {
                                // Number increased: new digit slides in from above, old digit slides out below.
                                slideInVertically { height -> -height } togetherWith
                                        // Text that changes but parses to an equal value, such as
                                        // "1,000" and "1000", falls through to the else branch.
                                        slideOutVertically { height -> height }
                            } else {
                                // Number decreased: new digit slides in from below, old digit slides out above.
                                slideInVertically { height -> height } togetherWith
                                        slideOutVertically { height -> -height }
                            }
                        }
                    ) { targetChar ->
                        Text(
                            text = targetChar.digitChar.toString(), // Display the original character (Persian, Hindi, etc.).
                            style = style,
                            textAlign = alignment
                        )
                    }
                }
                is StaticChar -> {
                    Text(
                        text = char.char.toString(),
                        style = style,
                        textAlign = alignment
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Ordering uses only the parsed value, so digits in different scripts with the same value compare
 * as equal.
 */
operator fun DigitString.compareTo(other: DigitString): Int = this.fullNumber.compareTo(other.fullNumber)
