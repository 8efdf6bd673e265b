/*
 * Cycles the given state: LOADING for two seconds, SUCCESS for one, then IDLE; call it from a
 * coroutine that outlives both delays.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun styledButtonWithLoadingIndicatorPreviewFlow(
    state: MutableState<ButtonWithLoadingIndicatorState>
) {
    state.value = ButtonWithLoadingIndicatorState.LOADING
    delay(2.seconds)

    state.value = ButtonWithLoadingIndicatorState.SUCCESS
    delay(1.seconds)

    state.value = ButtonWithLoadingIndicatorState.IDLE
}
