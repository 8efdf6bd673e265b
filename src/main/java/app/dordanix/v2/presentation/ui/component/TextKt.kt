/*
 * Provides the app's shared text composables and matching TextStyle helpers, mostly thin wrappers
 * over Material3 Text or an animated text component that fix font size and letter spacing, with a
 * default colour of the theme's secondary colour at 70% alpha in most of them. Callers pick a
 * wrapper by role (button, title, name, hint, counter) and can change only what its parameters
 * expose. The HTML wrappers parse markup with AnnotatedString.fromHtml before handing it to Text,
 * giving links their own style. The three style functions copy the values of their composable
 * counterparts, so the two must be edited together.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.animation.text_animation.ScaleOutAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.rubikMonoFamily

/**
 * Plain-string button label at 14sp with zero letter spacing. The colour default is read from
 * MaterialTheme at the call, so it follows the current theme. maxLines and overflow pass straight
 * through: maxLines = 1 with TextOverflow.Ellipsis gives one truncated line instead of the default
 * unlimited, clipped text.
 */
@Composable
fun TextForButton(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.70f),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        overflow = overflow,
        color = color,
        maxLines = maxLines,
        textAlign = textAlign
    )
}

/**
 * Overload for pre-styled AnnotatedString input. Where its spans set their own colour or size,
 * those win over the values given here. It has no maxLines parameter, so the text may wrap to any
 * number of lines.
 */
@Composable
fun TextForButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    textAlign: TextAlign? = null,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.70f),
    overflow: TextOverflow = TextOverflow.Clip
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        overflow = overflow,
        color = color,
        textAlign = textAlign
    )
}

/**
 * 16sp title variant. A null fontFamily leaves the family of the ambient text style in place.
 */
@Composable
fun TextForTitleInButton(
    modifier: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily? = null,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        overflow = overflow,
        fontFamily = fontFamily,
        color = color,
        maxLines = maxLines,
        textAlign = textAlign,
    )
}

/**
 * Gives TextForButton's default colour, size and spacing as a TextStyle for components that take a
 * style instead of text. The values are copies, so a change to one must be repeated in the other.
 */
@Composable
fun textForButtonStyle(): TextStyle {
    return TextStyle(
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.70f),
        fontSize = 14.sp,
        letterSpacing = 0.sp
    )
}


/**
 * Same role for TextForTitleInButton: 16sp, zero spacing, secondary at 70% alpha.
 */
@Composable
fun textForTitleInButtonStyle(): TextStyle {
    return TextStyle(
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
        fontSize = 16.sp,
        letterSpacing = 0.sp
    )
}


/**
 * Shows one string twice: the plain wrapper prints the <b> tags as literal characters, while the
 * HTML wrapper parses them and bolds the enclosed phrase.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TextForHtml_Preview() {
    DordaNixTheme {
        Column {
            TextForTitleInButton(
                text = "This resource is subject to the <b>Ad Coin premium membership</b> only.",
            )
            TextForTitleInButtonForHtml(
                htmlText = "This resource is subject to the <b>Ad Coin premium membership</b> only.",
            )
        }
    }

}

/**
 * HTML-aware title with the same parameters as TextForTitleInButton plus linkColor.
 */
@Composable
fun TextForTitleInButtonForHtml(
    modifier: Modifier = Modifier,
    htmlText: String,
    fontFamily: FontFamily? = null,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    linkColor: Color = MaterialTheme.colorScheme.primary
) {
    // Links produced by fromHtml from anchor tags get this span style. Span styles take precedence
    // over the color argument of Text, so links show linkColor, semi-bold and underlined, while
    // the rest of the text uses color.
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            color = linkColor,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline
        )
    )
    // Tags that fromHtml recognises, such as <b>, become spans, and the text between them is kept.
    val text = AnnotatedString.fromHtml(htmlText, linkStyles)

    return Text(
        modifier = modifier,
        text = text,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        overflow = overflow,
        fontFamily = fontFamily,
        color = color,
        maxLines = maxLines,
        textAlign = textAlign
    )
}

/**
 * Same HTML parsing and link style as TextForTitleInButtonForHtml, but with no alignment, line
 * limit or overflow options, so the text wraps freely under Text's defaults.
 */
@Composable
fun TextForHtml(
    modifier: Modifier = Modifier,
    htmlText: String,
    fontFamily: FontFamily? = null,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
    linkColor: Color = MaterialTheme.colorScheme.primary
) {
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            color = linkColor,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline
        )
    )
    val text = AnnotatedString.fromHtml(htmlText, linkStyles)
    return Text(
        modifier = modifier,
        text = text,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        fontFamily = fontFamily,
        color = color,
    )
}


