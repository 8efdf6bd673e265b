/*
 * Lottery screen events: one wraps an AndroidX lifecycle event, and three singleton data objects
 * signal scratch completion, a spin click and a spin finish.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class LotteryScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : LotteryScreenEvent()
    data object ScratchCompleted : LotteryScreenEvent()
    data object SpinOnClick : LotteryScreenEvent()
    data object SpinOnFinish : LotteryScreenEvent()
}
