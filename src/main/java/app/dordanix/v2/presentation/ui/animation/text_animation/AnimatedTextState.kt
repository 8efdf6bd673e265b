package app.dordanix.v2.presentation.ui.animation.text_animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// State of a text that reveals its characters one by one: the animated texts fill its lists on their
// first composition and complete layout once the characters are measured.
class AnimatedTextState {
    var attached = false
    var visibility: List<MutableState<Boolean>> = emptyList()
    var lineHeight: MutableList<Float> = mutableListOf()
    var transformOrigin: MutableList<TransformOrigin> = mutableListOf()
    var animationDuration: Duration = 300.milliseconds
    var intermediateDuration: Duration = 50.milliseconds

    // Index of the last character that stands in the plain text; -1 while none does
    var current by mutableIntStateOf(-1)
        private set

    val layout = CompletableDeferred<Any>()

    // Shows each character's overlay in turn, every intermediateDuration; once its animation has run,
    // the character joins the plain text and its overlay goes.
    suspend fun start() = coroutineScope {
        layout.await()
        visibility.forEachIndexed { index, visible ->
            visible.value = true
            launch {
                delay(animationDuration)
                current = maxOf(current, index)
                visible.value = false
            }
            delay(intermediateDuration)
        }
    }
}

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