/**
 * Header text whose colour is fixed and cannot be overridden. Only the font family
 * (rubikMonoFamily by default) and the size (14sp by default) can be changed.
 */
@Composable
fun TextForSuperTitle(
    modifier: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily = rubikMonoFamily,
    fontSize: TextUnit = 14.sp
) {
    val color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        letterSpacing = 0.sp,
        fontFamily = fontFamily,
        color = color
    )
}

/**
 * Static counter at 28sp medium weight. It passes no colour, so Text falls back to the ambient
 * style or content colour instead of the secondary tint used elsewhere.
 */
@Composable
fun TextForCounter(
    modifier: Modifier = Modifier,
    text: String,

    ) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
    )
}


/**
 * Animated counterpart of TextForCounter: the integer and a fixed 28sp medium style in secondary
 * at 70% alpha are handed to CounterAnimatedText.
 */
@Composable
fun AnimatedTextForIntCounter(
    modifier: Modifier = Modifier,
    count: Int
) {

    CounterAnimatedText(
        modifier = modifier,
        count = count,
        style = TextStyle(
            fontSize = 28.sp,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
            fontWeight = FontWeight.Medium
        )
    )
}


/**
 * Single-line name that ends in an ellipsis when too long. isPremiumUser switches size and family
 * together: premium gives 14sp rubikMonoFamily, otherwise 16sp in the default family. isBold
 * changes only the weight.
 */
@Composable
fun TextForOtherName(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.70f),
    align: TextAlign = TextAlign.Start,
    isPremiumUser: Boolean = false,
    isBold: Boolean = false
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = if (isPremiumUser) 14.sp else 16.sp,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        textAlign = align,
        fontFamily = if (isPremiumUser) rubikMonoFamily else FontFamily.Default
    )
}

/**
 * Larger name variant with a fixed normal weight: 18sp rubikMonoFamily for premium users, 20sp in
 * the default family otherwise, also limited to one line with an ellipsis.
 */
@Composable
fun TextForName(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.70f),
    align: TextAlign = TextAlign.Start,
    isPremiumUser: Boolean = false
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = if (isPremiumUser) 18.sp else 20.sp,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        fontWeight = FontWeight.Normal,
        maxLines = 1,
        textAlign = align,
        fontFamily = if (isPremiumUser) rubikMonoFamily else FontFamily.Default
    )
}


@Composable
fun TextForGuide(
    modifier: Modifier = Modifier,
    text: String
) {

    // The 17dp horizontal padding is chained after the caller's modifier, so it sits inside any
    // size or background the caller set. bodyLarge is copied with only size, colour and spacing
    // replaced, so its other attributes, such as line height, still come from the theme.
    ScaleOutAnimatedText(
        modifier = modifier
            .padding(horizontal = 17.dp, vertical = 0.dp),
        text = text,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
            letterSpacing = 0.sp
        )
    )
}

/**
 * Reward text in the primary colour at medium weight. The fontSize default of TextUnit.Unspecified
 * makes Text take its size from the ambient text style.
 */
@Composable
fun TextForOrangeReward(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.primary,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * TextStyle copy of TextForHint's defaults (secondary at 70% alpha, 14sp, light weight), without
 * alignment.
 */
@Composable
fun textForHintStyle(): TextStyle {
    return TextStyle(
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
        fontSize = 14.sp,
        fontWeight = FontWeight.Light
    )
}


/**
 * Hint text at 14sp light weight. Unlike most of the other wrappers, it leaves letter spacing
 * unset, so the spacing comes from the ambient text style.
 */
@Composable
fun TextForHint(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
    align: TextAlign = TextAlign.Start
) {

    return Text(
        modifier = modifier,
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        color = color,
        textAlign = align
    )
}

/**
 * Puts a title above a hint-styled subtitle, both in their default colours. There is no modifier
 * parameter, so callers size and place it through the parent layout.
 */
@Composable
fun ItemTitle(
    title: String,
    subtitle: String
) {
    Column {
        TextForTitleInButton(text = title)
        TextForHint(text = subtitle)
    }
}

// A button title drawn in the colours of the animated border around it, after its icon
@Composable
fun TextForAnimateButton(
    title: String,
    icon: @Composable () -> Unit,
    colors: List<Color>
) {
    // Vertical centring keeps the icon and the title aligned when their heights differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer7H()
        // A linearGradient built from colours alone runs from the text's top-left corner to its
        // bottom-right corner. Without colour stops, the list needs at least two colours, or
        // building the gradient throws.
        Text(
            text = title,
            style = TextStyle(brush = Brush.linearGradient(colors), fontSize = 16.sp, letterSpacing = 0.sp)
        )
    }
}
