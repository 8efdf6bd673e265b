package app.dordanix.v2.presentation.ui.animation.text_animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberAnimatedTextState(): AnimatedTextState {
    // remember keeps one state instance across recompositions.
    return remember {
        AnimatedTextState()
    }
}

// Splits the input into code points, each paired with its start index in the string
fun splitToGraphemeList(input: String): List<Pair<Int, String>> {
    val graphemes = mutableListOf<Pair<Int, String>>()
    var index = 0

    while (index < input.length) {
        // Surrogate pairs stay together, and indexes are UTF-16 offsets: "a😀b" gives (0,a), (1,😀),
        // (3,b).
        val codePoint = input.codePointAt(index)
        val charCount = Character.charCount(codePoint)
        val char = input.substring(index, index + charCount)
        graphemes.add(index to char)
        index += charCount
    }

    return graphemes
}
