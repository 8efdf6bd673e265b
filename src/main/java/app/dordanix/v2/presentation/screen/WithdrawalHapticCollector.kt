/*
 * Turns each haptic feedback type a flow emits into a haptic on the given HapticFeedback, one per
 * emission and in the order they arrive.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that performs haptic feedback for withdrawal effects.
 */
internal class WithdrawalHapticCollector(
    private val haptic: HapticFeedback
) : FlowCollector<HapticFeedbackType> {
    override suspend fun emit(value: HapticFeedbackType) {
        haptic.performHapticFeedback(value)
    }
}
