/*
 * Shows its content only after a fixed delay, then animates it in with the given enter transition.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun DelayedAnimation(
    delayMillis: Long,
    enterTransition: EnterTransition,
    content: @Composable () -> Unit
) {
    // Starts hidden so that AnimatedVisibility has a false-to-true change to animate, and remember
    // keeps it true across recompositions.
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once each time this enters composition, so a later change to
    // delayMillis does not restart the wait, and leaving composition cancels a pending delay.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        visible = true
    }

    AnimatedVisibility(visible = visible, enter = enterTransition) {
        content()
    }
}
