/*
 * Reveals a string in titleLarge style one character every 40 ms and restarts from nothing
 * whenever the text changes. A shared spacing constant sits beside it.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Spacing shared by the screens, in dp.
 */
object Screens {
    const val PADDING_MIDDLE = 15
}

/**
 * Types the text out one character at a time, as a typewriter would.
 */
@Composable
fun PavlloneTypewriterLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Keyed on text, so a new string resets the count to 0. A 10-character text is complete after
    // 400 ms, and an empty one shows at once.
    var shown by remember(text) { mutableIntStateOf(0) }
    LaunchedEffect(text) {
        while (shown < text.length) {
            delay(40)
            shown++
        }
    }
    Text(
        text = text.take(shown),
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge,
    )
}
